package ch.valneza.unity.firebase.events

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import ch.valneza.unity.domain.config.UnityApgGeoConfig
import ch.valneza.unity.domain.config.UnityDomainConfig
import ch.valneza.unity.domain.config.UnityTdaConfig
import ch.valneza.unity.domain.usecases.analytics.UnityTrackingManager
import ch.valneza.unity.firebase.events.data.FirebaseRemoteConfigPreferences
import ch.valneza.unity.firebase.events.data.LocalEventsPreferences
import ch.valneza.unity.firebase.events.domain.LocalVersionCheckFirebaseEvent
import ch.valneza.unity.firebase.events.domain.appStatusProvider.AppStatusProvider
import ch.valneza.unity.firebase.events.misc.ExpressionUtils
import ch.valneza.unity.firebase.events.misc.LocalAppEventsUtils
import ch.valneza.unity.firebase.events.model.AppStatusParameters
import ch.valneza.unity.firebase.events.ui.FirebaseAlertManager
import ch.valneza.unity.sdk.model.data.firebase.ApiEndpoints
import ch.valneza.unity.sdk.model.data.firebase.RootURLs
import ch.valneza.unity.ui.base.config.UnityAdsParameters
import ch.valneza.unity.ui.base.config.UnityBbwAdsConfig
import ch.valneza.unity.ui.base.config.UnityDfpAdsConfig
import ch.valneza.unity.ui.base.config.UnityMelsadexConfig
import ch.valneza.unity.ui.base.config.UnityPrerollAdsConfig
import ch.valneza.unity.ui.base.config.UnityTargetConfig
import ch.valneza.unity.ui.base.config.UnityUIConfig
import ch.valneza.unity.ui.base.config.UnityUIStoryConfig
import ch.valneza.unitysdk.config.UnityDataConfig
import ch.valneza.unitysdk.data.local.UnityPreferenceUtils
import ch.valneza.unitysdk.data.local.db.converter.ObjectToStringConverter
import ch.valneza.unitysdk.data.remote.firebase.UnityFBConfigValuesProvider
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Locale

/**
 * The forced-update alert of the app update job: Remote Config's minimum version
 * (minValidAppVersionAndroid) and alert (showAlertConfig_UpdateApp) show the alert to an older
 * app version only.
 */
@RunWith(RobolectricTestRunner::class)
class LocalVersionCheckTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    private val shown = mutableListOf<String?>()

    private fun versionCheck(): Pair<LocalVersionCheckFirebaseEvent, FirebaseAlertManager> {
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app)
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        remoteConfig.setDefaultsAsync(mapOf<String, Any>(
            "minValidAppVersionAndroid" to "2.4.0",
            "showAlertConfig_UpdateApp" to "{\"title\":\"Update\",\"text\":\"Please update the app\",\"predicate\":\"1 == 1\",\"button_label\":\"OK\",\"blocking\":\"1\"}"))
        val dataConfig = UnityDataConfig(ApiEndpoints(default = "", search = null), RootURLs(null, null, null, null), 0, "", listOf())
        val targetConfig = UnityTargetConfig(
            UnityAdsParameters(UnityDfpAdsConfig(0, "", ""), UnityBbwAdsConfig(0, false), UnityMelsadexConfig(0, null, false), UnityPrerollAdsConfig()),
            UnityUIConfig("cmd", "disco"), UnityUIStoryConfig("", ""),
            UnityDomainConfig("app", null, null, false, "ua", Locale.GERMAN, tdaConfig = UnityTdaConfig("", "", ""), apgGeoConfig = UnityApgGeoConfig("", ""), weatherMetaInfoEndpoint = ""),
            dataConfig)
        val converter = ObjectToStringConverter(Gson())
        val remotePrefs = FirebaseRemoteConfigPreferences(app, converter)
        val utils = LocalAppEventsUtils(remotePrefs, LocalEventsPreferences(app, converter), object : AppStatusProvider {
            override fun provideAppStatus() = AppStatusParameters()
        }, app)
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        val activity = controller.setup().get()
        val alerts = FirebaseAlertManager(activity, object : UnityTrackingManager {
            override fun onCustomMessageShown(name: String?) { shown.add(name) }
        }, targetConfig)
        val check = LocalVersionCheckFirebaseEvent(
            UnityFBConfigValuesProvider(converter, remoteConfig, dataConfig, UnityPreferenceUtils(app, dataConfig)),
            converter, ExpressionUtils(utils, remotePrefs), alerts)
        return check to alerts
    }

    @Test
    fun olderVersionGetsTheUpdateAlert() {
        val (check, alerts) = versionCheck()
        check.checkVersion("2.3.9")
        assertTrue(alerts.isShowing())
        assertEquals(listOf(""), shown)
    }

    @Test
    fun sameNewerOrOtherlyShapedVersionGetsNoAlert() {
        val (check, alerts) = versionCheck()
        check.checkVersion("2.4.0")
        check.checkVersion("2.10.0")
        check.checkVersion("2.3")
        assertFalse(alerts.isShowing())
        assertEquals(listOf<String?>(), shown)
    }
}
