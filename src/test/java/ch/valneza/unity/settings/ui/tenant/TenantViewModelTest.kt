package ch.valneza.unity.settings.ui.tenant

import android.os.Looper
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.navigation2.SeventhFragmentScreen
import app.settings.listeners.TenantSettingsFragment
import ch.valneza.contentserver.ContentServer
import ch.valneza.disco.R
import ch.valneza.disco.ui.screens.MainActivity
import ch.valneza.disco.ui.screens.settings.HiddenSettingsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Tenant screen job from the start: in MainActivity the hidden settings' tenant row opens
 * TenantSettingsFragment, whose TenantViewModel (the app's graph) lists the tenants that the content
 * stand-in serves (GET tenants) with the stored one checked; choosing one stores it and goes back.
 */
@RunWith(RobolectricTestRunner::class)
class TenantViewModelTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = contentServer()
    private var controller: ActivityController<MainActivity>? = null

    /** The content stand-in on content_base_url's port; other test runs on this machine may hold it a while. */
    private fun contentServer(): ContentServer {
        repeat(300) {
            try {
                return ContentServer(app.assets.open(ContentServer.DATA_ASSET), ContentServer.DEFAULT_PORT, 10).start()
            } catch (e: java.net.BindException) {
                Thread.sleep(200)
            }
        }
        error("port ${ContentServer.DEFAULT_PORT} stays taken")
    }

    @After
    fun stop() {
        controller?.pause()?.stop()?.destroy()
        server.stop()
    }

    private fun idleUntil(done: () -> Boolean) {
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun tenantRowListsTheServedTenantsAndAChoiceIsStored() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).also { controller = it }.setup().get()
        val top = activity.topNavigatorController
        // where the settings' PIN dialog leads
        top.navigateTo(SeventhFragmentScreen(HiddenSettingsFragment()), true)
        shadowOf(Looper.getMainLooper()).idle()
        val hidden = top.currentScreen!!.fragment as HiddenSettingsFragment
        hidden.preferenceUtils.tenantId = 7
        hidden.binding.tenantRow.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val tenants = top.currentScreen!!.fragment
        assertTrue("screen: $tenants", tenants is TenantSettingsFragment)
        val list = tenants.requireView().findViewById<RecyclerView>(R.id.list)!!
        idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val row = list.getChildAt(0)
        assertEquals("Disco", row.findViewById<TextView>(R.id.title)!!.text.toString())
        // tenant 7 is stored, so the served tenant 1 is not the current one
        assertEquals(false, row.findViewById<CheckBox>(R.id.checkBox)!!.isChecked)

        row.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, hidden.preferenceUtils.tenantId)
        assertTrue("screen: ${top.currentScreen}", top.currentScreen!!.fragment is HiddenSettingsFragment)
    }
}
