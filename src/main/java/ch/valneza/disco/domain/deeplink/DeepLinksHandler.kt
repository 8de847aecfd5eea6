/*
 * Routes deep link URIs from the current activity to app screens. handleIntent resolves a Firebase
 * dynamic link and hands it to FirebaseDynamicLinkCallback, which calls back into handleDeepLink,
 * openCategoryFromDeepLink, openAboScreenFromDeepLink and handleKnownPath. handleDeepLink tries
 * the category and story path patterns first, then a fixed set of URI authorities, then the
 * internal article and category handlers. Screen changes go through runDelayed, so navigation
 * happens 300 ms later on the calling thread's Looper, while the category or item id is written to
 * AppStartStatistics at once.
 */
package ch.valneza.disco.domain.deeplink

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Handler
import app.deeplink2.InternalCategoryDeepLinkHandler
import app.deeplink2.InternalArticleDeepLinkHandler
import app.feed.tracking.TrackingDataFactory
import app.navigation3.TopNavigatorController
import ch.valneza.disco.domain.ScreenSharedModelManager
import ch.valneza.disco.domain.analytics.firebase.FirebaseCampaignParametersStorage
import ch.valneza.disco.model.analytics.AppStartStatistics
import ch.valneza.disco.model.domain.DomainCategoryItem
import ch.valneza.disco.model.domain.MenuScreenSharedModel
import ch.valneza.unity.di.ActivityScope
import ch.valneza.unity.disco.base.misc.helpers.L
import ch.valneza.unity.disco.base.misc.helpers.Strings
import ch.valneza.unity.disco.base.misc.utils.UrlProcessing
import app.inapp.purchase.InAppLinksManager
import app.links.DynamicLinkFailureListener
import app.links.DynamicLinkSuccessListener
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import app.inapp.purchase.PurchaseOnFoundListener
import java.io.UnsupportedEncodingException
import java.net.URLDecoder

@ActivityScope
class DeepLinksHandler (
val activity: Activity,
private val inAppLinksManager: InAppLinksManager,
private val topNavigatorController: TopNavigatorController,
private val screenSharedModelManager: ScreenSharedModelManager,
private val tdaTrackingUtils: TrackingDataFactory,
private val internalArticleDeepLinkHandler: InternalArticleDeepLinkHandler,
private val internalCategoryDeepLinkHandler: InternalCategoryDeepLinkHandler,
val campaignParametersStorage: ch.valneza.disco.domain.analytics.firebase.FirebaseCampaignParametersStorage) {

        companion object {
        /**
         * Posts the action on a new Handler bound to the calling thread's Looper, so callers must
         * be on a Looper thread; the delay defaults to 300 ms.
         */
        fun runDelayed(handler: DeepLinksHandler, delay: Long = 300, action: () -> Unit) {
            Handler().postDelayed(action, delay)
        }
    }
    /**
     * Resolves the intent's dynamic link and opens it through FirebaseDynamicLinkCallback, which
     * reports to callback: true for a link, false when the intent holds none or resolving fails.
     */
    fun handleIntent(intent: Intent?, callback: DeepLinkLoadStatusCallback) {
        val dynamicLinkCallback = FirebaseDynamicLinkCallback(this, null, callback)
        FirebaseDynamicLinks.getInstance().getDynamicLink(intent)
            .addOnSuccessListener(activity, DynamicLinkSuccessListener(dynamicLinkCallback))
            .addOnFailureListener(activity, DynamicLinkFailureListener(dynamicLinkCallback))
    }

    /**
     * Returns true when a path pattern or a known authority took the link; path patterns win, so a
     * URI containing "/story?" opens a story whatever its authority. The login and register
     * branches schedule a screen but still reach the final return false.
     */
    fun handleDeepLink(deeplinkUri: Uri?, appStartStatistics: AppStartStatistics?): Boolean {
        val authority = deeplinkUri?.authority
        if (handleKnownPath(deeplinkUri, appStartStatistics)) {
            return true
        } else if ("opencustomschemeapp".equals(authority, true)) {
            ch.valneza.unity.disco.base.misc.utils.UrlProcessing.customUrlProcess(activity, deeplinkUri.toString(), true)
            return true
        } else if ("push" == authority) {
            runDelayed(this) { topNavigatorController?.showPushSettingsDialog() }
            return true
        } else if ("inapp-offers" == authority) {
            openAboScreenFromDeepLink()
            return true
        } else if ("inapp-purchase" == authority) {
            openAboScreenFromDeepLink()
            // Without a type parameter only the offers screen opens; with e.g. type=monthly the
            // product with that internal id is also looked up and passed to
            // PurchaseOnFoundListener.
            val type = deeplinkUri?.getQueryParameter("type") ?: return true
            inAppLinksManager.aboProductsManager.getProductByInternalId(type, PurchaseOnFoundListener(inAppLinksManager))
            return true
        } else if ("video" == authority) {
            // video links are accepted without opening a screen
            return true
        } else if ("login" == authority) {
            runDelayed(this) { topNavigatorController.openLoginFragment() }
        } else if ("register" == authority) {
            runDelayed(this) { topNavigatorController.openRegistrationFragment() }
        } else {
            // Any other authority: the article handler runs first and the category handler only
            // when it returns false; without a URI or an AppNavigator the result is false.
            val topActivity = activity.findAppNavigator()
            if (deeplinkUri != null && topActivity != null) {
                return internalArticleDeepLinkHandler.handleUri(topActivity, activity, deeplinkUri,
                        {}) || internalCategoryDeepLinkHandler.handleUri(topActivity, activity, deeplinkUri, {})
            }
        }
        return false
    }

    /**
     * Decodes the id, records it as categoryId, then after the delay pops to the root screen and
     * sends a menu event for that category; a null or empty id does nothing. Example:
     * "sport%20news" becomes "sport news".
     */
    fun openCategoryFromDeepLink(id: String?, appStartStatistics: AppStartStatistics?) {
        if (Strings.isNotEmpty(id)) {
            try {
                val segment = URLDecoder.decode(id, "UTF-8")
                appStartStatistics?.categoryId = segment
                runDelayed(this) {
                    topNavigatorController?.popToRoot()
                    screenSharedModelManager.sendEvent(MenuScreenSharedModel(DomainCategoryItem(segment)))
                }
            } catch (e: UnsupportedEncodingException) {
                // A decoding error is logged and no screen opens.
                L.printStackTrace(e)
            }
        }
    }

    fun openAboScreenFromDeepLink() {
        runDelayed(this) {
                    topNavigatorController.openInAppDetailsScreen(true)
                }
    }

    /**
     * Records itemId even when it is null or empty, but opens the story only for a non-empty id,
     * with tracking data tagged source customURL.
     */
    fun openStoryDetailsAfterDeepLink(appStartStatistics: AppStartStatistics?, url: String, itemId: String?) {
        appStartStatistics?.itemId = itemId

        val items = url.split("#")
        val isMostPopularComment = items.size > 1 && "MOSTPOPULARCOMMENT" == items[items.size - 1]
        if (Strings.isNotEmpty(itemId)) {
            runDelayed(this) {
                val trackItem = tdaTrackingUtils.getTDATrackingData(itemId, source = "customURL")
                topNavigatorController.openStoryDetails(itemId!!, model = trackItem)
            }
        }
    }

    fun handleKnownPath(deeplinkUri: Uri?, appStartStatistics: AppStartStatistics?): Boolean {
        if (deeplinkUri == null) {
            return false
        }

        val path = deeplinkUri.toString()

        return when {
            path.contains("/category?") -> {
                openCategoryFromDeepLink(deeplinkUri.query, appStartStatistics)
                true
            }
            path.contains("/story?") -> {
                openStoryDetailsAfterDeepLink(appStartStatistics, deeplinkUri.toString(), deeplinkUri.query)
                true
            }
            path.contains("/story/") -> {
                openStoryDetailsAfterDeepLink(appStartStatistics, path, deeplinkUri.lastPathSegment)
                true
            }
            else -> false
        }
    }

    interface DeepLinkLoadStatusCallback {
        fun onResult(isSuccessful: Boolean)
    }
}
