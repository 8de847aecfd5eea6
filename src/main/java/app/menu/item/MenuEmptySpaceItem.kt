/*
 * Spacer row of heightInDp dp; a backgroundColor of 0 means uncolored.
 */
package app.menu.item

data class MenuEmptySpaceItem(
    var heightInDp: Int = 0,
    var backgroundColor: Int = 0
) : MenuItem2()
