/*
 * Click handler for a MenuCategoryViewHolder row that reports its category with false to the
 * holder's callback. This is the counterpart of the true-passing SelectedCategoryClickListener,
 * and it is skipped when the item has no category.
 */
package app.menu.holder;

import android.view.View;

import ch.valneza.disco.model.domain.DomainCategoryItem;

import app.menu.item.MenuCategoryItem;
import app.menu.item.MenuItem2;

import kotlin.jvm.internal.Intrinsics;

public final class UnselectedCategoryClickListener implements View.OnClickListener {
    public final MenuCategoryViewHolder holder;
    public final MenuItem2 menuItem;

    public UnselectedCategoryClickListener(MenuItem2 menuItem, MenuCategoryViewHolder holder) {
        this.menuItem = menuItem;
        this.holder = holder;
    }

    public final void onClick(View view) {
        MenuItem2 holder = this.menuItem;
        MenuCategoryViewHolder item = this.holder;
        Intrinsics.checkNotNullParameter(item, "this$0");
        // The cast requires the stored item to be a MenuCategoryItem; otherwise the click throws
        // ClassCastException.
        DomainCategoryItem categoryItem = ((MenuCategoryItem)holder).getCategoryItem();
        if (categoryItem != null) {
            item.callback.invoke(categoryItem, false);
        }

    }
}
