/*
 * Maps the JSON key enable_link_to_videoportal to a nullable Boolean, which stays null when the
 * key is absent.
 */
package ch.valneza.unity.sdk.model.data.firebase

import com.google.gson.annotations.SerializedName

data class VideoSettings(
    @SerializedName("enable_link_to_videoportal")
    val enabledVideoportalLink: Boolean?
)
