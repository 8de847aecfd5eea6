package ch.valneza.unity.paywall

import android.content.Intent
import app.navigation2.NinthFragmentScreen
import androidx.startup.AppInitializer
import ch.valneza.disco.MainActivityRule
import ch.valneza.disco.R
import ch.valneza.disco.misc.appintializers.jetpackappstartup.FirebaseInitializer
import ch.valneza.disco.ui.screens.MainActivity
import ch.valneza.disco.ui.screens.paywallLogin.PaywallLoginContainerFragment
import ch.valneza.disco.ui.screens.splash.SplashActivity
import ch.valneza.disco.ui.screens.story.StoryDetailsFragment
import ch.valneza.paywallserver.PaywallServer
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import ch.valneza.unity.paywall.config.PaywallConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The paywall on a story, from the start: the splash registers the device with the paywall
 * stand-in (its tracking id), a story the paywall puts behind the overlay opens the login overlay
 * over it with the tracking answer, and closing the overlay goes back to the story. A signed-in
 * user the paywall knows as ad-free gets the story without overlay, and the app hides its ads.
 */
@RunWith(RobolectricTestRunner::class)
class PaywallOverlayTest {
    @get:Rule
    val screen = MainActivityRule()
    private val paywall = PaywallServer().apply { start() }

    @After
    fun stop() = paywall.stop()

    /** The launcher: splash, then MainActivity; the paywall's addresses are the site's (its setting). */
    private fun start(): MainActivity {
        // App Startup's provider sets the Remote Config defaults (the site) on a device; the app's
        // own defaults, as a new process has them
        AppInitializer.getInstance(RuntimeEnvironment.getApplication()).initializeComponent(FirebaseInitializer::class.java)
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.remote_config_defaults)
        paywall.overlayFor("1001")

        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        screen.idleUntil { shadowOf(splash).peekNextStartedActivity() != null }
        val next = shadowOf(splash).nextStartedActivity
        val main = Robolectric.buildActivity(MainActivity::class.java, next).also { screen.controller = it }.setup().get()
        screen.idle()
        assertEquals("t-1", main.activityComponent.providePaywallUtils().paywallTrackingId)
        return main
    }

    @Test
    fun paywalledStoryOpensTheLoginOverlayOverIt() {
        val main = start()
        val top = main.topNavigatorController
        top.openStoryDetails("1001")
        screen.idleUntil { top.currentScreen is NinthFragmentScreen }

        val overlay = top.currentScreen!!.fragment as PaywallLoginContainerFragment
        assertTrue(overlay.loginFragmentModel.isOverlayShown)
        val webView = overlay.loginFragment.webView
        val page = shadowOf(webView).lastLoadDataWithBaseURL
        assertEquals(PaywallConfig.ABO_URL_HTTP, page.baseUrl)
        assertTrue(page.data, page.data.contains("\"type\":\"overlay\""))
        assertTrue(paywall.events().single().startsWith("t-1:"))
        assertTrue(paywall.events().single().contains("\"content_id\":\"1001\""))

        // the overlay's close link closes it (status 3: closed), back to the story
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "tagi://${PaywallConfig.CLOSE_OVERLAY}")
        screen.idle()
        assertFalse(overlay.isAdded)
        assertEquals(3, main.activityComponent.provideLoginFragmentListener().lastCloseStatus)
    }

    @Test
    fun adFreeSubscriberGetsTheStoryWithoutOverlayOrAds() {
        val main = start()
        val top = main.topNavigatorController
        // signs in through the login web view; the paywall knows the user as ad-free
        paywall.openSession("s-1", "42", "anna@example.ch")
        paywall.setAdFree("s-1")
        top.openLoginFragment()
        screen.idle()
        val webView = (top.currentScreen!!.fragment as PaywallLoginContainerFragment).loginFragment.webView
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView,
            "tagi://${PaywallConfig.LOGIN_SUCCESS}?session_id=s-1&email=anna%40example.ch&user_id=42")
        screen.idle()
        val adStatus = main.activityComponent.provideAdStatusController()
        main.activityComponent.provideDiscoAdFreeController()
        assertFalse(adStatus.isAdsShouldBeHidden())

        top.openStoryDetails("1001")
        screen.idleUntil { paywall.events().isNotEmpty() && main.activityComponent.providePaywallUtils().isAdFreeSubscription }

        assertTrue(paywall.events().single().contains("\"session_id\":\"s-1\""))
        assertTrue(top.currentScreen!!.fragment is StoryDetailsFragment)
        assertTrue(adStatus.isAdsShouldBeHidden())
    }
}
