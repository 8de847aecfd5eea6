/*
 * Paywall info entry carrying optional header text, null unless given.
 */
package app.paywall.infoitem

data class PaywallInfoHeaderItem(
    val text: String? = null,
) : InfoItem()
