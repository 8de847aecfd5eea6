package ch.valneza.unity.ui.connectivity

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import ch.valneza.disco.ui.screens.MainActivity
import ch.valneza.disco.ui.screens.offlinePrompt.OfflinePromptFragment
import ch.valneza.unity.domain.usecases.app.ApplicationStateManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo

/**
 * Offline prompt job: in MainActivity (the real application and graph) losing the network opens the
 * offline prompt, which closes itself when the network is back; the connectivity receiver publishes
 * only real changes of the network state and checks the state at once when the app comes to the
 * foreground.
 */
@RunWith(RobolectricTestRunner::class)
class NetworkChangeReceiverTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    private val connectivity = shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)

    private fun setOnline(online: Boolean) {
        connectivity.setActiveNetworkInfo(
            if (online) ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED
            ) else null
        )
    }

    @Test
    fun publishesOnlyChanges() {
        val receiver = NetworkChangeReceiver(NetworkUtils(app), app, ApplicationStateManager())
        val published = mutableListOf<Boolean>()
        receiver.networkStateChanged.observeForever { published.add(it) }

        val looper = shadowOf(Looper.getMainLooper())
        setOnline(false)
        receiver.onReceive(app, null) // starts as offline: no change
        looper.idle()
        setOnline(true)
        receiver.onReceive(app, null)
        looper.idle()
        receiver.onReceive(app, null) // same state again
        looper.idle()
        setOnline(false)
        receiver.onReceive(app, null)
        looper.idle()

        assertEquals(listOf(true, false), published)
        assertEquals(false, receiver.connectivityChannel.valueOrNull)
    }

    @Test
    fun registersAndChecksOnResume() {
        setOnline(true)
        val stateManager = ApplicationStateManager().apply { isAppResumed = true }
        val receiver = NetworkChangeReceiver(NetworkUtils(app), app, stateManager)
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(shadowOf(app).registeredReceivers.any { it.broadcastReceiver === receiver })
        assertEquals(true, receiver.networkStateChanged.value)
    }

    @Test
    fun offlinePromptOpensWhenTheNetworkIsLostAndClosesWhenItIsBack() {
        setOnline(true)
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        process.currentState = Lifecycle.State.CREATED
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // the app comes to the front (the process lifecycle, one per JVM here)
        process.handleLifecycleEvent(Lifecycle.Event.ON_START)
        val looper = shadowOf(Looper.getMainLooper())
        looper.idle()
        val fragments = controller.get().supportFragmentManager
        assertEquals(null, fragments.findFragmentByTag("offline_prompt"))

        setOnline(false)
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        looper.idle()
        val prompt = fragments.findFragmentByTag("offline_prompt") as OfflinePromptFragment
        assertTrue(prompt.dialog!!.isShowing)

        setOnline(true)
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        looper.idle()
        assertFalse(prompt.dialog?.isShowing == true)
        controller.pause().stop().destroy()
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
    }
}
