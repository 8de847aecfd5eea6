/*
 * Describes one gadget by title, type, icon and URL; the dark icon reads JSON key icon-dark.
 */
package ch.valneza.unity.sdk.model.data.firebase

import com.google.gson.annotations.SerializedName

data class GadgetsConfig(
    val title: String? = null,
    val type: String? = null,
    val icon: String? = null,
    val url: String? = null,
    @SerializedName("icon-dark") val iconDark: String? = null,
)
