/*
 * Wraps one private SharedPreferences file in typed properties and functions. Each get reads
 * straight from storage and each set writes through the save extension, with no in-memory copy.
 * Debug switches, login state, speech speed, font size, tenant and ad-free status all share this
 * file. Font scaling builds on the stored step: getStoryCalculatedDetailsFontSize reads the step
 * through getStoryDetailsFontSize, maps it to a factor and multiplies the given pixel size.
 */
package ch.valneza.unitysdk.data.local

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import ch.valneza.unity.sdk.model.domain.TTSSpeed
import ch.valneza.unitysdk.config.UnityDataConfig
import ch.valneza.unitysdk.misc.extensions.save

/**
 * The application is used only to open the preferences file, and unityDataConfig only to supply
 * the tenant id fallback.
 */
class UnityPreferenceUtils(val application: Application, val unityDataConfig: UnityDataConfig) {

    /**
     * These strings are the names stored on the device; renaming one leaves earlier saved values
     * unreachable, so the property falls back to its default.
     */
    companion object {
        private const val KEY_BBW_TEST_ADS = "USE_BBW_TEST_ADS"
        private const val KEY_MELSADEX_TEST_ADS = "USE_MELSADEX_TEST_ADS"
        private const val KEY_USE_DEMO_API = "USE_DEMO_API"
        private const val KEY_USE_STAGING_API = "USE_STAGING_API"
        private const val KEY_USE_TEST_USER = "KEY_USE_TEST_USER"
        private const val KEY_USER_LOGGED_IN = "USER_LOGGED_IN"
        private const val KEY_USER_ID = "USER_ID"
        private const val KEY_TTS_SPEED = "KEY_TTS_SPEED"
        private const val KEY_FONT_SIZE = "SELECTED_FONT_SIZE"
        private const val KEY_PREVIEW_CATEGORY = "KEY_PREVIEW_CATEGORY"
        private const val KEY_TEST_CATEGORIES = "KEY_TEST_CATEGORIES"
        private const val KEY_PAYWALL_IGR = "PAYWALL_IGR"
        private const val KEY_EVENT_LOGGER_ENABLED = "KEY_EVENT_LOGGER_ENABLED"
        private const val KEY_TENANT_ID = "TENANT_ID"
        private const val KEY_AD_FREE_STATUS = "KEY_AD_FREE_STATUS"
    }

    /**
     * Every property below reads and writes this same file, opened in private mode so that other
     * apps cannot read it.
     */
    private val preference: SharedPreferences = application.getSharedPreferences("UnityPreference", Context.MODE_PRIVATE)

    var isUseDemoApi: Boolean
        get() = preference.getBoolean(KEY_USE_DEMO_API, false)
        set(value) {
            preference.save(KEY_USE_DEMO_API, value, true)
        }
    var isUseTestUser: Boolean
        get() = preference.getBoolean(KEY_USE_TEST_USER, false)
        set(value) {
            preference.save(KEY_USE_TEST_USER, value, true)
        }
    var isUseBbwTestAds: Boolean
        get() = preference.getBoolean(KEY_BBW_TEST_ADS, false)
        set(value) {
            preference.save(KEY_BBW_TEST_ADS, value, true)
        }
    var isUseMelsadexTestAds: Boolean
        get() = preference.getBoolean(KEY_MELSADEX_TEST_ADS, false)
        set(value) {
            preference.save(KEY_MELSADEX_TEST_ADS, value, true)
        }
    var userLoggedIn: Boolean
        get() = preference.getBoolean(KEY_USER_LOGGED_IN, false)
        set(value) {
            preference.save(KEY_USER_LOGGED_IN, value)
        }
    /**
     * When no id has been saved, the getter returns an empty string rather than null; the nullable
     * type comes from getString.
     */
    var userId: String?
        get() = preference.getString(KEY_USER_ID, "")
        set(value) {
            preference.save(KEY_USER_ID, value)
        }
    /**
     * Until a speed is saved, the getter yields TTSSpeed.NORMAL.value.
     */
    var ttsSpeed: String?
        get() = preference.getString(KEY_TTS_SPEED, TTSSpeed.NORMAL.value)
        set(value) {
            preference.save(KEY_TTS_SPEED, value)
        }
    var isPreview: Boolean
        get() = preference.getBoolean(KEY_PREVIEW_CATEGORY, false)
        set(value) {
            preference.save(KEY_PREVIEW_CATEGORY, value, true)
        }

    // Scale factor for the selected font size step (1..5, 3 being the default size)
    private fun getFontFactor(): Float {
        // The stored step is read with its default of 3, so an unset size gives factor 1; any step
        // outside 1..5, such as 0 or 6, also falls back to 1.
        return when (getStoryDetailsFontSize()) {
            1 -> 0.7222222f
            2 -> 0.8888889f
            3 -> 1f
            4 -> 1.2222222f
            5 -> 1.3888888f
            else -> 1f
        }
    }

    /**
     * Example: with step 1 stored and fontSizePx 18, the result is 18 * 0.7222222, about 13.0;
     * with no step stored it stays 18.0.
     */
    fun getStoryCalculatedDetailsFontSize(fontSizePx: Int): Float {
        return fontSizePx * getFontFactor()
    }

    /**
     * The default argument is returned only while nothing has been saved under the key.
     */
    fun getStoryDetailsFontSize(default: Int = 3): Int {
        return preference.getInt(KEY_FONT_SIZE, default)
    }

    /**
     * No range check is made, so a value outside 1..5 is stored as given and later scales text by
     * 1.
     */
    fun setStoryDetailsFontSize(value: Int) {
        preference.save(KEY_FONT_SIZE, value)
    }

    var isUseStagingApi: Boolean
        get() = preference.getBoolean(KEY_USE_STAGING_API, false)
        set(value) {
            preference.save(KEY_USE_STAGING_API, value, true)
        }
    var isDisplayTestCategories: Boolean
        get() = preference.getBoolean(KEY_TEST_CATEGORIES, false)
        set(value) {
            preference.save(KEY_TEST_CATEGORIES, value, true)
        }
    var isPaywallIGR: Boolean
        get() = preference.getBoolean(KEY_PAYWALL_IGR, false)
        set(value) {
            preference.save(KEY_PAYWALL_IGR, value, true)
        }
    var isEventLoggerEnabled: Boolean
        get() = preference.getBoolean(KEY_EVENT_LOGGER_ENABLED, false)
        set(value) {
            preference.save(KEY_EVENT_LOGGER_ENABLED, value)
        }
    /**
     * Until a tenant id is saved, the getter returns the id from unityDataConfig, so the
     * configured tenant acts as the default.
     */
    var tenantId: Int
        get() = preference.getInt(KEY_TENANT_ID, unityDataConfig.tenantId)
        set(value) {
            preference.save(KEY_TENANT_ID, value, true)
        }
    var isAdFree: Boolean
        get() = preference.getBoolean(KEY_AD_FREE_STATUS, false)
        set(value) {
            preference.save(KEY_AD_FREE_STATUS, value, false)
        }
}
