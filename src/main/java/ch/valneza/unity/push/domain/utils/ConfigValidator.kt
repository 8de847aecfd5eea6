/*
 * Checks JSON push and tracking configuration strings before use, by parsing them through
 * ObjectConverter into RemoteConfig or TrackingConfig and inspecting the result.
 */
package ch.valneza.unity.push.domain.utils

import ch.valneza.unity.push.data.utils.ObjectConverter
import ch.valneza.unity.push.model.RemoteConfig
import ch.valneza.unity.push.model.TrackingConfig

import timber.log.Timber

internal class ConfigValidator(private val objectConverter: ObjectConverter) {

    @Suppress("ComplexCondition")
    fun isConfigValid(jsonConfig: String): Boolean {
        if (jsonConfig.isEmpty()) {
            Timber.d("Empty Push config")
            return false
        }

        val config = objectConverter.fromString(jsonConfig, RemoteConfig::class.java)

        // Each required key is first searched as raw text in the JSON, then the parsed values are
        // checked: urlsAndroid present, pushGroups non-empty, and groupList, receiveManager and
        // subscribeTo non-empty; a single failure makes the whole config invalid.
        return if (jsonConfig.contains("send_token")
            && jsonConfig.contains("urls_android")
            && jsonConfig.contains("apns_receivermanager_url")
            && jsonConfig.contains("push_getlist_url")
            && jsonConfig.contains("push_subscription_url")
            && jsonConfig.contains("public_push_groups")
            && config?.urlsAndroid != null
            && !config.pushGroups.isNullOrEmpty()
            && config.urlsAndroid?.groupList?.isNotEmpty() == true
            && config.urlsAndroid?.receiveManager?.isNotEmpty() == true
            && config.urlsAndroid?.subscribeTo?.isNotEmpty() == true
        ) true
        else {
            Timber.d("Wrong Push configuration")
            false
        }
    }

    fun isTrackingValid(jsonTracking: String): Boolean {
        if (jsonTracking.isEmpty()) {
            Timber.d("Empty Tracking config")
            return false
        }

        // Any non-null parse result counts as valid; no field is inspected.
        return objectConverter.fromString(jsonTracking, TrackingConfig::class.java) != null
    }
}
