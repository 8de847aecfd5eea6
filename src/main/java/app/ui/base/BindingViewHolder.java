/*
 * Base RecyclerView holder that keeps a view binding and the last item passed to onBind.
 */
package app.ui.base;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;

public abstract class BindingViewHolder<T, VB extends ViewBinding> extends RecyclerView.ViewHolder {
    public final VB binding;
    public T item;

    public BindingViewHolder(VB vb) {
        super(vb.getRoot());
        Intrinsics.checkNotNullParameter(vb, "binding");
        View root = vb.getRoot();
        ViewGroup.LayoutParams layoutParams = root.getLayoutParams();
        // A root inflated without a parent has no layout params, so it gets MATCH_PARENT width
        // (-1) and WRAP_CONTENT height (-2) before the RecyclerView measures it.
        if (layoutParams == null) {
            layoutParams = new RecyclerView.LayoutParams(-1, -2);
            root.setLayoutParams(layoutParams);
        }
        this.binding = vb;
    }

    /**
     * Subclasses that override this should call super so that item stays current.
     */
    public void onBind(T t) {
        this.item = t;
    }
}
