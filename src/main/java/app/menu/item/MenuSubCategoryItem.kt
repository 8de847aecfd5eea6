/*
 * Row for one child of an opened category; the builder sets a divider only on the last child.
 */
package app.menu.item

import ch.valneza.disco.model.domain.DomainCategoryItem

data class MenuSubCategoryItem(
    var text: String? = null,
    var backgroundColor: Int = 0,
    var isWithDivider: Boolean = false,
    var categoryItem: DomainCategoryItem? = null
) : MenuItem2()
