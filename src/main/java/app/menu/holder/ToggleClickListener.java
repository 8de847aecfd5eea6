/*
 * Click handler for a MenuSubCategoryViewHolder row. It reads the category item from its
 * MenuSubCategoryItem and calls the holder's callback with it and false. It does nothing when the
 * category is null.
 */
package app.menu.holder;

import android.view.View;

import ch.valneza.disco.model.domain.DomainCategoryItem;

import app.menu.item.MenuItem2;
import app.menu.item.MenuSubCategoryItem;

import kotlin.jvm.internal.Intrinsics;

public final class ToggleClickListener implements View.OnClickListener {
    public final MenuSubCategoryViewHolder holder;
    public final MenuItem2 menuItem;

    public ToggleClickListener(MenuItem2 menuItem, MenuSubCategoryViewHolder holder) {
        this.menuItem = menuItem;
        this.holder = holder;
    }

    public final void onClick(View view) {
        MenuItem2 holder = this.menuItem;
        MenuSubCategoryViewHolder item = this.holder;
        Intrinsics.checkNotNullParameter(item, "this$0");
        // The cast means a listener built with any MenuItem2 other than a MenuSubCategoryItem
        // throws ClassCastException when clicked.
        DomainCategoryItem asIndividual = ((MenuSubCategoryItem) holder).getCategoryItem();
        if (asIndividual != null) {
            item.callback.invoke(asIndividual, false);
        }
    }
}
