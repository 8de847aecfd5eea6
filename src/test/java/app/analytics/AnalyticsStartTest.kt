package app.analytics

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import app.lifecycle.ProcessLifecycleHost
import app.navigation2.BookmarksFragmentScreen
import app.navigation2.SettingsFragmentScreen
import ch.brivetro.digital.BeagleNative
import ch.brivetro.trackingserver.TrackingServer
import ch.valneza.disco.DiscoApplication
import ch.valneza.disco.ui.screens.MainActivity
import ch.valneza.disco.ui.screens.bookmark.BookmarksFragment
import ch.valneza.disco.ui.screens.settings.SettingsFragment
import ch.valneza.disco.ui.screens.splash.SplashActivity
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * The app's own trackers from the start: the launcher activity hands on to MainActivity, the
 * analytics SDK (started by the graph's UnityBrivetroManager) sends its batches to the tracking
 * stand-in at the port of res/values/tda_sdk_config.xml, and Firebase Analytics gets the app open
 * and the screen views of the screens the app opens.
 */
@RunWith(RobolectricTestRunner::class)
class AnalyticsStartTest {

    private val app = RuntimeEnvironment.getApplication() as DiscoApplication
    private val firebase = FirebaseAnalytics.getInstance(app)
    private val firebaseBefore = firebase.events.size
    private lateinit var server: TrackingServer

    @Before
    fun setUp() {
        ProcessLifecycleHost.attachStarted(app)
        server = TrackingServer(8766).apply { start() }
    }

    @After
    fun tearDown() = server.stop()

    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    private fun startApp(): ActivityController<MainActivity> {
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup()
        idle(7)
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash.get()).nextStartedActivity).setup()
        splash.pause().stop().destroy()
        idle(1)
        return main
    }

    private fun firebaseEvents(name: String): List<Bundle> =
        synchronized(firebase) { firebase.events.drop(firebaseBefore).filter { it.key == name }.map { it.value } }

    @Test
    fun appActivationIsSentToTheTrackingServerWhenTheAppComesBack() {
        val main = startApp()
        // To the background and back: the SDK sends what it has kept when the app is in front again.
        main.pause().stop()
        idle(1)
        main.restart().resume()
        idle(1)

        val batch = server.nextBatch("appActivated", BeagleNative.getClientRef(), 10000)
        assertNotNull("no appActivated batch from this installation", batch)
        assertTrue(batch!!.body, batch.body.contains("\"appId\":\"disco-android\""))
    }

    @Test
    fun freshInstallIsTrackedAsAppOpenOnce() {
        val main = startApp()

        val opens = firebaseEvents("app_open")
        assertEquals(1, opens.size)
        assertEquals("first_install", opens[0].getString("event_action"))
        assertEquals("app_start_normal", opens[0].getString("event_label"))
        assertEquals("logged_out", firebase.userProperties["login_status"])

        // Back from the background it is an app open again, now a resume.
        main.pause().stop()
        idle(1)
        main.restart().resume()
        idle(2)
        val again = firebaseEvents("app_open")
        assertEquals(2, again.size)
        assertEquals("app_open", again[1].getString("event_action"))
        assertEquals("app_resume_background", again[1].getString("event_label"))
    }

    @Test
    fun settingsOpenedFromTheMenuAreAScreenView() {
        val main = startApp()
        main.get().topNavigatorController.navigateTo(SettingsFragmentScreen(SettingsFragment()), true)
        idle(1)

        val views = firebaseEvents("custom_screen_view")
        assertEquals(listOf("settings"), views.map { it.getString("custom_screen_name") })
        assertEquals("list", views[0].getString("pagetype"))
    }

    @Test
    fun backToTheRootAcrossScreensReportsNoScreenLeftBehind() {
        val main = startApp()
        val top = main.get().topNavigatorController
        top.navigateTo(SettingsFragmentScreen(SettingsFragment()), true)
        idle(1)
        top.navigateTo(BookmarksFragmentScreen(BookmarksFragment()), true)
        idle(1)
        val shown = firebaseEvents("custom_screen_view").map { it.getString("custom_screen_name") }

        top.popToRoot()
        idle(1)

        assertEquals(shown, firebaseEvents("custom_screen_view").map { it.getString("custom_screen_name") })
    }
}
