package app.bookmarks.adapter;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ch.valneza.unitysdk.data.local.db.model.BookmarkItem;

/**
 * Base holder whose item view is the root of a view binding, so subclasses bind through that
 * binding.
 */
public abstract class BindingViewHolder<VB extends ViewBinding> extends RecyclerView.ViewHolder {

    public BindingViewHolder(VB binding) {
        super(binding.getRoot());
    }

    /**
     * bind the views
     * @param item the data object to bind
     */
    public abstract void bind(BookmarkItem item);
}
