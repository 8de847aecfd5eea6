/*
 * Turns app-level navigation requests from the inherited navigator into calls on
 * TopNavigatorController and events on the shared-model channel. Opening a category unwinds the
 * top stack to its root and then broadcasts the category as a menu event. A browser URL is first
 * offered to deep-link dispatch and opens a web view only if that declines. Opening a story adds
 * tracking data to the pushed screen.
 */
package app.navigation3

import android.app.Activity
import android.os.Bundle
import ch.valneza.disco.domain.ScreenSharedModelManager
import ch.valneza.disco.model.WebViewDisplaySettings
import ch.valneza.disco.model.domain.DomainCategoryItem
import ch.valneza.disco.model.domain.MenuScreenSharedModel
import ch.valneza.unity.di.ActivityScope
import ch.valneza.unity.disco.base.misc.utils.UrlProcessing
import ch.valneza.unity.domain.usecases.app.UrlParamsProcessor
import ch.valneza.unity.ui.navigation.UnityAppNavigator
import ch.valneza.unity.ui.navigation.deeplink.DeepLinkDispatcher
import app.feed.tracking.TrackingDataFactory

@ActivityScope
class TopAppNavigator(
    activity: Activity,
    deepLinkDispatcher: DeepLinkDispatcher,
    urlParamsProcessor: UrlParamsProcessor,
    @JvmField val topNavigatorController: TopNavigatorController,
    @JvmField val screenSharedModelManager: ScreenSharedModelManager,
    private val tdaTrackingUtils: TrackingDataFactory
) : UnityAppNavigator(activity, deepLinkDispatcher, urlParamsProcessor) {
    override fun openCategory(categoryId: String, chromeTabSettings: Bundle?) {
        // The stack is unwound synchronously before the event is sent, so the event goes out only
        // once the root is showing; chromeTabSettings is not used here.
        topNavigatorController.popToRoot()
        screenSharedModelManager.sendEvent(MenuScreenSharedModel(
            DomainCategoryItem(
                categoryId = categoryId
            )
        ))
    }

    override fun openInternalBrowser(url: String?, showProgressBar: Boolean, closeAppOnBack: Boolean?) {
        // Null, empty or whitespace-only URLs are ignored.
        if (url.isNullOrBlank()) {
            return
        }
        // A web view opens only when dispatchDeepLink returns false, and only in that branch are
        // parameters added to the URL.
        if (!dispatchDeepLink(url)) {
            // The arguments are crossed over: the page counts as in-app browsing unless
            // closeAppOnBack is exactly true (null counts as in-app), and full screen follows
            // showProgressBar.
            topNavigatorController.openWebView(
                WebViewDisplaySettings(
                    UrlProcessing.addParametersToUrl(url),
                    isInternalBrowser = closeAppOnBack != true,
                    isFullScreen = showProgressBar
                )
            )
        }
    }

    override fun openPushSettingsDialog() {
        topNavigatorController.showPushSettingsDialog()
    }

    override fun openStoryById(storyId: String) {
        // The inherited behaviour runs first; the story screen is then pushed with tracking data
        // whose source is "customURL".
        super.openStoryById(storyId)
        topNavigatorController.openStoryDetails(
            storyId,
            model = tdaTrackingUtils.getTDATrackingData(
                articleId = storyId,
                source = "customURL"
            )
        )
    }

    override fun chromeTabScheme(): Int {
        return 1
    }
}
