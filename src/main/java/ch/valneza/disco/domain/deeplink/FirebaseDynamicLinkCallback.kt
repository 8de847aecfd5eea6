/*
 * Invoked with a resolved dynamic link, or null when there is none. For a non-null link it stores
 * the campaign query parameters, then tries DeepLinksHandler.handleDeepLink, then
 * UrlProcessing.customUrlProcess, then its own path checks, and reports true to the status
 * callback; a null link only reports false.
 */
package ch.valneza.disco.domain.deeplink

import android.net.Uri
import ch.valneza.unity.ui.base.navigation.AppNavigator
import ch.valneza.disco.model.analytics.AppStartStatistics
import ch.valneza.unity.disco.base.misc.helpers.L
import ch.valneza.unity.disco.base.misc.utils.UrlProcessing

class FirebaseDynamicLinkCallback(private val deeplinksHandler : DeepLinksHandler,
                                  private val appStartStatistics: AppStartStatistics?,
                                  private val deepLinkLoadStatusCallback: DeepLinksHandler.DeepLinkLoadStatusCallback) : (Uri?)-> (Unit) {

    override fun invoke(deepLink: Uri?) {
        if (deepLink != null) {
            L.d("deepLink $deepLink")
                val parameters = deeplinksHandler.campaignParametersStorage
                // Each non-null link overwrites the stored campaign fields, leaving null for any
                // missing parameter.
                parameters.campaignSource = deepLink.getQueryParameter("utm_source")
                parameters.campaignMedium = deepLink.getQueryParameter("utm_campaign")
                parameters.campaignContent = deepLink.getQueryParameter("utm_medium")

                val activity = deeplinksHandler.activity

                if (!deeplinksHandler.handleDeepLink(deepLink, appStartStatistics) &&
                        !UrlProcessing.customUrlProcess(activity, deepLink.toString(), true)) {

                    // preSegment is the second-to-last path segment, so "/category/sport" gives
                    // "category" and opens category "sport".
                    val paths = deepLink.pathSegments
                    val path = deepLink.toString()
                    var preSegment: String? = null

                    if (paths.isNotEmpty() && paths.size > 1) {
                        preSegment = paths[paths.size - 2]
                    }

                    if (path.contains("/video") || path.contains("/video?")) {
                        // video links are not opened from here
                    } else if ("inapp-offers" == deepLink.lastPathSegment) {
                        deeplinksHandler.openAboScreenFromDeepLink()
                    } else if ("category" == preSegment) {
                        deeplinksHandler.openCategoryFromDeepLink(deepLink.lastPathSegment, appStartStatistics)
                    } else if (!deeplinksHandler.handleKnownPath(deepLink, appStartStatistics)) {
                        // last resort: open the link in the external browser
                        val topActivity: AppNavigator? = deeplinksHandler.activity.findAppNavigator()
                        topActivity?.openExternalBrowser(path, true)
                    }
                }
            // Reported as true whether or not any screen or browser was opened.
            deepLinkLoadStatusCallback.onResult(true)
        } else {
            deepLinkLoadStatusCallback.onResult(false)
        }
    }
}
