package ch.valneza.disco.ui.screens.refresh

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import ch.valneza.disco.DiscoApplication
import ch.valneza.disco.ui.screens.MainActivity
import ch.valneza.disco.ui.screens.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Session reset job: when the app comes back to the front after more than an hour in the background
 * (SessionResetTracker, on the process lifecycle), MainActivity hands over to RefreshActivity, which
 * starts the app again from the splash screen; after a short pause the main screen stays.
 */
@RunWith(RobolectricTestRunner::class)
class SessionResetTest {
    private val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry

    @After
    fun background() {
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
    }

    /** MainActivity goes to the background and comes back after [awayMillis]. */
    private fun comeBackAfter(awayMillis: Long): MainActivity {
        process.currentState = Lifecycle.State.CREATED
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        process.handleLifecycleEvent(Lifecycle.Event.ON_START)
        controller.pause().stop()
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        DiscoApplication.getApplicationComponent().provideSessionResetTracker().pausedAtMillis -= awayMillis
        process.handleLifecycleEvent(Lifecycle.Event.ON_START)
        controller.start().resume()
        return controller.get()
    }

    @Test
    fun longPauseStartsTheAppAgainFromTheSplash() {
        val main = comeBackAfter(61 * 60 * 1000L)
        assertTrue(main.isFinishing)
        val refresh = shadowOf(main).nextStartedActivity
        assertEquals(RefreshActivity::class.java.name, refresh.component?.className)

        val activity = Robolectric.buildActivity(RefreshActivity::class.java, refresh).setup().get()
        assertEquals(SplashActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun shortPauseKeepsTheMainScreen() {
        val main = comeBackAfter(59 * 60 * 1000L)
        assertFalse(main.isFinishing)
        assertEquals(null, shadowOf(main).nextStartedActivity)
    }
}
