/*
 * Turns a menu tree from the menus response into DomainCategoryItem objects, asking the caller's
 * provider for each entry's network category. The recursion keeps only two nesting levels. Items
 * at depth 0 and 1 get their own child list, and every deeper descendant is flattened into the
 * list of its depth-1 ancestor. A null menuItems list yields null.
 */
package app.feed.tracking

import ch.valneza.disco.model.MenuTypes
import ch.valneza.disco.model.data.MenusResponse
import ch.valneza.disco.model.domain.DomainCategoryItem
import ch.valneza.unity.sdk.model.data.Paywall
import ch.valneza.unitysdk.data.model.CategoryItem

object DomainCategoryMapper {

    fun buildDomainCategoryItems(
        menuType: MenuTypes,
        menuItems: List<MenusResponse.Content.Menu.MenuItem>?,
        currentList: MutableList<DomainCategoryItem>? = null,
        depth: Int = 0,
        categoryItemProvider: (MenusResponse.Content.Menu.MenuItem) -> CategoryItem?
    ): List<DomainCategoryItem>? {
        return menuItems?.map { menuEntry ->
            val categoryItem = categoryItemProvider.invoke(menuEntry)

            val isFirstLevel = depth <= 1
            // Below depth 1 an entry writes into its ancestor's list. A depth-1 item A with
            // children B1 (which has child C1) and B2 ends up with children C1, B1, B2, and B1, B2
            // and C1 get null children.
            val newList = if (isFirstLevel) mutableListOf() else currentList
            val newChildren = buildDomainCategoryItems(
                menuType = menuType,
                menuItems = menuEntry.children,
                currentList = newList,
                depth = depth + 1,
                categoryItemProvider = categoryItemProvider
            )
            newChildren?.let { newList?.addAll(it) }

            DomainCategoryItem(
                    name = menuEntry.name,
                    feed = categoryItem?.feed,
                    fullUrlPath = menuEntry.fullUrlPath,
                    contentLink = menuEntry.contentLink ?: categoryItem?.contentLink,
                    categoryId = menuEntry.categoryId,
                    type = menuEntry.type,
                    // Set internal category paywall if there is no category data
                    paywall = if(menuEntry.type == "internal" && categoryItem == null) Paywall("article")
                    else categoryItem?.paywall,
                    metadataID = menuEntry.metadataID,
                    pageStyle = categoryItem?.pageStyle,
                    children = if (isFirstLevel) newList else null,
                    networkItem = categoryItem,
                    highlighted = menuEntry.highlighted,
                    newWindow = menuEntry.newWindow,
                    menuType = menuType
            )
        }
    }
}
