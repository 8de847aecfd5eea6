package ch.valneza.unity.firebase.events

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.DialogFragment
import androidx.startup.AppInitializer
import app.di2.ActivityComponentImpl
import app.lifecycle.ProcessLifecycleHost
import ch.valneza.disco.DiscoApplication
import ch.valneza.disco.R
import ch.valneza.disco.misc.appintializers.jetpackappstartup.FirebaseInitializer
import ch.valneza.disco.ui.screens.MainActivity
import ch.valneza.disco.ui.screens.splash.SplashActivity
import ch.valneza.unity.firebase.events.data.FirebaseRemoteConfigPreferences
import ch.valneza.unity.firebase.events.data.LocalEventsPreferences
import ch.valneza.unity.firebase.events.domain.LocalAppEventsTracker
import ch.valneza.unity.firebase.events.misc.ExpressionUtils
import ch.valneza.unity.firebase.events.misc.LocalAppEventsUtils
import ch.valneza.unity.firebase.events.model.FirebaseConfigMessage
import ch.valneza.unity.firebase.events.model.FirebaseKeyMessageObject
import ch.valneza.unity.location.prompt.ui.LocationPromptDialogFragment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.DefaultsXmlParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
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
 * The remote-config message rules of the in-app messaging job, as the main screen's graph holds
 * them: which message a place shows, evaluated against the app events tracked locally (the app
 * opens of the running app) and the app's own status (logged out). Remote Config holds a message due
 * at the first app open (the location prompt): it shows when MainActivity opens, once.
 */
@RunWith(RobolectricTestRunner::class)
class LocalAppEventsRulesTest {

    private lateinit var main: ActivityController<MainActivity>
    private lateinit var remotePrefs: FirebaseRemoteConfigPreferences
    private lateinit var eventsPrefs: LocalEventsPreferences
    private lateinit var utils: LocalAppEventsUtils
    private lateinit var expressions: ExpressionUtils

    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication() as DiscoApplication
        // Remote Config also serves a message for the third app open of the week
        AppInitializer.getInstance(app).initializeComponent(FirebaseInitializer::class.java)
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(DefaultsXmlParser.getDefaultsFromXml(app, R.xml.remote_config_defaults) +
            (LocalAppEventsTracker.LOCATION_ALERT_KEY to "{\"type\":\"board_location\",\"predicate\":\"app_open >= 1\"}") +
            ("showAlertConfig_Frequent" to "{\"title\":\"Welcome back\",\"message\":\"Third visit\",\"predicate\":\"count_app_opened_last_week >= 3\",\"button_label\":\"OK\"}"))
        ProcessLifecycleHost.attachStarted(app)
        val splash = Robolectric.buildActivity(SplashActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup()
        idle(7)
        main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash.get()).nextStartedActivity).setup()
        splash.pause().stop().destroy()
        idle(1)
        val graph = main.get().activityComponent as ActivityComponentImpl
        remotePrefs = graph.firebaseRemoteConfigPreferencesProvider.get()
        eventsPrefs = graph.localEventsPreferencesProvider.get()
        utils = graph.localAppEventsUtilsProvider.get()
        expressions = graph.expressionUtilsProvider.get()
    }

    private fun message(key: String, predicate: String?) = FirebaseKeyMessageObject().apply {
        this.key = key
        firebaseConfigMessage = FirebaseConfigMessage().apply { this.predicate = predicate }
    }

    @Test
    fun theMessageDueAtTheFirstOpenShowsOnce() {
        val prompt = { main.get().supportFragmentManager.findFragmentByTag(LocationPromptDialogFragment.TAG) as DialogFragment? }
        prompt()!!.dismiss()
        main.pause().stop()
        idle(1)
        main.restart().resume()
        idle(1)
        assertNull(prompt())
    }

    @Test
    fun placeShowsFirstMessageWhosePredicateHoldsOnTrackedEvents() {
        // A second app open: to the background and back.
        main.pause().stop()
        idle(1)
        main.restart().resume()
        idle(1)
        val loggedIn = message("logged_in", "login == 1")
        val frequent = message("frequent", "login == 0 && count_app_opened_last_week >= 2")
        val places = mapOf("app_open" to linkedSetOf(loggedIn, frequent))

        assertSame(frequent, expressions.searchEventsForPlace(places, "app_open"))
        // The message whose condition failed is dropped from the place.
        assertEquals(listOf(frequent), places["app_open"]!!.toList())
    }

    @Test
    fun aCountBasedMessageShowsOnTheOpenThatReachesItsCount() {
        val alerts = (main.get().activityComponent as ActivityComponentImpl).firebaseAlertManagerProvider.get()
        // the second and third app opens: to the background and back
        val shown = (2..3).map {
            main.pause().stop()
            idle(1)
            main.restart().resume()
            idle(1)
            alerts.isShowing()
        }
        assertEquals(listOf(false, true), shown)
    }

    @Test
    fun displayedUnboundAndMissingPredicatesAreDropped() {
        remotePrefs.addDisplayedKey("shown")
        val places = mapOf("app_open" to linkedSetOf(
            message("shown", "1 == 1"),
            message("unbound", "no_such_event > 0"),
            message("missing", null)))

        assertNull(expressions.searchEventsForPlace(places, "app_open"))
        assertEquals(0, places["app_open"]!!.size)
        assertNull(expressions.searchEventsForPlace(places, "other_place"))
    }

    @Test
    fun appOpenCountSumsOnlyTheNewestDaysOfThePeriod() {
        val days = sortedMapOf<String, Int>()
        (1..10).forEach { days["202401%02d".format(it)] = it }
        // The 7 newest days: 4 + 5 + ... + 10.
        assertEquals(49, utils.getCountForPeriod(days, utils.WEEK))
        assertEquals(55, utils.getCountForPeriod(days, utils.MONTH))
        assertEquals(0, utils.getCountForPeriod(null, utils.WEEK))
    }
}
