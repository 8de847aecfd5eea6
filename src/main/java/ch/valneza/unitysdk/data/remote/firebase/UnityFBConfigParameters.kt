/*
 * Holds the Firebase Remote Config parameter keys as compile-time constants, so code that reads
 * the config spells each key in one place.
 */
package ch.valneza.unitysdk.data.remote.firebase

/**
 * The keys mix camelCase, snake_case and other forms, so each value must match the remote key
 * exactly; renaming a value here makes lookups of that parameter return the library's defaults.
 */
object UnityFBConfigParameters {

    const val AD_UNIT_CONFIG = "AdUnitConfig"

    const val CATEGORIES_AD_UNITS_CONFIG = "CategoriesAdUnitsConfig"

    const val AD_CONFIG = "ad_config"

    const val VIDEO_CONFIG = "video"

    const val WEBSITE_URL = "websiteURL"

    const val DEEPLINK_WHITELIST = "deeplink_whitelist"

    const val COCKPIT_CONFIG = "cockpit_config"

    const val ROOT_URL = "rootUrl"

    const val OEMBED_REMOTE_CONFIG_KEY = "oEmbed"

    const val PUSH_NOTIFICATIONS_KEY = "push_notifications"

    const val MIN_VALID_APP_VERSION = "minValidAppVersionAndroid"

    const val HIDDEN_SETTINGS_PIN = "hiddenSettingsPin"

    const val UPGRADE_ALERT_CONFIG = "showAlertConfig_UpdateApp"

    const val UNITY_IMAGE_SIZES = "unity_image_sizes"

    const val SECTION_CONFIG = "section_config"

    const val LOCATION_PERMISSION_CONFIG = "location_permission"

    const val CID_COOKIE_LIST = "cid_cookie_whitelist"

    const val CID_APPEND_LIST = "cid_append_whitelist"

    const val EMBEDED_LINKS = "embedLinkSettings"

    const val REPORTER_CONFIG = "leserreporter_button"

    const val API_ENDPOINTS = "apiEndpoints"
}
