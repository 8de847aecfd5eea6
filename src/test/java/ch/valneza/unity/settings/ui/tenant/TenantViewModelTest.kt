package ch.valneza.unity.settings.ui.tenant

import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.navigation2.HiddenSettingsFragmentScreen
import app.settings.listeners.TenantSettingsFragment
import ch.valneza.disco.MainActivityRule
import ch.valneza.disco.R
import ch.valneza.disco.ui.screens.settings.HiddenSettingsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Tenant screen job from the start: in MainActivity the hidden settings' tenant row opens
 * TenantSettingsFragment, whose TenantViewModel (the app's graph) lists the tenants that the content
 * stand-in serves (GET tenants) with the stored one checked; choosing one stores it and goes back.
 */
@RunWith(RobolectricTestRunner::class)
class TenantViewModelTest {
    @get:Rule
    val screen = MainActivityRule()

    @Test
    fun tenantRowListsTheServedTenantsAndAChoiceIsStored() {
        val activity = screen.launch()
        val top = activity.topNavigatorController
        // where the settings' PIN dialog leads
        top.navigateTo(HiddenSettingsFragmentScreen(HiddenSettingsFragment()), true)
        screen.idle()
        val hidden = top.currentScreen!!.fragment as HiddenSettingsFragment
        hidden.preferenceUtils.tenantId = 7
        hidden.binding.tenantRow.performClick()
        screen.idle()

        val tenants = top.currentScreen!!.fragment
        assertTrue("screen: $tenants", tenants is TenantSettingsFragment)
        val list = tenants.requireView().findViewById<RecyclerView>(R.id.list)!!
        screen.idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val row = list.getChildAt(0)
        assertEquals("Disco", row.findViewById<TextView>(R.id.title)!!.text.toString())
        // tenant 7 is stored, so the served tenant 1 is not the current one
        assertEquals(false, row.findViewById<CheckBox>(R.id.checkBox)!!.isChecked)

        row.performClick()
        screen.idle()
        assertEquals(1, hidden.preferenceUtils.tenantId)
        assertTrue("screen: ${top.currentScreen}", top.currentScreen!!.fragment is HiddenSettingsFragment)
    }
}
