/*
 * Turns category content into the flat list of side-menu rows. Each MENU entry becomes a group
 * header with category rows, or a single category row, and opened categories are followed by their
 * subcategory rows. The first entry is followed by a "newest" row and a bookmarks row, then come
 * two spacers and one footer links row built from MENU_FOOTER entries. provideMenuItemsList stores
 * the content it receives, so a call without arguments rebuilds from the last content.
 * addCategoryItems reads the shared openedCategoryIds set to decide which categories are expanded.
 */
package app.config

import android.content.Context
import android.net.Uri

import androidx.core.content.ContextCompat

import app.menu.item.MenuBottomItem
import app.menu.item.MenuBottomLinksItem
import app.menu.item.MenuCategoryItem
import app.menu.item.MenuEmptySpaceItem
import app.menu.item.MenuHeaderItem
import app.menu.item.MenuItem2
import app.menu.item.MenuSubCategoryItem

import ch.valneza.disco.R
import ch.valneza.disco.model.MenuTypes
import ch.valneza.disco.model.domain.DomainCategoryItem
import ch.valneza.disco.model.domain.DomainCategoryItemsContent
import ch.valneza.unity.domain.misc.string.StringProvider
import ch.valneza.unitysdk.data.local.UnityPreferenceUtils
import ch.valneza.unitysdk.data.remote.firebase.UnityFBConfigValuesProvider


class MenuItemsBuilder(
    private val context: Context,
    private val stringProvider: StringProvider,
    private val remoteConfigValues: UnityFBConfigValuesProvider,
    private val preferenceUtils: UnityPreferenceUtils,
) {
    /**
     * Last content given to provideMenuItemsList; while it is still the empty map, the result is
     * only the two trailing spacer rows.
     */
    private var categoryItems = DomainCategoryItemsContent(emptyMap())
    /**
     * Ids compared with categoryId in addCategoryItems; changes only show up on the next
     * provideMenuItemsList call.
     */
    var openedCategoryIds = mutableSetOf<String>()

    companion object {
        // Passed as the last constructor argument of the bookmarks entry created in
        // provideMenuItemsList.
        const val BOOKMARK_TYPE_CATEGORY = "BOOKMARK_TYPE_CATEGORY"
    }

    fun provideMenuItemsList(categoryItemsList: DomainCategoryItemsContent = categoryItems): MutableList<MenuItem2> {
        // Stored before building, so a later no-argument call repeats this content with the
        // current expansion state.
        categoryItems = categoryItemsList
        val menuItems = mutableListOf<MenuItem2>()
        var isNewestCategoryAdded = false
        var isBookmarkCategoryAdded = false

        categoryItemsList.map[MenuTypes.MENU]?.forEach { categoryItem ->
            val highlighted = categoryItem.highlighted == true
            // 0 means "no color"; addCategoryItems also treats 0 as the cue to draw dividers.
            val backgroundColor =
                if (highlighted) ContextCompat.getColor(context, R.color.menuBrownBC) else 0

            val children = categoryItem.children
            // A group with null or empty children matches neither branch and adds no rows, though
            // the first-entry checks below still run for it.
            if (categoryItem.type == "group" && !children.isNullOrEmpty()) {
                if (highlighted) {
                    // Highlighted groups get a 39 dp top gap, others 27 dp.
                    menuItems.add(MenuEmptySpaceItem(39, backgroundColor))
                } else {
                    menuItems.add(MenuEmptySpaceItem(27, backgroundColor))
                }
                val header = MenuHeaderItem(
                    text = categoryItem.name,
                    isWithDivider = !highlighted,
                    backgroundColor = backgroundColor
                )
                menuItems.add(header)
                addCategoryItems(menuItems, children, backgroundColor)
            } else if (categoryItem.type != "group") {
                // Non-group entries are passed as a one-element list, so they render as a category
                // row with any opened children.
                addCategoryItems(menuItems, listOf(categoryItem), backgroundColor)
            }

            // True only during the first MENU entry, so the newest and bookmarks rows sit right
            // after that entry's rows.
            if (!isNewestCategoryAdded) {
                val newestFeedUrl = remoteConfigValues.getNewestFeedUrl(preferenceUtils.tenantId.toString())
                // If the remote URL has no last path segment, "newsticker" is used for the
                // duplicate check.
                val segment = Uri.parse(newestFeedUrl).lastPathSegment ?: "newsticker"
                // The row is skipped when any MENU entry or descendant already contains the
                // segment in its feed, path or content link; the map lookup is non-null because it
                // is being iterated.
                if (!categoryItemsList.map[MenuTypes.MENU]!!.containsUrlPart(segment)) {
                    val item = MenuCategoryItem(
                        text = stringProvider.getString(R.string.SideMenuNewestSectionTitle),
                        isWithDivider = false,
                        backgroundColor = backgroundColor,
                        categoryItem = DomainCategoryItem(
                            stringProvider.getString(R.string.SideMenuNewestSectionTitle),
                            stringProvider.getString(R.string.NewestFeedTitle),
                            newestFeedUrl,
                            null,
                            null,
                            "newsticker"
                        )
                    )
                    menuItems.add(item)
                }
                // Set even when the row was skipped, so the lookup runs once per build.
                isNewestCategoryAdded = true
            }

            // Added on every build, in the first entry's background color, after the newest row.
            if (!isBookmarkCategoryAdded) {
                val item = MenuCategoryItem(
                    text = stringProvider.getString(R.string.UserBookmarks),
                    isWithDivider = false,
                    backgroundColor = backgroundColor,
                    categoryItem = DomainCategoryItem(
                        stringProvider.getString(R.string.UserBookmarks),
                        null,
                        null,
                        null,
                        null,
                        null,
                        BOOKMARK_TYPE_CATEGORY
                    )
                )
                menuItems.add(item)
                isBookmarkCategoryAdded = true
            }

            // Closing 27 dp gap that finishes a highlighted block.
            if (highlighted) {
                menuItems.add(MenuEmptySpaceItem(27, backgroundColor))
            }
        }

        // Trailing gaps of 42 and 72 dp, with no background color.
        menuItems.add(MenuEmptySpaceItem(42))
        menuItems.add(MenuEmptySpaceItem(72))

        val footerItems = mutableListOf<MenuBottomItem>()
        // Each footer entry and all its descendants become links in depth-first order.
        categoryItemsList.map[MenuTypes.MENU_FOOTER]?.forEach { item ->
            flattenItems(item, footerItems)
        }
        // The links row is added only when at least one footer item exists.
        if (footerItems.isNotEmpty()) {
            menuItems.add(MenuBottomLinksItem(footerItems))
        }

        return menuItems
    }

    /**
     * Adds one category row per item, followed by subcategory rows when the item's id is in
     * openedCategoryIds.
     */
    private fun addCategoryItems(
        menuItems: MutableList<MenuItem2>,
        items: List<DomainCategoryItem>,
        backgroundColor: Int
    ) {
        items.forEach { categoryItem ->
            val children = categoryItem.children
            val hasSubcategories = !children.isNullOrEmpty()
            val isOpened = openedCategoryIds.contains(categoryItem.categoryId)
            // A divider appears only on uncolored, collapsed rows; an opened uncolored category
            // gets none, because its last child carries it.
            val category = MenuCategoryItem(
                text = categoryItem.name,
                isHaveSubcategories = hasSubcategories,
                isWithDivider = backgroundColor == 0 && !isOpened,
                isOpened = isOpened,
                backgroundColor = backgroundColor,
                categoryItem = categoryItem
            )
            menuItems.add(category)

            // Only direct children are listed. With 3 children on an uncolored background, only
            // index 2 gets a divider.
            if (!children.isNullOrEmpty() && isOpened) {
                children.forEachIndexed { index, subCat ->
                    val subCategory = MenuSubCategoryItem(
                        text = subCat.name,
                        backgroundColor = backgroundColor,
                        isWithDivider = backgroundColor == 0 && index == children.size - 1,
                        categoryItem = subCat
                    )
                    menuItems.add(subCategory)
                }
            }
        }
    }

    /**
     * Pre-order walk: the parent link is added before its children, and nesting is flattened away.
     */
    private fun flattenItems(categoryItem: DomainCategoryItem, list: MutableList<MenuBottomItem>) {
        list.add(MenuBottomItem(categoryItem.name, categoryItem))
        categoryItem.children?.forEach { sub ->
            flattenItems(sub, list)
        }
    }

    // Looks for the segment in feed, full URL path or content link, then in the children recursively
    private fun List<DomainCategoryItem>.containsUrlPart(segment: String): Boolean {
        // Direct matches across the whole list are checked before any children are searched.
        return any { category ->
            category.feed?.contains(segment) == true ||
                    category.fullUrlPath?.contains(segment) == true ||
                    category.contentLink?.contains(segment) == true
        } || any { category ->
            category.children?.containsUrlPart(segment) == true
        }
    }
}
