package ch.valneza.disco.domain.inappupdate

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.AppInitializer
import ch.valneza.disco.R
import ch.valneza.disco.assertApart
import ch.valneza.disco.layOutScreen
import ch.valneza.disco.tapCentre
import ch.valneza.disco.misc.appintializers.jetpackappstartup.FirebaseInitializer
import ch.valneza.disco.ui.screens.MainActivity
import ch.valneza.unity.appreview.ui.AppReviewPromptDialogFragment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.DefaultsXmlParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import timber.log.Timber

/**
 * Remote Config messages ("showAlertConfig*") checked when MainActivity comes to the front
 * (DiscoFirebaseEventsController -> LocalAppEventsTracker -> FirebaseAlertManager): an in-app update
 * message starts Play's update check, which with no Play Store on this device ends on its failure
 * path; a "board_review" message opens the app review prompt.
 */
@RunWith(RobolectricTestRunner::class)
class InAppUpdatesManagerTest {
    private val app = RuntimeEnvironment.getApplication()
    private var controller: ActivityController<MainActivity>? = null
    private val logged = mutableListOf<String>()
    private val tree = object : Timber.Tree() {
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            synchronized(logged) { logged.add(message) }
        }
    }

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        if (tree in Timber.forest()) Timber.uproot(tree)
    }

    /**
     * Starts MainActivity with one more Remote Config message (on a device the manifest's startup
     * provider sets the Remote Config defaults first) and brings the app to the front, as the
     * process lifecycle reports it (ProcessLifecycleOwner; one per JVM here, so it is set back first).
     */
    private fun startWithMessage(key: String, message: String): MainActivity {
        AppInitializer.getInstance(app).initializeComponent(FirebaseInitializer::class.java)
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(
            DefaultsXmlParser.getDefaultsFromXml(app, R.xml.remote_config_defaults) + (key to message)
        )
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        process.currentState = Lifecycle.State.CREATED
        val activity = Robolectric.buildActivity(MainActivity::class.java).also { controller = it }.setup().get()
        process.handleLifecycleEvent(Lifecycle.Event.ON_START)
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun updateMessageChecksForAnUpdateAndEndsOnItsFailurePath() {
        Timber.plant(tree)
        val activity = startWithMessage("showAlertConfig_InAppUpdate", "{\"predicate\":\"1 == 1\",\"appUpdate\":\"1\",\"blocking\":\"1\"}")

        assertTrue(activity.inAppUpdatesManager.updateFlowRequested)
        assertTrue(activity.inAppUpdatesManager.isFullscreenUpdate)
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end && synchronized(logged) { logged.none { it.startsWith("In-app update failed") } }) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(logged.toString(), synchronized(logged) { logged.any { it.startsWith("In-app update failed") } })
        assertNull(shadowOf(activity).nextStartedActivityForResult)
    }

    @Test
    fun reviewMessageOpensTheReviewPromptWhichLeadsToTheStore() {
        val activity = startWithMessage("showAlertConfig_Review", "{\"predicate\":\"1 == 1\",\"type\":\"board_review\"}")

        val prompt = activity.supportFragmentManager.findFragmentByTag(AppReviewPromptDialogFragment.TAG)
        assertTrue("prompt: $prompt", prompt is AppReviewPromptDialogFragment)
        val view = prompt!!.requireView()
        layOutScreen((prompt as AppReviewPromptDialogFragment).requireDialog().window!!.decorView)
        val ids = listOf(R.id.fpCloseImageView, R.id.fpAppReviewState1, R.id.fpCloseButton, R.id.fpActionButton)
        assertApart(*ids.map { view.findViewById<View>(it)!! }.toTypedArray())
        // a reader's tap on "Rate now"
        tapCentre(view.findViewById(R.id.fpActionButton)!!)

        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertTrue(store.dataString, store.dataString!!.endsWith("id=${app.packageName}"))
        assertNull(activity.supportFragmentManager.findFragmentByTag(AppReviewPromptDialogFragment.TAG))
    }
}
