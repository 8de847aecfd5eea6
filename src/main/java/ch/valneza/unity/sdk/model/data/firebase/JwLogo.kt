/*
 * Config read by Gson, holding a nullable logo enable flag and an optional list of logo items.
 */
package ch.valneza.unity.sdk.model.data.firebase

import com.google.gson.annotations.SerializedName

data class JwLogo(
        @SerializedName("enabled")
        val enabled: Boolean?,
        @SerializedName("logos")
        var logos: List<JwLogoItem>?
)
