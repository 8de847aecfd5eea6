/*
 * Holds the preload range, read from JSON key preload_range, default zero.
 */
package ch.valneza.unity.sdk.model.data.firebase

import com.google.gson.annotations.SerializedName

data class HybridAdConfig(
    @SerializedName("preload_range")
    val preloadRange: Int? = 0
)
