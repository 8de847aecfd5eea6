/*
 * Holds an inline media list: a LinearLayout root with a RecyclerView and a top separator view,
 * stored as given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class InlineMediaListBinding implements ViewBinding {
    public final RecyclerView recyclerView;
    public final View topSeparator;
    public final LinearLayout rootView;

    /**
     * The container LinearLayout argument is accepted but not stored; only the root, list and
     * separator are kept.
     */
    public InlineMediaListBinding(LinearLayout rootView, LinearLayout imblContainerLinearLayout, RecyclerView imblRecyclerView, View imblTopSeparatorView) {
        this.rootView = rootView;
        this.recyclerView = imblRecyclerView;
        this.topSeparator = imblTopSeparatorView;
    }

    @Override // ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
