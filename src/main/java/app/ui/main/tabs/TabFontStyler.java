package app.ui.main.tabs;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import ch.valneza.disco.R;
import ch.valneza.disco.ui.screens.main.widgets.CustomTabLayout;

import ch.valneza.disco.widgets.tabs.BaseTabLayout;

import androidx.core.widget.TextViewCompat;

/**
 * Applies the tab font styling for a {@link CustomTabLayout}.
 *
 * <p>When a tab is selected its custom {@link TextView} gets the bold font
 * and the selected text appearance; when the tab is deselected it falls
 * back to the regular font and the default tab text appearance.
 */
public final class TabFontStyler implements BaseTabLayout.OnTabSelectedListener {

    /**
     * Used only for its Context when loading fonts.
     */
    public final CustomTabLayout tabLayout;

    public TabFontStyler(CustomTabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    @Override
    public void onTabSelected(BaseTabLayout.Tab tab) {
        // A null tab or a custom view that is not a TextView leaves styling untouched.
        View customView = tab == null ? null : tab.customView;

        // The font is loaded before the type check, so it is fetched even when nothing is styled.
        Typeface typeface = ResourcesCompat.getFont(
                tabLayout.getContext(),
                R.font.ibmplexsans_bold);

        if (customView instanceof TextView) {
            TextView textView = ((TextView) customView);
            // Appearance first, then typeface, so the typeface is not overridden by the style's
            // font.
            TextViewCompat.setTextAppearance(textView, R.style.SelectedTabTextAppearance);
            textView.setTypeface(typeface);
        }
    }

    @Override
    public void onTabUnselected(BaseTabLayout.Tab tab) {
        View customView = tab == null ? null : tab.customView;

        Typeface typeface = ResourcesCompat.getFont(
                tabLayout.getContext(),
                R.font.ibmplexsans_regular);

        if (customView instanceof TextView) {
            TextView textView = ((TextView) customView);
            // Mirrors onTabSelected with the regular font and default appearance.
            TextViewCompat.setTextAppearance(textView, R.style.TabTextAppearance);
            textView.setTypeface(typeface);
        }
    }

    /**
     * Reselection keeps the selected styling, so nothing changes.
     */
    @Override
    public void onTabReselected(BaseTabLayout.Tab tab) {
    }
}
