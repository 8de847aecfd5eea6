/*
 * Carries the location alert delay in days as a nullable string.
 */
package ch.valneza.unity.sdk.model.data.firebase

data class LocationPermissionConfig(
        val locationAlertDelayDays: String?
)
