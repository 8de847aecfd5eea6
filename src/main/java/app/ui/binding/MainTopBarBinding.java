/*
 * Holds the main top bar, an AppBarLayout root with navigation, logo, menu, search and tab views.
 * The constructor keeps a subset of the views it receives, and getRoot returns the AppBarLayout.
 * Nothing is looked up or checked here, so the caller must pass views already found in the
 * inflated bar.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;

import ch.valneza.disco.ui.screens.main.widgets.CustomTabLayout;

import com.google.android.material.appbar.AppBarLayout;

public final class MainTopBarBinding implements ViewBinding {
    public final ImageView backButton;
    public final TextView categoryNameText;
    public final ImageView homeImage;
    public final View homeSeparator;
    public final ImageView logoImage;
    public final ImageView menuImage;
    public final ImageView searchBackImage;
    public final RelativeLayout searchContainer;
    public final ImageView searchImage;
    public final CustomTabLayout tabs;
    public final AppBarLayout rootView;

    /**
     * Of seventeen arguments, eleven are stored: the root and ten child views. appBar,
     * navigationLogoBarrier, tvSearchCloseImageView, tvSearchEditText, tvTabContainer and
     * tvTotalHipsTextView are accepted but not kept.
     */
    public MainTopBarBinding(AppBarLayout rootView, AppBarLayout appBar, Barrier navigationLogoBarrier, ImageView tvBackButton, TextView tvCategoryNameTextView, ImageView tvHomeImageView, View tvHomeSeparatorView, ImageView tvLogoImageView, ImageView tvMenuImageView, ImageView tvSearchBackImageView, ImageView tvSearchCloseImageView, RelativeLayout tvSearchContainer, EditText tvSearchEditText, ImageView tvSearchImageView, LinearLayout tvTabContainer, CustomTabLayout tvTabs, TextView tvTotalHipsTextView) {
        this.rootView = rootView;
        this.backButton = tvBackButton;
        this.categoryNameText = tvCategoryNameTextView;
        this.homeImage = tvHomeImageView;
        this.homeSeparator = tvHomeSeparatorView;
        this.logoImage = tvLogoImageView;
        this.menuImage = tvMenuImageView;
        this.searchBackImage = tvSearchBackImageView;
        this.searchContainer = tvSearchContainer;
        this.searchImage = tvSearchImageView;
        this.tabs = tvTabs;
    }

    @Override // ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
