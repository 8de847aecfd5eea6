/*
 * Gson-mapped holder for four URLs read from JSON keys; only apnsSettingsUrl is nullable, and
 * every field defaults to an empty string.
 */
package ch.valneza.unity.push.model

import com.google.gson.annotations.SerializedName

data class UrlsAndroid(
    @SerializedName(value = "apns_settings_url")
    val apnsSettingsUrl: String? = "",
    @SerializedName(value = "apns_receivermanager_url")
    val receiveManager: String = "",
    @SerializedName(value = "push_getlist_url")
    val groupList: String = "",
    @SerializedName(value = "push_subscription_url")
    val subscribeTo: String = "",
)
