package app.settings

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.navigation2.HiddenSettingsFragmentScreen
import ch.brivetro.digital.BeagleNative
import ch.brivetro.digital.settings.SettingsActivity
import ch.valneza.disco.R
import ch.valneza.disco.ui.screens.MainActivity
import ch.valneza.disco.ui.screens.settings.HiddenSettingsFragment
import ch.valneza.disco.ui.screens.settings.debug.DisplayedAlertsDebugActivity
import ch.valneza.disco.ui.screens.settings.debug.StatsDebugActivity
import ch.valneza.unity.firebase.events.data.FirebaseRemoteConfigPreferences
import ch.valneza.unitysdk.data.local.db.converter.ObjectToStringConverter
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The debug screens of the hidden settings, from the start (MainActivity): the stats screen lists
 * the local event counters; the displayed-alerts screen lists the Remote Config alerts marked as
 * shown and deletes one; the analytics SDK's settings screen (SettingsActivity, the SDK that the
 * app's initializers started) lists the rows SettingsModel builds, and its dev-configuration switch
 * moves the SDK between its production and dev configuration.
 */
@RunWith(RobolectricTestRunner::class)
class SdkSettingsScreenTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun hiddenSettings(main: MainActivity): HiddenSettingsFragment {
        val top = main.topNavigatorController
        // where the settings' PIN dialog leads
        top.navigateTo(HiddenSettingsFragmentScreen(HiddenSettingsFragment()), true)
        shadowOf(Looper.getMainLooper()).idle()
        return top.currentScreen!!.fragment as HiddenSettingsFragment
    }

    @Test
    fun statsAndDisplayedAlertsScreensShowTheLocalEvents() {
        FirebaseRemoteConfigPreferences(app, ObjectToStringConverter(Gson())).addDisplayedKey("showAlertConfig_Review")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val hidden = hiddenSettings(main)

        hidden.binding.fhsDebugStatsTextView.performClick()
        val stats = Robolectric.buildActivity(StatsDebugActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val text = stats.findViewById<TextView>(R.id.adsStatsTextView)!!.text.toString()
        assertTrue(text, text.contains("app_open = "))

        hidden.binding.fhsDisplayedAlertsTextView.performClick()
        val alerts = Robolectric.buildActivity(DisplayedAlertsDebugActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val list = alerts.findViewById<RecyclerView>(R.id.adaRecyclerView)!!
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val row = list.getChildAt(0)
        assertEquals("showAlertConfig_Review", row.findViewById<TextView>(R.id.idarName)!!.text.toString())
        // deleting the mark lets the alert be shown again
        row.findViewById<View>(R.id.idarDeleteButton)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, list.adapter!!.itemCount)
        assertFalse(FirebaseRemoteConfigPreferences(app, ObjectToStringConverter(Gson())).contains("showAlertConfig_Review"))
    }

    @Test
    fun rowsAreListedAndTheDevSwitchMovesTheSdkToItsDevConfiguration() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        hiddenSettings(main).binding.hsfOpenTDADebugTextView.performClick()
        val started = shadowOf(main).nextStartedActivity
        assertEquals(SettingsActivity::class.java.name, started.component?.className)
        val activity = Robolectric.buildActivity(SettingsActivity::class.java, started).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.tsadRecyclerView)!!
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        val adapter = list.adapter as SettingsActivity.SettingsAdapter
        val labels = adapter.items.map { it.label }
        assertEquals("Dev configuration", labels[0])
        assertTrue(labels.toString(), labels.any { it.startsWith("ClientRef: ") })
        assertTrue(labels.toString(), labels.any { it.startsWith("App id: ") })

        val toggle = list.findViewHolderForAdapterPosition(0) as SettingsActivity.SwitchRowViewHolder
        assertFalse(toggle.switchView.isChecked)
        // The dev switch moves the SDK to the dev configuration (tda_sdk_dev_base_url) and the
        // rows are rebuilt to name its URL; switching back returns to the production one.
        toggle.switchView.isChecked = true
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(BeagleNative.isDevConfigurationActivated())
        val devRows = (list.adapter as SettingsActivity.SettingsAdapter).items.map { it.label }
        assertTrue(devRows.toString(), devRows.any { it.startsWith("SDK config: ") && it.contains(app.getString(R.string.tda_sdk_dev_base_url).removePrefix("http://")) })

        list.layout(0, 0, 1080, 4000)
        val devToggle = list.findViewHolderForAdapterPosition(0) as SettingsActivity.SwitchRowViewHolder
        assertTrue(devToggle.switchView.isChecked)
        devToggle.switchView.isChecked = false
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(BeagleNative.isDevConfigurationActivated())
    }
}
