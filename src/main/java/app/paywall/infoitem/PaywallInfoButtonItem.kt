/*
 * Holds an optional button label for a paywall info entry, null unless given.
 */
package app.paywall.infoitem

data class PaywallInfoButtonItem(
    val text: String? = null
) : InfoItem()
