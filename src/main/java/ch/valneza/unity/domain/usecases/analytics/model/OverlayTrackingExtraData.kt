/*
 * Holds optional overlay tracking details; every field defaults to false or null.
 */
package ch.valneza.unity.domain.usecases.analytics.model

data class OverlayTrackingExtraData(
    val isZephr: Boolean = false,
    val featureSlug: String? = null,
    val zephrType: String? = null,
)
