package ch.valneza.disco

import android.content.Intent
import android.os.Looper
import app.init.UrlParamInterceptor
import app.logging.CrashesLogTree
import ch.valneza.disco.ui.screens.MainActivity
import ch.valneza.disco.ui.screens.splash.SplashActivity
import ch.valneza.unity.disco.base.data.local.AppStatusPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import timber.log.Timber
import java.time.Duration

/**
 * The start of the program: the real Application (DiscoApplication, from the manifest) builds its
 * graph and runs its initializers; the launcher activity hands on to MainActivity.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    private val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)

    @Test
    fun applicationRunsItsInitializers() {
        val app = RuntimeEnvironment.getApplication() as DiscoApplication

        assertEquals(9, app.initializers.initializers.size)
        // TimberInitializer and UrlParamsInitializer have run
        assertTrue(Timber.forest().any { it is CrashesLogTree })
        val urlParams = DiscoApplication.getApplicationComponent().provideUrlParamsProcessor()
        assertTrue(urlParams.urlParamProcessorInterceptor is UrlParamInterceptor)
    }

    @Test
    fun splashStartsMainActivityOnFreshInstall() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch.putExtra("from", "test"))
            .setup().get()
        // device tracking answers, or the 7 s fallback fires
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7))

        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)
        assertTrue(next.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)
        assertEquals("test", next.getStringExtra("from"))
        assertTrue(splash.isFinishing)
        // the main activity is started once, not again by the fallback
        assertEquals(null, shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun afterAnUpdateSplashSkipsDeviceTracking() {
        val app = RuntimeEnvironment.getApplication() as DiscoApplication
        AppStatusPreferences(app).previousAppVersionCode = 1

        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()

        // started at once from onCreate, before any tracking answer or timeout
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)
        assertEquals(null, next.getStringExtra("FIRST_START_TRACK_RESULT"))
    }
}
