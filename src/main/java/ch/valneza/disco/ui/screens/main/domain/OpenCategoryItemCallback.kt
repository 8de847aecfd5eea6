/*
 * A category callback that opens the item fixed at construction through the navigator, whatever
 * item it is invoked with.
 */
package ch.valneza.disco.ui.screens.main.domain

import app.main.category.CategoryNavigator
import ch.valneza.disco.model.domain.DomainCategoryItem

class OpenCategoryItemCallback(
    private val activeCategoriesManager: CategoryNavigator,
    private val item: DomainCategoryItem
) : (DomainCategoryItem) -> Unit {
    override fun invoke(it: DomainCategoryItem) {
        activeCategoriesManager.handleCategoryItemOpen(item)
    }
}
