package ch.valneza.unity.settings.ui

import android.content.Intent
import android.content.res.Configuration
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import ch.valneza.disco.DiscoApplication
import ch.valneza.disco.MainActivityRule
import ch.valneza.disco.R
import ch.valneza.disco.ui.screens.MainActivity
import ch.valneza.disco.ui.screens.main.MainFragment
import ch.valneza.disco.ui.screens.menu.MenuFragment
import ch.valneza.disco.ui.screens.settings.HiddenSettingsFragment
import ch.valneza.disco.ui.screens.settings.SettingsFragment
import ch.valneza.disco.ui.screens.splash.SplashActivity
import ch.valneza.unitystory.ui.UnityWebView
import com.jakewharton.processphoenix.ProcessPhoenix
import ch.valneza.unity.settings.misc.utils.UnitySettingsPreferenceUtils
import ch.valneza.unity.disco.base.data.local.DiscoPreferences
import androidx.startup.AppInitializer
import ch.valneza.disco.misc.appintializers.jetpackappstartup.FirebaseInitializer
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Settings job from the start: MainActivity (real application and graph) opens the menu from the
 * main screen's toolbar and the settings from the menu's settings row; the rows (text size, version,
 * support e-mail, dark mode, hidden settings) then work through the app's own preferences and Remote
 * Config defaults (hiddenSettingsPin in remote_config_defaults); the content stand-in serves the
 * story that shows the chosen text size.
 */
@RunWith(RobolectricTestRunner::class)
class UnitySettingsFragmentTest {
    private val app = RuntimeEnvironment.getApplication() as DiscoApplication

    @get:Rule
    val screen = MainActivityRule()
    private val controller get() = screen.controller

    /**
     * On a device the manifest's startup provider (androidx.startup) runs FirebaseInitializer, which
     * sets the Remote Config defaults; Robolectric starts no content provider, so it is run here.
     */
    @Before
    fun startupInitializer() {
        AppInitializer.getInstance(app).initializeComponent(FirebaseInitializer::class.java)
    }

    @After
    fun stop() {
        // the night mode is a per-process setting
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun openSettings(): SettingsFragment {
        val activity = screen.launch()
        val top = activity.topNavigatorController
        val main = top.currentScreen!!.fragment as MainFragment
        main.binding!!.fmToolbarView.menuImage.performClick()
        idle()
        val menu = top.currentScreen!!.fragment as MenuFragment
        menu.binding!!.fmSettingsButton.performClick()
        idle()
        val settings = top.currentScreen!!.fragment
        assertTrue("screen: $settings", settings is SettingsFragment)
        return settings as SettingsFragment
    }

    private fun enterPin(pin: String) {
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val container = dialog.findViewById<FrameLayout>(androidx.appcompat.R.id.custom)!!
        ((container.getChildAt(0) as ViewGroup).getChildAt(0) as EditText).setText(pin)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
    }

    @Test
    fun menuOpensSettingsWithTextSizeVersionAndSupportEmail() {
        val settings = openSettings()
        val seekBar = settings.binding.sfTextSizeContainer.ifssTextSizeSeekBar
        seekBar.progress = 3
        assertEquals(4, settings.unityPreferenceUtils.getStoryDetailsFontSize())
        // dragged to the end: the largest of the five sizes
        seekBar.progress = 100
        assertEquals(5, settings.unityPreferenceUtils.getStoryDetailsFontSize())
        val version = settings.unityDomainConfig
        assertEquals("${version.appVersionName}.${version.appVersionCode}", settings.binding.sfVersionTextView.text.toString())

        // no external storage here for the log file, so the support e-mail goes without it
        settings.binding.sfImpressumEmailView.performClick()
        val chooser = shadowOf(controller!!.get()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val email = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, email.action)
        assertEquals("mailto:", email.dataString)
        assertEquals("${version.appName} Android", email.getStringExtra(Intent.EXTRA_SUBJECT))

        // the story page is set in that size, which its styles know
        controller!!.get().topNavigatorController.openStoryDetails("2001")
        val webView = { controller!!.get().topNavigatorController.currentScreen?.fragment?.view
            ?.findViewById<UnityWebView>(ch.valneza.unitystory.R.id.webView) }
        screen.idleUntil { webView()?.let { shadowOf(it).lastLoadDataWithBaseURL } != null }
        val html = shadowOf(webView()).lastLoadDataWithBaseURL!!.data
        assertTrue(html, html.contains("<body class=\"font-size-5 ") && html.contains(".font-size-5 {"))
    }

    @Test
    fun darkModeSwitchStoresTheChoiceAndRestartsTheScreen() {
        val settings = openSettings()
        val activity = controller!!.get()
        settings.binding.sfDarkModeSwitch.isChecked = true

        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertTrue(DiscoPreferences(app).isNightModeEnable)
        assertTrue(activity.isFinishing)
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    @Config(qualifiers = "night")
    fun fromAndroid10OnTheAppFollowsTheSystemsDarkMode() {
        val settings = openSettings()

        assertEquals(View.GONE, settings.binding.sfDarkModeSwitch.visibility)
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode())
        val uiMode = controller!!.get().resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        assertEquals(Configuration.UI_MODE_NIGHT_YES, uiMode)
    }

    private fun assertLabelled(vararg views: TextView) = views.forEach { assertTrue("${it.id}", it.text.isNotEmpty()) }

    @Test
    fun hiddenSettingsOpenOnlyWithTheRemotePin() {
        UnitySettingsPreferenceUtils(app).setHiddenSettingsShown(true)
        val settings = openSettings()
        assertEquals(View.VISIBLE, settings.binding.sfHiddenSettingsView.visibility)
        with(settings.binding) {
            assertLabelled(sfDarkModeSwitch, sfTitleTextView, sfHiddenSettingsView, sfImpressumEmailView,
                sfPushSettingsView, sfTextSizeSettingsView, sfVersionTextView)
        }

        settings.binding.sfHiddenSettingsView.performClick()
        enterPin("0000")
        assertEquals("Wrong pin", ShadowToast.getTextOfLatestToast())
        assertTrue(controller!!.get().topNavigatorController.currentScreen!!.fragment is SettingsFragment)

        settings.binding.sfHiddenSettingsView.performClick()
        enterPin("1234")
        val shown = controller!!.get().topNavigatorController.currentScreen!!.fragment
        assertTrue("screen: $shown", shown is HiddenSettingsFragment)
        with((shown as HiddenSettingsFragment).binding) {
            assertLabelled(adpreviewTitle, fhsDebugStatsTextView, fhsDisplayedAlertsTextView, hsfBbwSwitch,
                hsfChangeSessionIdSwitch, hsfEventLoggerSwitch, hsfNowActivePlayerTextView, hsfOpenLoginDebugTextView,
                hsfOpenTDADebugTextView, hsfPaywallIGRSwitch, hsfMelsadexSwitch, hsfUseDemoApiSwitch,
                hsfUseStagingApiSwitch, hsfUseTestUserSwitch, languageTitle, tenantTitle, tenantValue, testCategorySwitcher)

            // a switch that needs a restart starts the app again through its launcher, the splash
            testCategorySwitcher.isChecked = !testCategorySwitcher.isChecked
        }
        val rebirth = shadowOf(controller!!.get()).nextStartedActivity
        val declared = app.packageManager.resolveActivity(rebirth, 0)?.activityInfo
        assertEquals(ProcessPhoenix::class.java.name, declared?.name)
        assertEquals("${app.packageName}:phoenix", declared?.processName)
        val next = rebirth.getParcelableArrayListExtra<Intent>("phoenix_restart_intents")!!.single()
        assertEquals(SplashActivity::class.java.name, next.component?.className)
    }
}
