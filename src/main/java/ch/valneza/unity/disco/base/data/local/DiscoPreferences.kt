/*
 * Holds user and app-state flags: night mode, the last push story handled, and whether push
 * settings, the feeds list and the app-open event were already seen. Each one is read from or
 * written to PreferenceUtils on every access. A flag therefore changes only when its setter is
 * called, and it keeps that value across restarts until it is set again.
 */
package ch.valneza.unity.disco.base.data.local

import android.content.Context
import ch.valneza.unitysdk.data.local.preferences.PreferenceUtils

/**
 * Class with app preferences
 */

class DiscoPreferences(context: Context) {

    private val preferenceUtils = PreferenceUtils(context)

    /**
     * Read-only property paired with the separate setter below; the getter uses the
     * PreferenceUtils default because it passes no explicit fallback.
     */
    val isNightModeEnable: Boolean
        get() = preferenceUtils.getBooleanValue(NIGHT_MODE_ENABLE)

    fun setIsNightModeEnable(isNightModeEnable: Boolean) {
        preferenceUtils.setBooleanWithKey(NIGHT_MODE_ENABLE, isNightModeEnable)
    }

    /**
     * Declared non-null, so it depends on getStringValue without a fallback always returning a
     * String.
     */
    var lastHandledPushStoryId: String
        get() {
            return preferenceUtils.getStringValue(LAST_PUSH_LAUNCH_STORY_ID)
        }
        set(value) {
            preferenceUtils.setStringValue(LAST_PUSH_LAUNCH_STORY_ID, value)
        }

    /**
     * Reads false until it is first written, so the first check after install reports that the
     * screen was not opened.
     */
    var isPushSettingsWasOpened: Boolean
        get() = preferenceUtils.getBooleanValue(IS_PUSH_PREFERENCES_WERE_OPENED, false)
        set(value) = preferenceUtils.setBooleanWithKey(IS_PUSH_PREFERENCES_WERE_OPENED, value)

    var isFeedsListLoadedBefore: Boolean
        get() = preferenceUtils.getBooleanValue(FEEDS_LIST_LOADED_BEFORE, false)
        set(value) = preferenceUtils.setBooleanWithKey(FEEDS_LIST_LOADED_BEFORE, value)

    /**
     * Starts false, so a caller can test it, track once, then set it true to avoid tracking the
     * event again across launches.
     */
    var isAppOpenEventTracked: Boolean
        get() = preferenceUtils.getBooleanValue(APP_OPEN_EVENT_TRACKED, false)
        set(value) = preferenceUtils.setBooleanWithKey(APP_OPEN_EVENT_TRACKED, value)

    /**
     * The stored key strings; IS_PUSH_PREFERENCES_WERE_OPENED is saved under
     * "is_preferences_were_opened". Editing any of these strings loses the data saved under the
     * old key.
     */
    companion object {
        const val NIGHT_MODE_ENABLE = "night_mode_enable"
        const val LAST_PUSH_LAUNCH_STORY_ID = "last_push_launch_story_id"
        const val IS_PUSH_PREFERENCES_WERE_OPENED = "is_preferences_were_opened"
        const val FEEDS_LIST_LOADED_BEFORE = "feeds_list_loaded_before"
        const val APP_OPEN_EVENT_TRACKED = "app_open_event_tracked"
    }
}
