/*
 * Holds a FrameLayout root and the FrameLayout container inside it, stored as given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class InlineEmbedBinding implements ViewBinding {
    public final FrameLayout container;
    public final FrameLayout rootView;

    /**
     * The caller finds both layouts; no null check is done.
     */
    public InlineEmbedBinding(FrameLayout rootView, FrameLayout imevContainer) {
        this.rootView = rootView;
        this.container = imevContainer;
    }

    @Override // ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
