package app.settings

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.navigation2.SeventhFragmentScreen
import ch.brivetro.digital.BeagleNative
import ch.brivetro.digital.settings.SettingsActivity
import ch.valneza.disco.R
import ch.valneza.disco.ui.screens.MainActivity
import ch.valneza.disco.ui.screens.settings.HiddenSettingsFragment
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
 * The analytics SDK's settings screen from the start: in MainActivity the hidden settings' TDA debug
 * row starts SettingsActivity (the SDK that the app's initializers started), which lists the rows
 * SettingsModel builds; its dev-configuration switch moves the SDK between its production and dev
 * configuration.
 */
@RunWith(RobolectricTestRunner::class)
class SdkSettingsScreenTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun rowsAreListedAndTheDevSwitchMovesTheSdkToItsDevConfiguration() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val top = main.topNavigatorController
        // where the settings' PIN dialog leads
        top.navigateTo(SeventhFragmentScreen(HiddenSettingsFragment()), true)
        shadowOf(Looper.getMainLooper()).idle()
        (top.currentScreen!!.fragment as HiddenSettingsFragment).binding.hsfOpenTDADebugTextView.performClick()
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
