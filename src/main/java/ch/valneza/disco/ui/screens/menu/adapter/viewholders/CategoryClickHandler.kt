/*
 * Adapts a one-argument category callback to the holder's two-argument categoryClickListener,
 * always passing false as the second argument.
 */
package ch.valneza.disco.ui.screens.menu.adapter.viewholders

import app.menu.holder.MenuBottomLinksViewHolder
import ch.valneza.disco.model.domain.DomainCategoryItem

class CategoryClickHandler(
    private val holder: MenuBottomLinksViewHolder,
) : (DomainCategoryItem) -> Unit {
    override fun invoke(category: DomainCategoryItem) {
        holder.categoryClickListener.invoke(category, false)
    }
}
