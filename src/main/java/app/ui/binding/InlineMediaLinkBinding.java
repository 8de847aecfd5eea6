/*
 * Holds an inline media link: a FrameLayout root and its link TextView, stored as given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class InlineMediaLinkBinding implements ViewBinding {
    public final TextView linkText;
    public final FrameLayout rootView;

    /**
     * The text view is stored without lookup or null check.
     */
    public InlineMediaLinkBinding(FrameLayout rootView, TextView imblLinkTextView) {
        this.rootView = rootView;
        this.linkText = imblLinkTextView;
    }

    @Override // ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
