/*
 * Forwards a click on a category button row to the owning holder's callback, passing the
 * DiscoCategoryButtonModel captured when the listener was made. The callback is fetched when the
 * click happens, and a null callback makes the click do nothing.
 */
package disco.feed.holder;

import android.view.View;

import ch.valneza.disco.model.DiscoCategoryButtonModel;
import ch.valneza.disco.model.DiscoFeedItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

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
        // These checks throw NullPointerException if the listener was created with a null holder
        // or a null item.
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(viewHolderItem, "$viewHolderItem");

        Function1<DiscoFeedItem, Unit> callback = this$0.getCallback();
        if (callback != null) {
            callback.invoke(viewHolderItem);
        }
    }
}
