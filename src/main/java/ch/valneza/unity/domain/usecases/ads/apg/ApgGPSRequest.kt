package ch.valneza.unity.domain.usecases.ads.apg

import com.google.gson.annotations.SerializedName

/**
 * Serialized by Gson as the POST body; the annotated fields go out in snake_case, and os defaults
 * to "android".
 */
data class ApgGPSRequest(
    @field:SerializedName("ad_id") val adId: String?,
    @field:SerializedName("ad_tracking_enabled") val trackingEnabled: Boolean,
    val timestamp: String?,
    val longitude: Double,
    val latitude: Double,
    @field:SerializedName("horizontal_accuracy") val accuracy: Float,
    val os: String = "android"
)
