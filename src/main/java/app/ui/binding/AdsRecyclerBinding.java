/*
 * Holds a LinearLayout root together with the RecyclerView and Toolbar inside it, as a ViewBinding
 * whose getRoot returns that root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class AdsRecyclerBinding implements ViewBinding {
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;
    public final LinearLayout rootView;

    /**
     * No lookup or null check happens here, so the caller must pass views already found in the
     * inflated layout.
     */
    public AdsRecyclerBinding(LinearLayout rootView, RecyclerView adaRecyclerView, Toolbar adaToolbar) {
        this.rootView = rootView;
        this.recyclerView = adaRecyclerView;
        this.toolbar = adaToolbar;
    }

    @Override // ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
