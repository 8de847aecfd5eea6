/*
 * Click handler for a MenuCategoryViewHolder row. It takes the category item from its
 * MenuCategoryItem and passes it, with true, to the holder's callback. It does nothing when the
 * item carries no category.
 */
package app.menu.holder;

import android.view.View;

import ch.valneza.disco.model.domain.DomainCategoryItem;

import app.menu.item.MenuCategoryItem;
import app.menu.item.MenuItem2;

import kotlin.jvm.internal.Intrinsics;

public final class SelectedCategoryClickListener implements View.OnClickListener {
    public final MenuCategoryViewHolder holder;
    public final MenuItem2 menuItem;

    public SelectedCategoryClickListener(MenuItem2 menuItem, MenuCategoryViewHolder holder) {
        this.menuItem = menuItem;
        this.holder = holder;
    }

    public final void onClick(View view) {
        MenuItem2 holder = this.menuItem;
        MenuCategoryViewHolder item = this.holder;
        Intrinsics.checkNotNullParameter(item, "this$0");
        // The stored MenuItem2 is cast to MenuCategoryItem, so a listener built with another
        // subtype throws ClassCastException on click.
        DomainCategoryItem categoryItem = ((MenuCategoryItem) holder).getCategoryItem();
        if (categoryItem != null) {
            // The true flag is what separates this handler from UnselectedCategoryClickListener,
            // which passes false for the same kind of item.
            item.callback.invoke(categoryItem, true);
        }

    }
}
