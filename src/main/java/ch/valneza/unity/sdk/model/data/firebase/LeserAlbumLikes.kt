/*
 * Holds the get, post and delete URLs, read by Gson from JSON keys with those names.
 */
package ch.valneza.unity.sdk.model.data.firebase

import com.google.gson.annotations.SerializedName

data class LeserAlbumLikes(
        @SerializedName("get")
        val getUrl: String? = null,
        @SerializedName("post")
        val postUrl: String? = null,
        @SerializedName("delete")
        val deleteUrl: String? = null
)
