package ch.valneza.unity.ui.navigation.deeplink

import android.app.Application
import android.os.Bundle
import ch.valneza.disco.R
import ch.valneza.unity.domain.config.UnityApgGeoConfig
import ch.valneza.unity.domain.config.UnityDomainConfig
import ch.valneza.unity.domain.config.UnityTdaConfig
import ch.valneza.unity.sdk.model.data.firebase.ApiEndpoints
import ch.valneza.unity.sdk.model.data.firebase.RootURLs
import ch.valneza.unity.ui.base.config.UnityAdsParameters
import ch.valneza.unity.ui.base.config.UnityBbwAdsConfig
import ch.valneza.unity.ui.base.config.UnityDfpAdsConfig
import ch.valneza.unity.ui.base.config.UnityMelsadexConfig
import ch.valneza.unity.ui.base.config.UnityPrerollAdsConfig
import ch.valneza.unity.ui.base.config.UnityTargetConfig
import ch.valneza.unity.ui.base.config.UnityUIConfig
import ch.valneza.unity.ui.base.config.UnityUIStoryConfig
import ch.valneza.unity.ui.base.navigation.AppNavigator
import ch.valneza.unity.ui.navigation.deeplink.handlers.AppRefsHandler
import ch.valneza.unity.ui.navigation.deeplink.handlers.BrowserDeepLinkHandler
import ch.valneza.unity.ui.navigation.deeplink.handlers.CategoryDeepLinkHandler
import ch.valneza.unity.ui.navigation.deeplink.handlers.PushSettingsDeepLinkHandler
import ch.valneza.unity.ui.navigation.deeplink.handlers.StoryCmdDeepLinkHandler
import ch.valneza.unity.ui.navigation.deeplink.handlers.StoryDeepLinkHandler
import ch.valneza.unity.ui.navigation.deeplink.handlers.WindowOpenDeepLinkHandler
import ch.valneza.unitysdk.config.UnityDataConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.Locale

/**
 * Deep links inside the app: the dispatcher hands a category or story link to the handler of its
 * command, on the app's deep-link host (R.string.cmd_deep_link_host) and scheme; an unknown link
 * and a command link on another host are handled by no one.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeepLinkDispatcherTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    private val scheme = app.getString(R.string.app_scheme)
    private val host = app.getString(R.string.cmd_deep_link_host)

    /** What the handlers asked the navigator to open. */
    private val opened = mutableListOf<String>()
    private val navigator = object : AppNavigator {
        override fun openCategory(categoryId: String, bundle: Bundle?) { opened.add("category:$categoryId") }
        override fun openExternalBrowser(url: String?, useChromeTabs: Boolean?, isWithDispatchDeepLink: Boolean, noAnimation: Boolean) { opened.add("external:$url") }
        override fun openInternalBrowser(url: String?, isFullscreen: Boolean, isNotHandleLinksInternally: Boolean?) { opened.add("internal:$url") }
        override fun openPushSettingsDialog() { opened.add("push") }
        override fun dispatchDeepLink(url: String?, callback: () -> Unit) = dispatcher.handleUri(this, app, url, callback)
        override fun openStoryById(storyId: String) { opened.add("story:$storyId") }
    }

    private val targetConfig = UnityTargetConfig(
        UnityAdsParameters(UnityDfpAdsConfig(0, "", ""), UnityBbwAdsConfig(0, false), UnityMelsadexConfig(0, null, false), UnityPrerollAdsConfig()),
        UnityUIConfig(host, scheme),
        UnityUIStoryConfig("", ""),
        UnityDomainConfig("app", null, null, false, "ua", Locale.GERMAN, tdaConfig = UnityTdaConfig("", "", ""), apgGeoConfig = UnityApgGeoConfig("", ""), weatherMetaInfoEndpoint = ""),
        UnityDataConfig(ApiEndpoints(default = "", search = null), RootURLs(null, null, null, null), 0, "", listOf())
    )

    /** The app's handlers as its graph lists them (DiscoAppComponent.deepLinkHandlers). */
    private val dispatcher = DeepLinkDispatcher(setOf(
        BrowserDeepLinkHandler(targetConfig), WindowOpenDeepLinkHandler(), PushSettingsDeepLinkHandler(targetConfig),
        CategoryDeepLinkHandler(targetConfig), AppRefsHandler(), StoryDeepLinkHandler(), StoryCmdDeepLinkHandler(targetConfig)
    ))

    @Test
    fun categoryAndStoryLinksOpenTheirScreens() {
        var callbacks = 0
        assertTrue(navigator.dispatchDeepLink("$scheme://$host/jumpToCategory?id=sport") { callbacks++ })
        assertTrue(navigator.dispatchDeepLink("$scheme://news/123456789012") { callbacks++ })
        assertEquals(listOf("category:sport", "story:123456789012"), opened)
        assertEquals(2, callbacks)
    }

    @Test
    fun unknownLinkAndCommandOnAnotherHostAreNotHandled() {
        assertFalse(navigator.dispatchDeepLink("$scheme://$host/unknownCommand?id=sport"))
        assertFalse(navigator.dispatchDeepLink("https://www.other.example/$host/jumpToCategory?id=sport"))
        assertFalse(navigator.dispatchDeepLink("$scheme://$host/jumpToCategory"))
        assertEquals(listOf<String>(), opened)
    }
}
