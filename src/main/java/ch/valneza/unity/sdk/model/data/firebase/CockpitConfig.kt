/*
 * Groups optional cockpit settings that Gson fills by SerializedName key; every field defaults to
 * null.
 */
package ch.valneza.unity.sdk.model.data.firebase

import com.google.gson.annotations.SerializedName

data class CockpitConfig(
    @SerializedName("about") val about: List<AboutConfig>? = null,

    @SerializedName("gadgets") val gadgets: List<GadgetsConfig>? = null,

    @SerializedName("comments") val comments: Endpoints? = null,

    @SerializedName("readerReporter") val readerReporter: Endpoints? = null,

    @SerializedName("userCountRealtime") val userCountRealtime: UserCountRealtime? = null,

    @SerializedName("cockpitButtons") val cockpitButtons: CockpitButtons? = null,
)
