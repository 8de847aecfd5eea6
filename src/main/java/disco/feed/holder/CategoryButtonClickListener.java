package disco.feed.holder;

import android.view.View;

import ch.valneza.disco.model.DiscoCategoryButtonModel;
import ch.valneza.disco.model.DiscoFeedItem;

import i.Unit;
import i.s.a.Function1;
import i.s.b.Intrinsics;

/**
 * Sends a tap on a category button to the holder's callback, passing the button's model.
 */
public final class CategoryButtonClickListener implements View.OnClickListener {

    public final CategoryButtonViewHolder holder;
    public final DiscoCategoryButtonModel item;

    public CategoryButtonClickListener(CategoryButtonViewHolder holder, DiscoCategoryButtonModel item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(final View view) {
        CategoryButtonViewHolder this$0 = holder;
        DiscoCategoryButtonModel viewHolderItem = item;
        Intrinsics.e(this$0, "this$0");
        Intrinsics.e(viewHolderItem, "$viewHolderItem");

        // The callback is read when the tap happens, not when the listener is built. A null
        // callback makes the tap do nothing.
        Function1<DiscoFeedItem, Unit> callback = this$0.callback;
        if (callback != null) {
            callback.invoke(viewHolderItem);
        }
    }
}
