package ch.valneza.unity.push.data.local

import android.content.Context
import androidx.core.content.pm.PackageInfoCompat
import ch.valneza.unity.push.UnityPushConfig
import ch.valneza.unity.push.data.utils.ObjectConverter
import ch.valneza.unity.push.di.scopes.LibraryScope
import ch.valneza.unity.push.model.RemoteConfig

/**
 * Stored state of the push library: the push config, the tokens, the app version last registered
 * and the notification settings.
 */
@LibraryScope
class PushPreferenceUtils(
    private val context: Context,
    private val objectConverter: ObjectConverter
) {

    private val preference by lazy {
        context.getSharedPreferences("PushPreferences", Context.MODE_PRIVATE)
    }

    /**
     * True once init ran and a valid config was saved.
     */
    val initialized: Boolean
        get() = preference.getBoolean(KEY_PUSH_ENABLED, false) && config != null

    val config: RemoteConfig?
        get() = objectConverter.fromString(
            preference.getString(KEY_CONFIG, "") ?: "",
            RemoteConfig::class.java
        )

    fun saveConfig(jsonConfig: String) = preference.edit().putString(KEY_CONFIG, jsonConfig).apply()

    var pushToken: String
        get() = preference.getString(KEY_PUSH_TOKEN, "") ?: ""
        set(value) = preference.edit().putString(KEY_PUSH_TOKEN, value).apply()

    var pushOldToken: String
        get() = preference.getString(KEY_PUSH_OLD_TOKEN, "") ?: ""
        set(value) = preference.edit().putString(KEY_PUSH_OLD_TOKEN, value).apply()

    /**
     * The token of the last successful registration at the receiver manager.
     */
    var registeredToken: String
        get() = preference.getString(KEY_REGISTERED_TOKEN, "") ?: ""
        set(value) = preference.edit().putString(KEY_REGISTERED_TOKEN, value).apply()

    var apnsRegisteredToken: String
        get() = preference.getString(KEY_APNS_TOKEN, "") ?: ""
        set(value) = preference.edit().putString(KEY_APNS_TOKEN, value).apply()

    var isLastUpdateSuccess: Boolean
        get() = preference.getBoolean(KEY_LAST_UPDATE_SUCCESS, true)
        set(value) = preference.edit().putBoolean(KEY_LAST_UPDATE_SUCCESS, value).apply()

    /**
     * True until a token was registered for the first time.
     */
    val isFirstTokenUpdateRequest: Boolean
        get() = registeredToken.isEmpty()

    /**
     * The app version recorded at the last successful registration.
     */
    var appOldVersion: Long
        get() = preference.getLong(KEY_APP_OLD_VERSION, 0L)
        set(value) = preference.edit().putLong(KEY_APP_OLD_VERSION, value).apply()

    val appVersion: Long
        get() = try {
            PackageInfoCompat.getLongVersionCode(
                context.packageManager.getPackageInfo(context.packageName, 0)
            )
        } catch (e: Exception) {
            0L
        }

    val appLanguage: String?
        get() = preference.getString(KEY_LANGUAGE, null)

    fun setAppLanguage(language: String) = preference.edit().putString(KEY_LANGUAGE, language).apply()

    val appUDID: String?
        get() = preference.getString(KEY_APP_UDID, null)

    fun setAppUDID(appUDID: String?) = preference.edit().putString(KEY_APP_UDID, appUDID).apply()

    fun getHmsSenderId(): String? = preference.getString(KEY_HMS_SENDER_ID, null)

    fun setHmsSenderId(hmsSenderId: String?) =
        preference.edit().putString(KEY_HMS_SENDER_ID, hmsSenderId).apply()

    fun setPushEnabled(enabled: Boolean) = preference.edit().putBoolean(KEY_PUSH_ENABLED, enabled).apply()

    val isStaging: Boolean
        get() = preference.getBoolean(KEY_STAGING, false)

    fun setStaging(staging: Boolean) = preference.edit().putBoolean(KEY_STAGING, staging).apply()

    /**
     * The story URL template of the config for the current environment.
     */
    val storyUrl: String?
        get() = config?.let { if (isStaging) it.stagingUrl?.contentUrl else it.productionUrl?.contentUrl }

    val startActivityName: String?
        get() = preference.getString(KEY_START_ACTIVITY, null)

    fun setStartActivityName(name: String?) = preference.edit().putString(KEY_START_ACTIVITY, name).apply()

    val startIntent: String?
        get() = preference.getString(KEY_START_INTENT, null)

    fun setStartIntent(intentUri: String?) = preference.edit().putString(KEY_START_INTENT, intentUri).apply()

    val startIntentFlags: Int
        get() = preference.getInt(KEY_START_INTENT_FLAGS, 0)

    fun setStartIntentFlags(flags: Int) = preference.edit().putInt(KEY_START_INTENT_FLAGS, flags).apply()

    val icon16: Int
        get() = preference.getInt(KEY_ICON_16, 0)

    fun setIcon16(icon: Int) = preference.edit().putInt(KEY_ICON_16, icon).apply()

    val icon21: Int
        get() = preference.getInt(KEY_ICON_21, 0)

    fun setIcon21(icon: Int) = preference.edit().putInt(KEY_ICON_21, icon).apply()

    val iconBig: Int
        get() = preference.getInt(KEY_ICON_BIG, 0)

    fun setIconBig(icon: Int) = preference.edit().putInt(KEY_ICON_BIG, icon).apply()

    val iconColor: Int
        get() = preference.getInt(KEY_ICON_COLOR, 0)

    fun setIconColor(color: Int) = preference.edit().putInt(KEY_ICON_COLOR, color).apply()

    val titleColor: Int
        get() = preference.getInt(KEY_TITLE_COLOR, 0)

    fun setTitleColor(color: Int) = preference.edit().putInt(KEY_TITLE_COLOR, color).apply()

    val textColor: Int
        get() = preference.getInt(KEY_TEXT_COLOR, 0)

    fun setTextColor(color: Int) = preference.edit().putInt(KEY_TEXT_COLOR, color).apply()

    val notificationSound: Boolean
        get() = preference.getBoolean(KEY_SOUND, UnityPushConfig.NOTIFICATION_SOUND_DEFAULT_ON)

    fun setNotificationSound(on: Boolean) = preference.edit().putBoolean(KEY_SOUND, on).apply()

    val notificationVibration: Boolean
        get() = preference.getBoolean(KEY_VIBRATION, UnityPushConfig.NOTIFICATION_VIBRATION_DEFAULT_ON)

    fun setNotificationVibration(on: Boolean) = preference.edit().putBoolean(KEY_VIBRATION, on).apply()

    companion object {
        private const val KEY_CONFIG = "KEY_CONFIG"
        private const val KEY_PUSH_TOKEN = "KEY_PUSH_TOKEN"
        private const val KEY_PUSH_OLD_TOKEN = "KEY_PUSH_OLD_TOKEN"
        private const val KEY_REGISTERED_TOKEN = "KEY_REGISTERED_TOKEN"
        private const val KEY_APNS_TOKEN = "KEY_APNS_TOKEN"
        private const val KEY_LAST_UPDATE_SUCCESS = "KEY_LAST_UPDATE_SUCCESS"
        private const val KEY_APP_OLD_VERSION = "KEY_APP_OLD_VERSION"
        private const val KEY_LANGUAGE = "KEY_LANGUAGE"
        private const val KEY_APP_UDID = "KEY_APP_UDID"
        private const val KEY_HMS_SENDER_ID = "KEY_HMS_SENDER_ID"
        private const val KEY_PUSH_ENABLED = "KEY_PUSH_ENABLED"
        private const val KEY_STAGING = "KEY_STAGING"
        private const val KEY_START_ACTIVITY = "KEY_START_ACTIVITY"
        private const val KEY_START_INTENT = "KEY_START_INTENT"
        private const val KEY_START_INTENT_FLAGS = "KEY_START_INTENT_FLAGS"
        private const val KEY_ICON_16 = "KEY_ICON_16"
        private const val KEY_ICON_21 = "KEY_ICON_21"
        private const val KEY_ICON_BIG = "KEY_ICON_BIG"
        private const val KEY_ICON_COLOR = "KEY_ICON_COLOR"
        private const val KEY_TITLE_COLOR = "KEY_TITLE_COLOR"
        private const val KEY_TEXT_COLOR = "KEY_TEXT_COLOR"
        private const val KEY_SOUND = "KEY_SOUND"
        private const val KEY_VIBRATION = "KEY_VIBRATION"
    }
}
