package ch.valneza.unity.push.data.utils

import android.content.Context
import android.os.Build
import ch.valneza.unity.push.data.local.PushPreferenceUtils

/**
 * Fills the `{name}` placeholders of the push and tracking URLs and parameters with the values of
 * this app and device; placeholders with no value are left as they are.
 */
class URLReplacer(
    private val context: Context,
    private val config: PushPreferenceUtils,
    private val appInfo: AppInfoHelper
) {

    private fun appValues(): Map<String, String> = mapOf(
        KEY_TOKEN to config.pushToken,
        KEY_PACKAGE to context.packageName,
        KEY_APP_NAME to appInfo.applicationName,
        KEY_APP_VERSION to appInfo.versionName,
        KEY_APP_BUILD to appInfo.versionCode.toString(),
        KEY_UDID to (config.appUDID ?: ""),
        KEY_LANGUAGE to (config.appLanguage ?: ""),
        KEY_OS_VERSION to Build.VERSION.RELEASE.orEmpty(),
        KEY_DEVICE to Build.MODEL.orEmpty()
    )

    private fun replace(text: String, values: Map<String, String>): String =
        values.entries.fold(text) { result, (key, value) -> result.replace("{$key}", value) }

    /**
     * Fills the app values; the stored push token stands for `{token}`.
     */
    fun formatUrl(url: String): String = replace(url, appValues())

    /**
     * Fills the app values with [token] for `{token}`.
     */
    fun formatUrl(url: String, token: String): String =
        replace(url, appValues() + (KEY_TOKEN to token))

    /**
     * Fills the app values and [group] for `{group_name}`.
     */
    fun formatUrl(url: String, token: String, group: String): String =
        replace(url, appValues() + mapOf(KEY_TOKEN to token, KEY_GROUP to group))

    fun replaceInMap(map: Map<String, String>): Map<String, String> =
        map.mapValues { formatUrl(it.value) }

    fun replaceInDynamicMap(map: Map<String, String>, values: Map<String, String>): Map<String, String> =
        map.mapValues { replace(it.value, values) }

    /**
     * The story URL of a push: [storyUrl] with `{story_id}` filled; null without a template.
     */
    fun replaceStoryUrl(storyUrl: String?, storyId: String?): String? =
        storyUrl?.takeIf { it.isNotEmpty() }?.let { replace(formatUrl(it), mapOf(KEY_STORY_ID to (storyId ?: ""))) }

    companion object {
        const val KEY_TOKEN = "token"
        const val KEY_GROUP = "group_name"
        const val KEY_STORY_ID = "story_id"
        const val KEY_PACKAGE = "package"
        const val KEY_APP_NAME = "app_name"
        const val KEY_APP_VERSION = "app_version"
        const val KEY_APP_BUILD = "app_build"
        const val KEY_UDID = "udid"
        const val KEY_LANGUAGE = "language"
        const val KEY_OS_VERSION = "os_version"
        const val KEY_DEVICE = "device"
    }
}
