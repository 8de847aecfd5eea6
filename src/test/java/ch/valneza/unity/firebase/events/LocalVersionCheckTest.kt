package ch.valneza.unity.firebase.events

import android.content.DialogInterface
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.startup.AppInitializer
import app.di2.ActivityComponentImpl
import app.lifecycle.ProcessLifecycleHost
import ch.valneza.disco.DiscoApplication
import ch.valneza.disco.R
import ch.valneza.disco.misc.appintializers.jetpackappstartup.FirebaseInitializer
import ch.valneza.disco.ui.screens.MainActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.DefaultsXmlParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The forced-update alert of the app update job: each time MainActivity comes to the front, its
 * DiscoFirebaseEventsController has LocalVersionCheckFirebaseEvent compare the app's version (the
 * manifest's 1.0, as AppUpdateInitializer stored it) with Remote Config's fetched
 * minValidAppVersionAndroid, and FirebaseAlertManager shows showAlertConfig_UpdateApp while the app
 * is older.
 */
@RunWith(RobolectricTestRunner::class)
class LocalVersionCheckTest {

    private val app = RuntimeEnvironment.getApplication() as DiscoApplication
    private lateinit var main: ActivityController<MainActivity>

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /** Starts the app on the shipped Remote Config defaults: no alert. */
    private fun start() {
        ProcessLifecycleHost.attachStarted(app)
        AppInitializer.getInstance(app).initializeComponent(FirebaseInitializer::class.java)
        // App Startup runs its initializer once per process; a new application gets the defaults again.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.remote_config_defaults)
        main = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        assertFalse(alertShowing())
    }

    @After
    fun tearDown() {
        main.pause().stop().destroy()
        idle()
    }

    private fun alertShowing() =
        (main.get().activityComponent as ActivityComponentImpl).firebaseAlertManagerProvider.get().isShowing()

    /** Remote Config fetches this minimum version and update alert; the app goes to the background and comes back. */
    private fun reopenWithMinimum(version: String): Boolean {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(
            DefaultsXmlParser.getDefaultsFromXml(app, R.xml.remote_config_defaults) + mapOf(
                "minValidAppVersionAndroid" to version,
                "showAlertConfig_UpdateApp" to "{\"title\":\"Update\",\"message\":\"Please update the app\",\"predicate\":\"1 == 1\",\"button_label\":\"OK\",\"blocking\":\"1\"}"))
        main.pause().stop()
        idle()
        main.restart().resume()
        idle()
        return alertShowing()
    }

    @Test
    fun anOlderAppGetsTheUpdateAlertEachTimeItComesToTheFront() {
        start()
        assertTrue(reopenWithMinimum("1.1"))
        val alert = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Please update the app", alert.findViewById<TextView>(android.R.id.message)!!.text.toString())
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertFalse(alertShowing())
        assertTrue(reopenWithMinimum("1.1"))
    }

    @Test
    fun theSameOrANewerAppOrAnotherlyShapedMinimumGetsNoAlert() {
        start()
        for (minimum in listOf("1.0", "0.9", "1.0.1")) assertFalse(minimum, reopenWithMinimum(minimum))
    }
}
