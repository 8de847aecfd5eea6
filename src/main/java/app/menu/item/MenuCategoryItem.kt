/*
 * Category row; isOpened decides whether subcategory rows follow it, and backgroundColor 0 means
 * uncolored.
 */
package app.menu.item

import ch.valneza.disco.model.domain.DomainCategoryItem

data class MenuCategoryItem(
    var text: String? = null,
    var isHaveSubcategories: Boolean = false,
    var isWithDivider: Boolean = true,
    var isOpened: Boolean = false,
    var backgroundColor: Int = 0,
    var categoryItem: DomainCategoryItem? = null
) : MenuItem2()
