/*
 * Holds tracking fields; only resourceId is mutable, so it can be set after construction.
 */
package ch.valneza.unity.sdk.model.data

import java.io.Serializable

data class TrackingData(
    val recommenderId: String?,
    val resourceType: String?,
    val responseId: String?,
    val responseTime: Long?,
    val target: String?,
    val uid: String?,
    var resourceId: String?,
) : Serializable
