/*
 * Models the remote push configuration read from JSON, with each snake_case key mapped to a
 * property by SerializedName.
 */
package ch.valneza.unity.push.model

import com.google.gson.annotations.SerializedName

/**
 * The APNs flag and the staging and production URLs are nullable, and the two single push group
 * fields default to empty strings when constructed in Kotlin.
 */
data class RemoteConfig(
    @SerializedName("send_apns_settings_automatically") val sendApnsSettings: Boolean?,
    @SerializedName("send_token") val sendToken: SendTokenConfig,
    @SerializedName("public_push_groups") val pushGroups: List<PushGroupItem>,
    @SerializedName("urls_android") val urlsAndroid: UrlsAndroid,
    @SerializedName("staging") val stagingUrl: ContentUrlUrl? = null,
    @SerializedName("production") val productionUrl: ContentUrlUrl? = null,
    @SerializedName("single_push_group_subscription") val singleSubscription: String = "",
    @SerializedName("single_push_group_unsubscription") val singleUnSubscription: String = ""
)
