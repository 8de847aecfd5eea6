/*
 * Footer link holding a display name and its source category.
 */
package app.menu.item

import ch.valneza.disco.model.domain.DomainCategoryItem

data class MenuBottomItem(
    val name: String?,
    val categoryItem: DomainCategoryItem?
) : MenuItem2()
