/*
 * Click handler that LinkViewHolder attaches to a bound row. It reads the category item from that
 * row's MenuBottomItem and invokes the holder's callback with it.
 */
package app.menu.holder;

import android.view.View;

import ch.valneza.disco.model.domain.DomainCategoryItem;

import app.menu.item.MenuBottomItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LinkClickListener implements View.OnClickListener {
    public final LinkViewHolder holder;
    public final MenuBottomItem linkItem;

    public LinkClickListener(MenuBottomItem linkItem, LinkViewHolder holder) {
        this.linkItem = linkItem;
        this.holder = holder;
    }

    public final void onClick(View view) {
        MenuBottomItem linkItem = this.linkItem;
        LinkViewHolder holder2 = this.holder;
        Intrinsics.checkNotNullParameter(holder2, "this$0");
        DomainCategoryItem catItem = linkItem.getCategoryItem();
        // A link with no category item, or a holder built without a callback, makes the click do
        // nothing; no exception is raised.
        if (catItem != null) {
            Function1<DomainCategoryItem, Unit> clickCallback = holder2.onItemClick;
            if (clickCallback != null) {
                clickCallback.invoke(catItem);
            }
        }

    }
}
