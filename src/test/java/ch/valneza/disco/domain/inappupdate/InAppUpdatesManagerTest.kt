package ch.valneza.disco.domain.inappupdate

import android.app.Activity
import android.app.Application
import android.os.Looper
import ch.valneza.unity.domain.usecases.app.ApplicationStateManager
import ch.valneza.unity.firebase.events.data.FirebaseRemoteConfigPreferences
import ch.valneza.unitysdk.data.local.db.converter.ObjectToStringConverter
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * App update job: the update check asks Play's in-app update service; with no Play Store on this
 * device the check ends on its failure path (logged) and no update flow starts.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InAppUpdatesManagerTest {

    private val logged = mutableListOf<String>()
    private val tree = object : Timber.Tree() {
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            synchronized(logged) { logged.add(message) }
        }
    }

    @After
    fun tearDown() {
        Timber.uproot(tree)
    }

    @Test
    fun updateCheckWithoutPlayStoreEndsOnItsFailurePath() {
        Timber.plant(tree)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val manager = InAppUpdatesManager(
            activity, ApplicationStateManager(),
            FirebaseRemoteConfigPreferences(activity, ObjectToStringConverter(Gson()))
        )

        manager.checkForUpdates()

        val end = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(10)
        while (System.currentTimeMillis() < end && synchronized(logged) { logged.none { it.startsWith("In-app update failed") } }) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(logged.toString(), synchronized(logged) { logged.any { it.startsWith("In-app update failed") } })
        assertTrue(shadowOf(activity).nextStartedActivityForResult == null)
    }
}
