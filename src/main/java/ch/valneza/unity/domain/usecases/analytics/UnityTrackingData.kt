/*
 * Sealed type for tracking payloads. Its one subtype carries a nullable Firebase map.
 */
package ch.valneza.unity.domain.usecases.analytics

sealed class UnityTrackingData {
    data class FirebaseTrackingData(val data: Map<String, Any>?) : UnityTrackingData()
}
