/*
 * Binds a breaking news banner whose FrameLayout root also acts as its container. It requires a
 * single text child.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import ch.valneza.disco.R;

public final class BreakingNewsBinding implements ViewBinding {
    public final FrameLayout breakingNewsContainer;
    public final FrameLayout rootView;

    public BreakingNewsBinding(FrameLayout rootView, FrameLayout iaBreakingNewsContainer, TextView iaBreakingNewsTextView) {
        this.rootView = rootView;
        this.breakingNewsContainer = iaBreakingNewsContainer;
    }

    public static BreakingNewsBinding bind(View view) {
        // The cast runs before any lookup, so a root that is not a FrameLayout throws
        // ClassCastException even when the text view exists.
        FrameLayout frameLayout = (FrameLayout) view;
        int id = R.id.iaBreakingNewsTextView;
        TextView textView = (TextView) view.findViewById(id);
        if (textView != null) {
            // The root is passed twice, so breakingNewsContainer is the same object as rootView;
            // the text view is required but not kept.
            return new BreakingNewsBinding(frameLayout, frameLayout, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override // ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
