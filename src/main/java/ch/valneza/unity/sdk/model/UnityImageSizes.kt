/*
 * Gson maps the "tablet" and "phone" JSON keys to nullable lists; a missing key leaves that list
 * null.
 */
package ch.valneza.unity.sdk.model

import com.google.gson.annotations.SerializedName

data class UnityImageSizes (
    @SerializedName("tablet")
    val tablet: List<ImageItems>? = null,

    @SerializedName("phone")
    val phone: List<ImageItems>? = null
) {
    data class ImageItems(
        val variant: String?,
        val type: String?
    )
}
