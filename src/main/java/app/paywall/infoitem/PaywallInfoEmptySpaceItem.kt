/*
 * Paywall info entry carrying a spacing height, zero when not given.
 */
package app.paywall.infoitem

data class PaywallInfoEmptySpaceItem(
    val heightInDp: Int = 0,
) : InfoItem()
