package ch.valneza.unity.firebase.events

import android.app.Application
import ch.valneza.unity.firebase.events.data.FirebaseRemoteConfigPreferences
import ch.valneza.unity.firebase.events.data.LocalEventsPreferences
import ch.valneza.unity.firebase.events.domain.appStatusProvider.AppStatusProvider
import ch.valneza.unity.firebase.events.misc.ExpressionUtils
import ch.valneza.unity.firebase.events.misc.LocalAppEventsUtils
import ch.valneza.unity.firebase.events.model.AppStatusParameters
import ch.valneza.unity.firebase.events.model.FirebaseConfigMessage
import ch.valneza.unity.firebase.events.model.FirebaseKeyMessageObject
import ch.valneza.unitysdk.data.local.db.converter.ObjectToStringConverter
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The remote-config message rules of the in-app messaging job: which message a place shows,
 * evaluated against the locally tracked app events.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocalAppEventsRulesTest {

    private val status = AppStatusParameters()
    private lateinit var remotePrefs: FirebaseRemoteConfigPreferences
    private lateinit var eventsPrefs: LocalEventsPreferences
    private lateinit var utils: LocalAppEventsUtils
    private lateinit var expressions: ExpressionUtils

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        val converter = ObjectToStringConverter(Gson())
        remotePrefs = FirebaseRemoteConfigPreferences(app, converter)
        eventsPrefs = LocalEventsPreferences(app, converter)
        utils = LocalAppEventsUtils(remotePrefs, eventsPrefs, object : AppStatusProvider {
            override fun provideAppStatus() = status
        }, app)
        expressions = ExpressionUtils(utils, remotePrefs)
    }

    private fun message(key: String, predicate: String?) = FirebaseKeyMessageObject().apply {
        this.key = key
        firebaseConfigMessage = FirebaseConfigMessage().apply { this.predicate = predicate }
    }

    @Test
    fun placeShowsFirstMessageWhosePredicateHoldsOnTrackedEvents() {
        status.isUserLoggedIn = true
        repeat(2) { eventsPrefs.increaseAppOpenCountPerDay(utils.getCurrentDateString()) }
        val loggedOut = message("logged_out", "login == 0")
        val frequent = message("frequent", "login == 1 && count_app_opened_last_week >= 2")
        val places = mapOf("app_open" to linkedSetOf(loggedOut, frequent))

        assertSame(frequent, expressions.searchEventsForPlace(places, "app_open"))
        // The message whose condition failed is dropped from the place.
        assertEquals(listOf(frequent), places["app_open"]!!.toList())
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
