package ch.valneza.unity.settings.ui

import android.app.Application
import android.view.View
import android.widget.EditText
import android.widget.SeekBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import ch.valneza.disco.R
import ch.valneza.unity.domain.config.UnityApgGeoConfig
import ch.valneza.unity.domain.config.UnityDomainConfig
import ch.valneza.unity.domain.config.UnityTdaConfig
import ch.valneza.unity.domain.usecases.analytics.UnityTrackingManager
import ch.valneza.unity.sdk.model.data.firebase.ApiEndpoints
import ch.valneza.unity.sdk.model.data.firebase.RootURLs
import ch.valneza.unity.settings.misc.utils.UnitySettingsPreferenceUtils
import ch.valneza.unity.ui.base.config.UnityAdsParameters
import ch.valneza.unity.ui.base.config.UnityBbwAdsConfig
import ch.valneza.unity.ui.base.config.UnityDfpAdsConfig
import ch.valneza.unity.ui.base.config.UnityMelsadexConfig
import ch.valneza.unity.ui.base.config.UnityPrerollAdsConfig
import ch.valneza.unity.ui.base.config.UnityTargetConfig
import ch.valneza.unity.ui.base.config.UnityTenantsGroup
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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.Locale

/**
 * Settings job: the settings screen's text size row and its hidden-settings entry, which asks for
 * the PIN that Remote Config serves (hiddenSettingsPin in the bundled defaults). Fields are filled
 * through the generated UnitySettingsFragment_MembersInjector, as the fragment graph does.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UnitySettingsFragmentTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val dataConfig = UnityDataConfig(
        defaultApiEndpoints = ApiEndpoints(default = "http://127.0.0.1:8765/", search = null),
        defaultRootURLs = RootURLs(null, null, null, null),
        tenantId = 1,
        storyActivityDefaultEndpoint = "",
        defaultWhitelistedCookieHosts = emptyList()
    )
    private val domainConfig = UnityDomainConfig(
        appName = "Disco", appVersionName = "5.2", appVersionCode = "41", debug = false,
        userAgentName = "Disco", ttsLocale = Locale.GERMAN,
        tdaConfig = UnityTdaConfig("disco", "disco", ""), apgGeoConfig = UnityApgGeoConfig("", ""),
        weatherMetaInfoEndpoint = ""
    )
    private val targetConfig = UnityTargetConfig(
        UnityAdsParameters(
            UnityDfpAdsConfig(R.layout.unity_ad_view, "", ""),
            UnityBbwAdsConfig(R.layout.unity_ad_view, false),
            UnityMelsadexConfig(R.layout.unity_ad_view, null, false),
            UnityPrerollAdsConfig()
        ),
        UnityUIConfig("cmd", "disco"),
        UnityUIStoryConfig(""),
        domainConfig,
        dataConfig,
        UnityTenantsGroup.DISCO
    )
    private val preferences = UnityPreferenceUtils(app, dataConfig)
    private val settingsPreferences = UnitySettingsPreferenceUtils(app)
    private var textSizeChanges = 0

    class Settings : UnitySettingsFragment() {
        var hiddenSettingsOpened = 0
        override fun showPushSettings() {}
        override fun navigateToHiddenSettings() {
            hiddenSettingsOpened++
        }
        override fun trackSendSupportEmail() {}
    }

    private fun open(): Settings {
        FirebaseApp.initializeApp(app)
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        val fragment = Settings()
        UnitySettingsFragment_MembersInjector.injectUnityPreferenceUtils(fragment, preferences)
        UnitySettingsFragment_MembersInjector.injectPreferenceUtils(fragment, settingsPreferences)
        UnitySettingsFragment_MembersInjector.injectUnityTrackingManager(fragment, object : UnityTrackingManager {
            override fun trackChangeTextSize() {
                textSizeChanges++
            }
        })
        UnitySettingsFragment_MembersInjector.injectUnityTargetConfig(fragment, targetConfig)
        UnitySettingsFragment_MembersInjector.injectUnityDomainConfig(fragment, domainConfig)
        UnitySettingsFragment_MembersInjector.injectTypeConverter(fragment, ObjectToStringConverter(Gson()))
        UnitySettingsFragment_MembersInjector.injectUnityFBConfigValuesProvider(
            fragment, UnityFBConfigValuesProvider(ObjectToStringConverter(Gson()), remoteConfig, dataConfig, preferences)
        )
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        val activity = controller.get()
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        controller.setup()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    private fun enterPin(pin: String) {
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val container = dialog.findViewById<android.widget.FrameLayout>(androidx.appcompat.R.id.custom)!!
        (container.getChildAt(0) as android.view.ViewGroup).getChildAt(0).let { (it as EditText).setText(pin) }
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    @Test
    fun textSizeRowStoresTheChosenSizeAndVersionIsShown() {
        preferences.setStoryDetailsFontSize(2)
        val fragment = open()
        val seekBar = fragment.binding.sfTextSizeContainer.ifssTextSizeSeekBar
        // The stored size 2 is shown as progress 1; a change made in code is not tracked.
        assertEquals(1, seekBar.progress)
        seekBar.progress = 4
        assertEquals(5, preferences.getStoryDetailsFontSize())
        assertEquals(0, textSizeChanges)
        assertEquals("5.2.41", fragment.binding.sfVersionTextView.text.toString())
    }

    @Test
    fun hiddenSettingsOpenOnlyWithTheRemotePin() {
        val fragment = open()
        // The entry stays hidden until the title gesture has revealed it once.
        assertEquals(View.GONE, fragment.binding.sfHiddenSettingsView.visibility)
        settingsPreferences.setHiddenSettingsShown(true)
        val shown = open()
        assertEquals(View.VISIBLE, shown.binding.sfHiddenSettingsView.visibility)

        shown.binding.sfHiddenSettingsView.performClick()
        enterPin("0000")
        assertEquals(0, shown.hiddenSettingsOpened)
        assertEquals("Wrong pin", ShadowToast.getTextOfLatestToast())

        shown.binding.sfHiddenSettingsView.performClick()
        enterPin("1234")
        assertEquals(1, shown.hiddenSettingsOpened)
        assertFalse(fragment.hiddenSettingsOpened > 0)
    }
}
