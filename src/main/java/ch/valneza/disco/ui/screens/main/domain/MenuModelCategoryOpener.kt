/*
 * A category callback that ignores the item it is called with. It opens the category held in the
 * shared menu model, passing the model's load and tag flags with a fixed true between them.
 */
package ch.valneza.disco.ui.screens.main.domain

import app.main.category.CategoryNavigator
import ch.valneza.disco.model.domain.DomainCategoryItem
import ch.valneza.disco.model.domain.MenuScreenSharedModel

class MenuModelCategoryOpener(
    private val activeCategoriesManager: CategoryNavigator,
    private val model: MenuScreenSharedModel
) : (DomainCategoryItem) -> Unit {
    override fun invoke(it: DomainCategoryItem) {
        activeCategoriesManager.handleCategoryItemOpen(
            model.categoryItem,
            model.isCategoryShouldBeLoaded,
            true,
            model.isTag
        )
    }
}
