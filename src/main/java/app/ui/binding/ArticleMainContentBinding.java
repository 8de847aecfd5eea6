/*
 * Holds a FrameLayout root and the FrameLayout used as its main content container, both stored as
 * given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class ArticleMainContentBinding implements ViewBinding {
    public final FrameLayout mainContentContainer;
    public final FrameLayout rootView;

    /**
     * No lookup happens here; the caller supplies both layouts.
     */
    public ArticleMainContentBinding(FrameLayout rootView, FrameLayout amMainContentContainer) {
        this.rootView = rootView;
        this.mainContentContainer = amMainContentContainer;
    }

    @Override // ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
