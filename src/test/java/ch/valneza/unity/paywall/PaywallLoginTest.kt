package ch.valneza.unity.paywall

import android.app.Application
import android.webkit.WebView
import app.config.keys.EpsilonSiteSettings
import app.coroutines.CoroutineDispatchers
import app.paywall.logging.PaywallEventsHelper
import ch.valneza.paywallserver.PaywallServer
import ch.valneza.unity.disco.base.config.targets.TargetConfig
import ch.valneza.unity.disco.base.data.FirebaseConfigValuesProvider
import ch.valneza.unity.disco.base.data.local.ObjectPreferences
import ch.valneza.unity.disco.base.data.local.TagiPreferences
import ch.valneza.unity.disco.base.domain.analytics.BaseStatisticsManager
import ch.valneza.unity.disco.base.domain.paywall.PaywallCredentialsProvider
import ch.valneza.unity.disco.base.domain.paywall.PaywallStateListener
import ch.valneza.unity.disco.base.domain.paywall.PaywallStateListenersUpdater
import ch.valneza.unity.disco.base.domain.paywall.PaywallUtils
import ch.valneza.unity.disco.base.misc.cookies.CookiesUtils
import ch.valneza.unity.disco.base.misc.helpers.UniversalCallback
import ch.valneza.unity.disco.base.model.PaywallFeed
import ch.valneza.unity.disco.base.model.UserProfile
import ch.valneza.unity.domain.misc.cookies.CustomCookiesManager
import ch.valneza.unity.domain.usecases.analytics.UnityTrackingManager
import ch.valneza.unity.paywall.config.PaywallConfig
import ch.valneza.unity.paywall.data.PaywallService
import ch.valneza.unity.paywall.data.local.PaywallEventsPreferences
import ch.valneza.unity.paywall.domain.interactors.PaywallValidateSessionInteractor
import ch.valneza.unity.paywall.ui.LoginFragmentListener
import ch.valneza.unity.paywall.ui.webview.LoginWebViewClient
import ch.valneza.unity.sdk.model.data.firebase.ApiEndpoints
import ch.valneza.unity.sdk.model.data.firebase.RootURLs
import ch.valneza.unitysdk.config.UnityDataConfig
import ch.valneza.unitysdk.data.local.UnityPreferenceUtils
import ch.valneza.unitysdk.data.local.db.converter.ObjectToStringConverter
import ch.valneza.unitysdk.data.remote.cookies.WebkitCookieManagerProxy
import ch.valneza.unity.disco.base.misc.logger.FileLogger
import ch.valneza.unity.domain.misc.app.AppInstanceHolder
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Signing in through the login web view and keeping the session: a success URL of the login site
 * logs the user in through LoginSuccessProcessor and PaywallUtils, the "home" URL is a failed
 * login, and a session the paywall server no longer knows is cleared on validation.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaywallLoginTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    private val events: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())
    private val listener = object : LoginFragmentListener {
        override val lastCloseStatus = 0
        override fun onLogout() { events.add("logout") }
        override fun onLoginSuccess(shouldKeepOverlayOpen: Boolean) { events.add("success:$shouldKeepOverlayOpen") }
        override fun onLoginSuccessFromDetails(paywallFeed: PaywallFeed?) { events.add("success from details") }
        override fun onLoginFail(paywallFeed: PaywallFeed?) { events.add("fail") }
        override fun onBackButtonPressed(paywallFeed: PaywallFeed?) {}
        override fun closePaywallOverlay() {}
        override fun onPaywallOverlayConversion() {}
        override fun openNativeLogin() {}
        override fun openAboScreen() {}
    }
    private val updater = PaywallStateListenersUpdater()
    private lateinit var paywallConfig: PaywallConfig
    private lateinit var paywallUtils: PaywallUtils
    private lateinit var server: PaywallServer

    @Before
    fun setUp() {
        // What the application's start sets up: the application holder and the file log.
        AppInstanceHolder.application = app
        FileLogger.init(app)
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app)
        PaywallUtils.userProfile = null
        // The site whose paywall cookies are set and cleared: this machine.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("websiteURL" to "localhost"))
        val converter = ObjectToStringConverter(Gson())
        val dataConfig = UnityDataConfig(ApiEndpoints(default = "", search = null), RootURLs(null, null, null, null), 0, "", listOf())
        val preferenceUtils = UnityPreferenceUtils(app, dataConfig)
        val values = FirebaseConfigValuesProvider(app, converter, FirebaseRemoteConfig.getInstance(), dataConfig, preferenceUtils)
        val endpoints = ch.valneza.unitysdk.config.EndpointConfigUtils(preferenceUtils, values)
        val targetConfig = TargetConfig(app, preferenceUtils)
        val credentials = PaywallCredentialsProvider(app, values, targetConfig, EpsilonSiteSettings())
        paywallConfig = PaywallConfig(endpoints, credentials, targetConfig)
        val cookies = CookiesUtils(endpoints, CustomCookiesManager(app, WebkitCookieManagerProxy(null, null)))
        paywallUtils = PaywallUtils(TagiPreferences(app, ObjectPreferences(converter)), app, updater, cookies, credentials)
        updater.addListener(object : PaywallStateListener {
            override fun onLogin(sessionId: String, userProfile: UserProfile, isRegistration: Boolean) { events.add("login $sessionId") }
            override fun onLogout(sessionId: String) { events.add("session end $sessionId") }
            override fun onWebSubscriberStatusChanged() {}
        })
        server = PaywallServer(0).apply { start() }
    }

    @After
    fun tearDown() {
        server.stop()
    }

    private fun loginClient() = LoginWebViewClient(null, null, listener,
        BaseStatisticsManager(object : UnityTrackingManager {}), paywallUtils, false, false)

    @Test
    fun successUrlOfTheLoginSiteStartsTheSession() {
        val handled = loginClient().shouldOverrideUrlLoading(WebView(app),
            "tagi://${PaywallConfig.LOGIN_SUCCESS}?session_id=s-1&email=anna%40example.ch&user_id=42")

        assertTrue(handled)
        assertTrue(paywallUtils.isUserLoggedIn)
        assertEquals("s-1", paywallUtils.sessionId)
        assertEquals("42", paywallUtils.userId)
        assertEquals("anna@example.ch", paywallUtils.profile.email)
        assertEquals(listOf("login s-1", "success:false"), events)
    }

    @Test
    fun failedLoginAndSuccessWithoutSessionLogNobodyIn() {
        val client = loginClient()
        assertTrue(client.shouldOverrideUrlLoading(WebView(app), "tagi://${PaywallConfig.HOME}"))
        // A success host without a session id is consumed but starts no session.
        assertTrue(client.shouldOverrideUrlLoading(WebView(app), "tagi://${PaywallConfig.LOGIN_SUCCESS}?user_id=42"))

        assertFalse(paywallUtils.isUserLoggedIn)
        assertEquals(listOf("fail"), events)
    }

    @Test
    fun expiredSessionIsClearedOnValidation() {
        loginClient().shouldOverrideUrlLoading(WebView(app),
            "tagi://${PaywallConfig.LOGIN_SUCCESS}?session_id=s-2&email=anna%40example.ch&user_id=42")
        server.openSession("s-2", "42", "anna@example.ch")
        PaywallConfig.PAYWALL_VALIDATE_SESSION_URL = server.sessionUrl("svc")
        val service = Retrofit.Builder().baseUrl(server.baseUrl() + "/").build().create(PaywallService::class.java)
        val interactor = PaywallValidateSessionInteractor(paywallConfig,
            PaywallEventsHelper(PaywallEventsPreferences(app)), paywallUtils, service, CoroutineDispatchers(null, null, null, 7))

        // An open session is confirmed and keeps the user logged in.
        val validated = CountDownLatch(1)
        interactor.validateSession(object : UniversalCallback<String>() {
            override fun onResult(result: String) { validated.countDown() }
        })
        assertTrue(validated.await(10, TimeUnit.SECONDS))
        assertTrue(paywallUtils.isUserLoggedIn)

        server.expireSession("s-2")
        interactor.validateSession(null)
        val deadline = System.currentTimeMillis() + 10_000
        while (!events.contains("session end s-2") && System.currentTimeMillis() < deadline) Thread.sleep(50)

        assertFalse(paywallUtils.isUserLoggedIn)
        assertEquals("", paywallUtils.sessionId)
        assertTrue(events.contains("session end s-2"))
    }
}
