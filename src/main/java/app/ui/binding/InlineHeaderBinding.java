/*
 * Holds an inline header: a FrameLayout root, a separator view and a title TextView, all stored as
 * given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class InlineHeaderBinding implements ViewBinding {
    public final View separator;
    public final TextView titleText;
    public final FrameLayout rootView;

    /**
     * The views are stored without lookup or null checks, so callers must pass found views.
     */
    public InlineHeaderBinding(FrameLayout rootView, View imSeparatorView, TextView imhTextView) {
        this.rootView = rootView;
        this.separator = imSeparatorView;
        this.titleText = imhTextView;
    }

    @Override // ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
