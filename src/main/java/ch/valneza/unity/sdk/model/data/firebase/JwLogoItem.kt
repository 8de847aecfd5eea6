/*
 * Describes one logo read by Gson: its type, position, image and link URLs, and an auto-hide flag.
 */
package ch.valneza.unity.sdk.model.data.firebase

import com.google.gson.annotations.SerializedName

data class JwLogoItem(
        @SerializedName("type")
        val type: String? = null,
        @SerializedName("position")
        val position: String? = null,
        @SerializedName("url")
        val logoUrl: String? = null,
        @SerializedName("linkUrl")
        val linkUrl: String? = null,
        @SerializedName("autoHide")
        val autoHide: Boolean? = false
)
