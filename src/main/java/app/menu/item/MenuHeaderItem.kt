/*
 * Group title row placed above the group's category rows.
 */
package app.menu.item

data class MenuHeaderItem(
    var text: String? = null,
    var isWithDivider: Boolean = true,
    var backgroundColor: Int = 0
) : MenuItem2()
