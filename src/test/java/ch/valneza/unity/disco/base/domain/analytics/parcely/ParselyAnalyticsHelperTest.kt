package ch.valneza.unity.disco.base.domain.analytics.parcely

import android.content.Intent
import android.os.Looper
import app.lifecycle.ProcessLifecycleHost
import ch.valneza.disco.DiscoApplication
import ch.valneza.disco.ui.screens.MainActivity
import ch.valneza.disco.ui.screens.splash.SplashActivity
import ch.valneza.unity.disco.base.domain.analytics.parcely.lib.ParselyTracker
import ch.valneza.unity.sdk.model.data.UnityArticle
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * Parse.ly job, from the start: with a Parse.ly site id in the remote config, an article read
 * reported to the app's tracking manager (as the story screen does) becomes a Parse.ly pageview
 * and engagement for the article's url on the site, with the reader's user type; in the background
 * the engagement ends.
 */
@RunWith(RobolectricTestRunner::class)
class ParselyAnalyticsHelperTest {

    private val app = RuntimeEnvironment.getApplication() as DiscoApplication

    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    private fun startMain(): ActivityController<MainActivity> {
        ProcessLifecycleHost.attachStarted(app)
        // The remote config names a Parse.ly site, besides the app's own values.
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        val values = remoteConfig.getKeysByPrefix("").associateWith<String, Any> { remoteConfig.getString(it) }
        remoteConfig.setDefaultsAsync(values + mapOf("ParselyID" to "news.example", "websiteURL" to "news.example"))
        val splash = Robolectric.buildActivity(SplashActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup()
        idle(7)
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash.get()).nextStartedActivity).setup()
        splash.pause().stop().destroy()
        return main
    }

    @Test
    fun articleReadIsTrackedAsPageviewAndEngagement() {
        val main = startMain()
        val tracker = ParselyTracker.sharedInstance("news.example", app)
        tracker.eventQueue.clear()

        DiscoApplication.getApplicationComponent().provideUnityTrackingManager()
            .trackArticle(UnityArticle("a-1", "article", null, null, null, ""), false, null)
        idle(0)

        assertEquals(listOf("pageview", "heartbeat"), tracker.eventQueue.map { it["action"] })
        assertEquals("https://www.news.example", tracker.eventQueue[0]["url"])
        assertEquals("anonymous", (tracker.eventQueue[0]["data"] as Map<*, *>)["user_type"])
        assertEquals("https://www.news.example", tracker.engagementUrl)

        main.pause().stop()
        idle(1)
        assertNull(tracker.engagementUrl)
    }

    @Test
    fun articleTrackedAgainWhileEngagedAfterAnotherIsNoNewPageview() {
        startMain()
        val tracker = ParselyTracker.sharedInstance("news.example", app)
        tracker.eventQueue.clear()
        val tracking = DiscoApplication.getApplicationComponent().provideUnityTrackingManager()

        tracking.trackArticle(UnityArticle("a-1", "article", null, null, null, ""), false, null)
        tracking.trackArticle(UnityArticle("b-2", "article", null, null, null, ""), false, null)
        tracking.trackArticle(UnityArticle("b-2", "article", null, null, null, ""), false, null)
        idle(0)

        assertEquals(listOf("pageview", "heartbeat", "pageview", "heartbeat"), tracker.eventQueue.map { it["action"] })
    }
}
