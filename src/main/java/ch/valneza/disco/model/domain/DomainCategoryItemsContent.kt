/*
 * Groups domain category items by menu type and exposes the sitemap entries as one flat list.
 */
package ch.valneza.disco.model.domain

import ch.valneza.disco.model.MenuTypes

data class DomainCategoryItemsContent(
    val map: Map<MenuTypes, List<DomainCategoryItem>>
) {
    /**
     * Builds a new list on each read, which is empty when there is no SITEMAP key.
     */
    val listOfElements: List<DomainCategoryItem>
        get() {
            return mutableListOf<DomainCategoryItem>().apply {
                addAll(map[MenuTypes.SITEMAP].orEmpty())
            }
        }

}
