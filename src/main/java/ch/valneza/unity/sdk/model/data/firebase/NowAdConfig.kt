/*
 * Holds one nullable enabled flag read by Gson, with a default of false.
 */
package ch.valneza.unity.sdk.model.data.firebase

import com.google.gson.annotations.SerializedName

data class NowAdConfig(
        @SerializedName("enabled")
        val enabled: Boolean? = false)
