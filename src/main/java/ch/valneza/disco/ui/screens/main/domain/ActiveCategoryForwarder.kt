/*
 * Wraps a category callback so that each item it receives goes, unchanged, to the listeners of the
 * ActiveCategoriesEvents instance given at construction.
 */
package ch.valneza.disco.ui.screens.main.domain

import app.main.category.ActiveCategoriesEvents
import ch.valneza.disco.model.domain.DomainCategoryItem

class ActiveCategoryForwarder(
    private val activeCategoriesManagerProvider: ActiveCategoriesEvents
) : (DomainCategoryItem) -> Unit {
    override fun invoke(it: DomainCategoryItem) {
        activeCategoriesManagerProvider.notifyListeners(it)
    }
}
