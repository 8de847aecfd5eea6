package ch.valneza.unity.ui.navigation

import android.app.Activity
import android.app.ActivityOptions
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import ch.valneza.unity.domain.usecases.app.UrlParamsProcessor
import ch.valneza.unity.ui.R
import ch.valneza.unity.ui.base.UnityBaseApplication
import ch.valneza.unity.ui.base.navigation.AppNavigator
import ch.valneza.unity.ui.navigation.deeplink.DeepLinkDispatcher

/**
 * Base implementation of the [AppNavigator] interface for the Unity app.
 *
 * @property activity The [Activity] instance for this navigator.
 * @property deepLinkDispatcher The [DeepLinkDispatcher] used for handling deep links.
 * @property urlParamsProcessor The [UrlParamsProcessor] used for processing URL parameters.
 */
abstract class UnityAppNavigator(
    val activity: Activity,
    val deepLinkDispatcher: DeepLinkDispatcher,
    val urlParamsProcessor: UrlParamsProcessor,
) : AppNavigator {

    companion object {
        /**
         * Package name for Chrome.
         */
        private const val CHROME_PACKAGE = "com.android.chrome"
    }

    /**
     * Checks if Chrome Custom Tabs is supported on the device.
     *
     * @return True if Chrome Custom Tabs is supported, false otherwise.
     */
    private fun isChromeCustomTabsSupported(): Boolean {
        val serviceIntent = Intent("android.support.customtabs.action.CustomTabsService")
        serviceIntent.setPackage(CHROME_PACKAGE)
        // Only Chrome is queried, so another browser that offers Custom Tabs is not counted here.
        val resolveInfos = activity.packageManager.queryIntentServices(serviceIntent, 0)
        return resolveInfos.isNotEmpty()
    }

    /**
     * Returns the color scheme to display a web page in Custom Tabs
     * (0 = system, 1 = light, 2 = dark).
     *
     * @see [androidx.browser.customtabs.CustomTabsIntent.Builder.setColorScheme]
     *
     * @return The color scheme to display a web page in Custom Tabs. The default is the system scheme.
     */
    open fun chromeTabScheme(): Int = 0

    /**
     * Launches a custom Chrome tab with the specified URL and animation settings.
     *
     * @param url The URL to be opened in the custom Chrome tab.
     * @param noAnimation If true, disables the animation when launching the custom tab.
     */
    private fun launchCustomChromeTab(
        url: String,
        noAnimation: Boolean,
    ) {
        val customTabsIntent = Intent(Intent.ACTION_VIEW)
        val colorSchemeBuilder = CustomTabColorSchemeParams
            .Builder()
            .apply {
                setToolbarColor(ContextCompat.getColor(activity, R.color.unityChromeTabsColorPrimary))
                setSecondaryToolbarColor(ContextCompat.getColor(activity, R.color.unityChromeTabsColorPrimaryDark))
            }
            .build()

        val colorScheme = chromeTabScheme()
        // Only 0, 1 or 2 is accepted, and any other override of chromeTabScheme throws here.
        if (colorScheme < 0 || colorScheme > 2) {
            throw IllegalArgumentException("Invalid value for the colorScheme argument")
        }

        // tells Custom Tabs which color scheme will be used
        customTabsIntent.putExtra("androidx.browser.customtabs.extra.COLOR_SCHEME", colorScheme)

        var startAnimationBundle: Bundle? = null
        if (noAnimation) {
            // Both the start bundle and the exit bundle use zero animation resources, so the tab
            // opens and closes without animation.
            startAnimationBundle = ActivityOptions.makeCustomAnimation(activity, 0, 0).toBundle()
            customTabsIntent.putExtra(
                CustomTabsIntent.EXTRA_EXIT_ANIMATION_BUNDLE,
                ActivityOptions.makeCustomAnimation(activity, 0, 0).toBundle()
            )
        }

        // A session extra, here a null binder, is what marks the intent as a Custom Tabs request
        // even without a bound session.
        if (!customTabsIntent.hasExtra(CustomTabsIntent.EXTRA_SESSION)) {
            val mExtras = Bundle()
            mExtras.putBinder(CustomTabsIntent.EXTRA_SESSION, null)
            customTabsIntent.putExtras(mExtras)
        }
        customTabsIntent.putExtra(CustomTabsIntent.EXTRA_ENABLE_INSTANT_APPS, true)

        val toolbarColor: Int? = colorSchemeBuilder.toolbarColor
        val secondaryToolbarColor: Int? = colorSchemeBuilder.secondaryToolbarColor
        val extras = Bundle()
        if (toolbarColor != null) {
            extras.putInt(CustomTabsIntent.EXTRA_TOOLBAR_COLOR, toolbarColor)
        }
        if (secondaryToolbarColor != null) {
            extras.putInt(
                CustomTabsIntent.EXTRA_SECONDARY_TOOLBAR_COLOR,
                secondaryToolbarColor
            )
        }
        customTabsIntent.putExtras(extras)

        // leave the share action at the browser's default
        customTabsIntent.putExtra(
            CustomTabsIntent.EXTRA_SHARE_STATE,
            CustomTabsIntent.SHARE_STATE_DEFAULT
        )

        // This cast assumes the application object is a UnityBaseApplication and throws a
        // ClassCastException otherwise.
        val headers = (activity.application as UnityBaseApplication)
            .provideUnityBaseComponent()
            .provideWebViewUtils()
            .getAdditionalHttpHeaders(url)

        // pass additional HTTP headers to the browser
        val bundle = Bundle()
        for (key in headers.keys) {
            bundle.putString(key, headers[key])
        }
        // The headers bundle is attached only when there is at least one header.
        if (headers.isNotEmpty()) {
            customTabsIntent.putExtra("com.android.browser.headers", bundle)
        }

        // launchCustomChromeTab gets a URL that has already been processed, and processUrlParams
        // runs on it a second time here.
        customTabsIntent.data = urlParamsProcessor.processUrlParams(url)
        ContextCompat.startActivity(activity, customTabsIntent, startAnimationBundle)
    }

    /**
     * Handles a deep link URI. If the URI matches a registered deep link, this function will
     * invoke the appropriate callback.
     *
     * @param url The URI of the deep link.
     * @param callback A callback passed to the deep link dispatcher.
     * @return True if a deep link handler was found, false otherwise.
     */
    override fun dispatchDeepLink(
        url: String?,
        callback: () -> Unit,
    ): Boolean = deepLinkDispatcher.handleUri(this, activity, url, callback)

    /**
     * Opens a URL in an external browser. If [isWithDispatchDeepLink] is set, the URL is first
     * dispatched as a deep link. Otherwise, or if it was not handled, the URL will be opened in a
     * Chrome Tab if requested and supported, or an external browser as a fallback.
     *
     * @param url The URL to open.
     * @param useChromeTabs Whether to use Chrome Tabs or not.
     * @param isWithDispatchDeepLink Whether deep links should be dispatched or not.
     * @param noAnimation If this is true, the Chrome Tab will be launched without any animations.
     */
    override fun openExternalBrowser(
        url: String?,
        useChromeTabs: Boolean?,
        isWithDispatchDeepLink: Boolean,
        noAnimation: Boolean,
    ) {
        if (url.isNullOrBlank()) return
        // A deep link that is handled stops the browser from opening, and the callback passed is a
        // no-op.
        if (isWithDispatchDeepLink && dispatchDeepLink(url) {}) return
        try {
            // A null useChromeTabs counts as false.
            if (useChromeTabs == true && isChromeCustomTabsSupported()) {
                val finalUrl = urlParamsProcessor.processUrlParams(url).toString()
                launchCustomChromeTab(finalUrl, noAnimation)
            } else {
                val intent = Intent(Intent.ACTION_VIEW, urlParamsProcessor.processUrlParams(url))
                activity.startActivity(intent)
            }
        } catch (exception: ActivityNotFoundException) {
            exception.printStackTrace()
        }
    }

    override fun openStoryById(storyId: String) {
        super.openStoryById(storyId)
    }
}
