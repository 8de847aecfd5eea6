/*
 * Holds a LinearLayout root together with its stats TextView and Toolbar, as a ViewBinding whose
 * getRoot returns that root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

public final class AdsStatsBinding implements ViewBinding {
    public final TextView statsText;
    public final Toolbar toolbar;
    public final LinearLayout rootView;

    /**
     * Views are stored exactly as given, with no lookup or null check, so the caller must supply
     * them.
     */
    public AdsStatsBinding(LinearLayout rootView, TextView adsStatsTextView, Toolbar adsToolbar) {
        this.rootView = rootView;
        this.statsText = adsStatsTextView;
        this.toolbar = adsToolbar;
    }

    @Override // ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
