/*
 * Groups four flags from the send_token JSON object that say when a push token is sent; each
 * defaults to false.
 */
package ch.valneza.unity.push.model

import com.google.gson.annotations.SerializedName

data class SendTokenConfig(
    @SerializedName("each_app_launch") val eachAppLaunch: Boolean = false,
    @SerializedName("each_change") val eachChange: Boolean = false,
    @SerializedName("allow_manual") val allowManual: Boolean = false,
    @SerializedName("each_app_update") val eachAppUpdate: Boolean = false
)
