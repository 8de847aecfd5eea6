package ch.valneza.unity.disco.base.domain.analytics.parcely

import android.app.Activity
import android.app.Application
import android.os.Looper
import ch.valneza.unity.disco.base.config.targets.TargetConfig
import ch.valneza.unity.disco.base.data.FirebaseConfigValuesProvider
import ch.valneza.unity.disco.base.domain.analytics.DiscoTrackingManager
import ch.valneza.unity.disco.base.domain.analytics.parcely.lib.ParselyTracker
import ch.valneza.unity.disco.base.domain.app.UserStatusProvider
import ch.valneza.unity.domain.usecases.analytics.UnityTrackingManager
import ch.valneza.unity.domain.usecases.app.ApplicationStateManager
import ch.valneza.unity.sdk.model.data.UnityArticle
import ch.valneza.unity.sdk.model.data.firebase.ApiEndpoints
import ch.valneza.unity.sdk.model.data.firebase.RootURLs
import ch.valneza.unitysdk.config.EndpointConfigUtils
import ch.valneza.unitysdk.config.UnityDataConfig
import ch.valneza.unitysdk.data.local.UnityPreferenceUtils
import ch.valneza.unitysdk.data.local.db.converter.ObjectToStringConverter
import ch.valneza.unitysdk.data.remote.firebase.UnityFBConfigValuesProvider
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Parse.ly job: an article read reported to the app's tracking manager becomes a Parse.ly
 * pageview and engagement for the article's url on the site, with the reader's user type.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ParselyAnalyticsHelperTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun articleReadIsTrackedAsPageviewAndEngagement() {
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app)
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        remoteConfig.setDefaultsAsync(mapOf<String, Any>("ParselyID" to "news.example", "websiteURL" to "news.example"))
        val dataConfig = UnityDataConfig(ApiEndpoints(default = "", search = null), RootURLs(null, null, null, null), 0, "", listOf())
        val converter = ObjectToStringConverter(Gson())
        val preferences = UnityPreferenceUtils(app, dataConfig)
        val trackingManager = DiscoTrackingManager(object : UnityTrackingManager {
            override var tenantTrackingManager: UnityTrackingManager? = null
        })
        val controller = Robolectric.buildActivity(Activity::class.java).setup()
        ParselyAnalyticsHelper(
            controller.get(), ApplicationStateManager(),
            EndpointConfigUtils(preferences, UnityFBConfigValuesProvider(converter, remoteConfig, dataConfig, preferences)),
            trackingManager,
            object : UserStatusProvider {
                override val productAppId = ""
                override val isUserWebSubscriber = false
                override val isUserLoggedIn = true
                override val subscriptionExpiration: String? = null
                override val isAdFree = false
                override val isUserHaveAnySubscription = false
                override val isHaveInAppAccess = false
                override val isInAppSubscription = false
                override val isDailyPassActive = false
            },
            TargetConfig(app, preferences),
            FirebaseConfigValuesProvider(app, converter, remoteConfig, dataConfig, preferences)
        )
        val tracker = ParselyTracker.sharedInstance("news.example", app)
        tracker.eventQueue.clear()

        trackingManager.trackArticle(UnityArticle("a-1", "article", null, null, null, ""), false, null)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("pageview", "heartbeat"), tracker.eventQueue.map { it["action"] })
        assertEquals("https://www.news.example", tracker.eventQueue[0]["url"])
        assertEquals("known", (tracker.eventQueue[0]["data"] as Map<*, *>)["user_type"])
        assertEquals("https://www.news.example", tracker.engagementUrl)
    }
}
