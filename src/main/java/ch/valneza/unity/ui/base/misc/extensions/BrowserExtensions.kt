/*
 * Context, View, Fragment and WebView helpers that route url opening through the hosting
 * activity's AppNavigator. appNavigator goes from the context to its activity and casts it to
 * AppNavigationProvider, so each helper needs a context attached to such an activity. openUrl
 * chooses the external or internal browser. For the internal browser, feedWebView becomes the flag
 * that stops internal link handling. setUserAgent reaches the user agent helper through the
 * application's base component.
 */
package ch.valneza.unity.ui.base.misc.extensions

import android.content.Context
import android.view.View
import android.webkit.WebView

import androidx.fragment.app.Fragment

import ch.valneza.unity.ui.base.UnityBaseApplication
import ch.valneza.unity.ui.base.navigation.AppNavigationProvider
import ch.valneza.unity.ui.base.navigation.AppNavigator

/**
 * Opens url in external browser
 *
 * @param useChromeTabs - if true, allow to use chrome tabs
 */
fun Context.openExternalBrowser(url: String?, useChromeTabs: Boolean? = true) {
    appNavigator().openExternalBrowser(url, useChromeTabs)
}

/**
 * Opens url in the internal browser; does nothing for a null or blank url.
 */
fun Context.openInternalBrowser(url: String?, isFullscreen: Boolean = false, isNotHandleLinksInternally: Boolean? = false) {
    if (url.isNullOrBlank()) return
    appNavigator().openInternalBrowser(url, isFullscreen, isNotHandleLinksInternally)
}

fun Context.openInternalFullscreenBrowser(url: String?) {
    openInternalBrowser(url, isFullscreen = true)
}

fun Context.openUrl(url: String?, externalBrowser: Boolean? = false, feedWebView: Boolean? = false) {
    // A null externalBrowser counts as false, so only an explicit true opens the external browser.
    if (externalBrowser == true) {
        openExternalBrowser(url)
    } else {
        openInternalBrowser(url, false, isNotHandleLinksInternally = feedWebView)
    }
}

fun Context.appNavigator(): AppNavigator {
    return getActivity().cast<AppNavigationProvider>().provideAppNavigator()
}

fun View.deepLinkDispatch(url: String?): Boolean {
    return context.appNavigator().dispatchDeepLink(url)
}

fun View.openUrl(url: String?, externalBrowser: Boolean? = false, feedWebView: Boolean? = false) {
    context.openUrl(url, externalBrowser, feedWebView)
}

fun Fragment.openUrl(url: String?, externalBrowser: Boolean? = false, feedWebView: Boolean? = false) {
    // Does nothing when the fragment has no view, such as before onCreateView or after
    // onDestroyView.
    view?.openUrl(url, externalBrowser, feedWebView)
}

fun WebView.setUserAgent(webViewType: String) {
    context.getActivity()?.application.cast<UnityBaseApplication>().provideUnityBaseComponent().provideUserAgentUtils()
        .setUserAgentString(this, webViewType)
}

fun Fragment.openExternalBrowser(url: String?, useChromeTabs: Boolean? = true) {
    // requireActivity throws if the fragment is not attached to an activity.
    requireActivity().openExternalBrowser(url, useChromeTabs)
}

fun Fragment.openFeedWebView(url: String?){
    // Matches openUrl with feedWebView true, but goes through the activity rather than the view,
    // so it works without a fragment view.
    requireActivity().openInternalBrowser(url, isFullscreen = false, isNotHandleLinksInternally = true)
}
