package ch.valneza.unity.paywall.model.paywall

/**
 * The logged-in paywall user as the account screen and the menu show it.
 */
data class PaywallUser(
    val userId: String?,
    val firstName: String?,
    val secondName: String?,
    val email: String?
)
