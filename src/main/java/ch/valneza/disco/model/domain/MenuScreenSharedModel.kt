/*
 * Passes a category item to a menu screen, by default loaded and not a tag.
 */
package ch.valneza.disco.model.domain

class MenuScreenSharedModel(
    val categoryItem: DomainCategoryItem,
    val isCategoryShouldBeLoaded: Boolean = true,
    val isTag: Boolean = false,
) : ScreenSharedModel()
