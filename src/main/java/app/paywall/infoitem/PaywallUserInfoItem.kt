/*
 * Paywall info entry carrying a user's first name, last name and email, each nullable but
 * required.
 */
package app.paywall.infoitem

data class PaywallUserInfoItem(
    val firstName: String?,
    val lastName: String?,
    val email: String?,
) : InfoItem()
