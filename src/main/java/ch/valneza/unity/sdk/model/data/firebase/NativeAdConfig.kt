/*
 * Gson maps the JSON key templateID to the nullable native ad templateId.
 */
package ch.valneza.unity.sdk.model.data.firebase

import com.google.gson.annotations.SerializedName

data class NativeAdConfig(
        @SerializedName("templateID")
        val templateId: String? = null
)
