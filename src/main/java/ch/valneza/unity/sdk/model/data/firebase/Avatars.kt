/*
 * Avatar URLs whose JSON keys get and set map to getUrl and setUrl.
 */
package ch.valneza.unity.sdk.model.data.firebase

import com.google.gson.annotations.SerializedName

data class Avatars(
    @SerializedName("get")
    val getUrl: String? = null,
    @SerializedName("set")
    val setUrl: String? = null,
)
