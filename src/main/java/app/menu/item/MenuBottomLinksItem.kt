/*
 * Single row that holds all footer links in order.
 */
package app.menu.item

data class MenuBottomLinksItem(
    val arrayLinks: List<MenuBottomItem>
) : MenuItem2()
