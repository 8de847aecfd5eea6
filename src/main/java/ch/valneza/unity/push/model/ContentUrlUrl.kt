/*
 * Gson model holding a single contentUrl string, defaulting to empty.
 */
package ch.valneza.unity.push.model

import com.google.gson.annotations.SerializedName

data class ContentUrlUrl(
    @SerializedName("contentUrl")
    val contentUrl: String = ""
)
