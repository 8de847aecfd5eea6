/*
 * Extension functions that send URL opening and deep links from views, fragments and contexts to
 * the AppNavigator of the hosting activity, and set a WebView's user agent through the application
 * component. Every browser and deep-link entry point goes through Context.appNavigator().
 */
package ch.valneza.unity.ui.misc.extensions

import android.content.Context
import android.view.View
import android.webkit.WebView
import androidx.fragment.app.Fragment
import ch.valneza.unity.ui.base.UnityBaseApplication
import ch.valneza.unity.ui.base.navigation.AppNavigationProvider
import ch.valneza.unity.ui.base.navigation.AppNavigator

/**
 * The cast throws when the context has no activity or when the activity is not an
 * AppNavigationProvider.
 */
fun Context.appNavigator(): AppNavigator =
    with(this.getActivity() as AppNavigationProvider) {
        return this.provideAppNavigator()
    }

fun View.deepLinkDispatch(url: String?, callback: () -> Unit = {}): Boolean =
    context.appNavigator().dispatchDeepLink(url)

fun Fragment.openExternalBrowser(url: String?, useChromeTabs: Boolean? = true) =
    requireActivity().openExternalBrowser(url, useChromeTabs)

fun Fragment.openFeedWebView(url: String?) =
    requireActivity().openInternalBrowser(url, isNotHandleLinksInternally = true)

fun Context.openInternalBrowser(
    url: String?,
    isFullscreen: Boolean = false,
    isNotHandleLinksInternally: Boolean? = false
) {
    // Null or blank URLs are dropped here and never reach the navigator.
    if (url.isNullOrBlank()) return
    appNavigator().openInternalBrowser(
        url, isFullscreen, isNotHandleLinksInternally
    )
}

fun Context.openExternalBrowser(
    url: String?,
    useChromeTabs: Boolean? = true
) = appNavigator().openExternalBrowser(
    url,
    useChromeTabs
)

fun Fragment.openUrl(url: String?, externalBrowser: Boolean? = false, feedWebView: Boolean? = false) {
    // Does nothing when the fragment has no view.
    view?.openUrl(url, externalBrowser, feedWebView)
}

fun View.openUrl(url: String?, externalBrowser: Boolean? = false, feedWebView: Boolean? = false) =
    context.openUrl(url, externalBrowser, feedWebView)

fun Context.openUrl(url: String?, externalBrowser: Boolean?, feedWebView: Boolean?) {
    // Only an explicit true opens the external browser. Null or false opens the internal one and
    // passes feedWebView on as the link-handling flag.
    if (externalBrowser == true) {
        openExternalBrowser(url, useChromeTabs = true)
    } else {
        openInternalBrowser(url = url, isNotHandleLinksInternally = feedWebView)
    }
}

fun Context.openInternalFullscreenBrowser(url: String?) =
        openInternalBrowser(url, isFullscreen = true)

/**
 * Throws if the context has no activity or if the application is not a UnityBaseApplication.
 */
fun WebView.setUserAgent(webViewType: String) = context
    .getActivity()!!
    .application
    .let { it as UnityBaseApplication }
    .provideUnityBaseComponent()
    .provideUserAgentUtils()
    .setUserAgentString(this, webViewType)
