package ch.valneza.unity.paywall.model.paywall

/**
 * One event for the paywall tracking service: the content it is about, its channel path, the
 * document type and the event type.
 */
data class PaywallTrackingModel(
    val contentId: String?,
    val channel: String?,
    val docType: String?,
    val type: String?
)
