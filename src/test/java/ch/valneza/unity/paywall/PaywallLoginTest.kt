package ch.valneza.unity.paywall

import android.os.Looper
import android.webkit.WebView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.AppInitializer
import app.navigation2.PaywallInfoFragmentScreen
import app.navigation3.TopNavigatorController
import ch.valneza.disco.R
import ch.valneza.disco.misc.appintializers.jetpackappstartup.FirebaseInitializer
import ch.valneza.disco.ui.screens.MainActivity
import ch.valneza.disco.ui.screens.main.MainFragment
import ch.valneza.disco.ui.screens.menu.MenuFragment
import ch.valneza.disco.ui.screens.paywallInfo.PaywallInfoFragment
import ch.valneza.disco.ui.screens.paywallLogin.PaywallLoginContainerFragment
import ch.valneza.paywallserver.PaywallServer
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import ch.valneza.unity.paywall.config.PaywallConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.net.URL

/**
 * Signing in from the start: MainActivity's menu opens the login web view, the login site's
 * success URL starts the session that the paywall stand-in holds, the menu then shows the account
 * (PaywallInfoFragment) and its logout closes the session on the stand-in. A "home" URL is a failed
 * login, and a session the stand-in no longer knows is cleared when the app comes back.
 */
@RunWith(RobolectricTestRunner::class)
class PaywallLoginTest {

    private lateinit var server: PaywallServer
    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var top: TopNavigatorController
    private val paywallUtils get() = controller.get().activityComponent.providePaywallUtils()

    @Before
    fun setUp() {
        server = PaywallServer().apply { start() }
        // App Startup's provider sets the Remote Config defaults (the site) on a device; the app's
        // own defaults, as a new process has them
        AppInitializer.getInstance(RuntimeEnvironment.getApplication()).initializeComponent(FirebaseInitializer::class.java)
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.remote_config_defaults)
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        top = controller.get().topNavigatorController
    }

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
        server.stop()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun idleUntil(done: () -> Boolean) {
        repeat(250) {
            idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    private fun openMenu(): MenuFragment {
        val main = controller.get().supportFragmentManager.findFragmentById(R.id.amMainContentContainer) as MainFragment
        main.binding!!.fmToolbarView.menuImage.performClick()
        idle()
        return top.currentScreen!!.fragment as MenuFragment
    }

    /** The menu's login row opens the login web view; gives its web view. */
    private fun openLogin(): WebView {
        openMenu().binding!!.fmToolbarTextView.performClick()
        idle()
        val login = top.currentScreen!!.fragment as PaywallLoginContainerFragment
        return login.loginFragment.webView
    }

    private fun signIn(sessionId: String) {
        val webView = openLogin()
        // the login page, from the paywall stand-in on the site's login host
        val page = URL(shadowOf(webView).lastLoadedUrl).readText()
        assertTrue(page, page.contains("<input type=\"password\"") && page.contains("name=\"origin\" value=\"app\""))
        // The login site opens the session and sends the app to its success URL.
        server.openSession(sessionId, "42", "anna@example.ch")
        val handled = shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView,
            "tagi://${PaywallConfig.LOGIN_SUCCESS}?session_id=$sessionId&email=anna%40example.ch&user_id=42")
        idle()
        assertTrue(handled)
    }

    @Test
    fun loginFromTheMenuShowsTheAccountAndLogoutClosesTheSession() {
        signIn("s-1")

        // The login screen closes back to the menu, with the user logged in.
        assertTrue(top.currentScreen!!.fragment is MenuFragment)
        assertTrue(paywallUtils.isUserLoggedIn)
        assertEquals("s-1", paywallUtils.sessionId)
        assertEquals("anna@example.ch", paywallUtils.profile.email)

        // The same row now opens the account.
        (top.currentScreen!!.fragment as MenuFragment).binding!!.fmToolbarTextView.performClick()
        idle()
        assertTrue(top.currentScreen is PaywallInfoFragmentScreen)
        val account = top.currentScreen!!.fragment as PaywallInfoFragment
        val logout = account.requireView().findViewById<TextView>(R.id.tv_Logout)!!

        logout.performClick()
        idleUntil { !paywallUtils.isUserLoggedIn }

        assertFalse(server.isSessionOpen("s-1"))
        assertFalse(paywallUtils.isUserLoggedIn)
        assertEquals("", paywallUtils.sessionId)
        // with nobody logged in the account screen closes
        idle()
        assertFalse(top.currentScreen!!.fragment is PaywallInfoFragment)
    }

    @Test
    fun failedLoginAndSuccessWithoutSessionLogNobodyIn() {
        val webView = openLogin()
        val client = shadowOf(webView).webViewClient
        // A success host without a session id is consumed but starts no session.
        assertTrue(client.shouldOverrideUrlLoading(webView, "tagi://${PaywallConfig.LOGIN_SUCCESS}?user_id=42"))
        assertTrue(top.currentScreen!!.fragment is PaywallLoginContainerFragment)

        // "home" is a failed login: the login screen and the menu close.
        assertTrue(client.shouldOverrideUrlLoading(webView, "tagi://${PaywallConfig.HOME}"))
        idle()

        assertFalse(paywallUtils.isUserLoggedIn)
        assertTrue(top.currentScreen!!.fragment is MainFragment)
    }

    @Test
    fun expiredSessionIsClearedWhenTheAppComesBack() {
        signIn("s-2")
        server.expireSession("s-2")

        // The app goes to the background and comes back, as the process lifecycle reports it (no
        // androidx.startup provider runs here to attach it to the activities): the session is
        // validated.
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        process.handleLifecycleEvent(Lifecycle.Event.ON_START)
        idleUntil { !paywallUtils.isUserLoggedIn }

        assertFalse(paywallUtils.isUserLoggedIn)
        assertEquals("", paywallUtils.sessionId)
    }
}
