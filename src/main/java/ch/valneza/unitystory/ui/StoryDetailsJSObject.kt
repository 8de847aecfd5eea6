/*
 * Bridges the story page's JavaScript with native Android views that float over the WebView. Calls
 * annotated with @JavascriptInterface arrive on the WebView's JavaScript bridge thread, and most
 * of them post their work onto the overlays view's queue before touching views. When the page
 * reports an element scrolled into view, OverlayViewFactory builds an overlay, which is tagged
 * with the element id, kept invisible until onSlotReady, and positioned by the offset string the
 * page sends. A layout listener reports each overlay's height back to the page, and poll results
 * return to the page as javascript: URLs. onDestroy releases the factory, the scroll listener, the
 * oEmbed and poll managers, and the footer.
 */
package ch.valneza.unitystory.ui

import android.content.Context
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.webkit.JavascriptInterface
import android.widget.FrameLayout

import ch.valneza.unity.domain.misc.extensions.getUnityQuantityString
import ch.valneza.unity.domain.misc.extensions.getUnityString
import ch.valneza.unity.sdk.model.data.Image
import ch.valneza.unity.sdk.model.data.UnityArticle
import ch.valneza.unity.ui.base.config.UnityTargetConfig
import ch.valneza.unity.ui.base.config.UnityTenantsGroup
import ch.valneza.unity.ui.base.misc.extensions.beInvisible
import ch.valneza.unity.ui.base.misc.extensions.beVisible
import ch.valneza.unity.ui.feature.webview.ObservableWebView
import ch.valneza.unity.ui.misc.extensions.overlayOffset
import ch.valneza.unity.ui.misc.extensions.updateOverlayHeight
import ch.valneza.unitysdk.data.model.polls.Poll
import ch.valneza.unitysdk.data.remote.firebase.UnityFBConfigValuesProvider
import ch.valneza.unitystory.R
import ch.valneza.unitystory.data.repository.PollsManager
import ch.valneza.unitystory.domain.EmbeddedSlidesModel
import ch.valneza.unitystory.domain.elements.builders.OEmbedManager
import ch.valneza.unitystory.domain.targetcomponents.StoryTargetSpecificAPI
import ch.valneza.unitystory.misc.events.UnityArticleEventsHandler
import ch.valneza.unitystory.misc.util.StorySlideshowUtils
import ch.valneza.unitystory.ui.slideshow.FullscreenSlideshowProvider
import ch.valneza.unitystory.ui.slideshow.SlideshowInArticleView
import ch.valneza.unitystory.ui.viewmodel.ContentRatingViewModel
import ch.valneza.unitystory.ui.viewmodel.SlideshowViewPagerViewModel
import ch.valneza.unitystory.ui.viewmodel.StoryOverlayViewModel
import ch.valneza.unitystory.ui.viewmodel.UnityStoryViewModel

import timber.log.Timber

/**
 * Construction requires overlays to already have a ViewGroup parent, because the parentScrollView
 * initializer casts it and throws otherwise.
 */
@Suppress("unused", "TooManyFunctions")
class StoryDetailsJSObject(
    private val eventHandler: UnityArticleEventsHandler,
    private val overlays: ViewGroup,
    private val webView: ObservableWebView,
    private val overlayViewFactory: OverlayViewFactory,
    private var slideshowViewPagerViewModel: SlideshowViewPagerViewModel,
    private var oEmbedManager: OEmbedManager,
    private var pollsManager: PollsManager,
    private var unityDataConfig: UnityTargetConfig,
    private var unityFBConfigValuesProvider: UnityFBConfigValuesProvider,
    private var storyTargetSpecificActions: StoryTargetSpecificAPI,
) {
    /**
     * Maps an element id to the last height reported for its overlay. createOverlayView seeds it
     * with 0, so the first layout with a real height is sent to the page. clearOverlays empties
     * it.
     */
    var overlayJsCurrentHeights: MutableMap<String, Int> = mutableMapOf()

    // Parent of the overlays; its height is added to the scroll position in onScroll()
    private var parentScrollView: ViewGroup = overlays.parent as ViewGroup
    /**
     * Used only to build the participants quantity string in poll results.
     */
    private var context: Context = overlays.context

    /**
     * Handed to every overlay the factory creates; onDestroy detaches it from whatever parent it
     * ended up in.
     */
    var footerView: ViewGroup? = null

    private val storySlideshowUtils: StorySlideshowUtils by lazy {
        StorySlideshowUtils()
    }

    /**
     * Both listeners are called on the overlays' queue; while they are null, the events are
     * dropped.
     */
    var reportsPositionElementListener: ReportsPositionElementsListener? = null
    var articleLengthListener: ArticleLengthListener? = null

    // last scroll position, replayed to the overlay factory when a new overlay is created
    private var lastScrollPosition = 0

    /**
     * Built once from the config and reused for every tapped image.
     */
    private val fullscreenSlideshowComposer = FullscreenSlideshowProvider(unityDataConfig)

    /**
     * Must be set before the page reports any element, because createOverlayView dereferences it
     * with !! and throws if it is null; ratingViewModel has the same requirement.
     */
    var unityStoryViewModel: UnityStoryViewModel? = null

    /**
     * Optional; it only receives the header position computed for "storyTitle".
     */
    var overlayViewModel: StoryOverlayViewModel? = null

    var ratingViewModel: ContentRatingViewModel? = null

    init {
        // Gives the manager the WebView at construction; onDestroy releases the manager.
        oEmbedManager.init(webView)
    }

    ///////////////////
    ///// Private /////
    ///////////////////

    private fun displayOverlayById(elementId: String) {
        getOverlayView(elementId)?.beVisible()
    }

    private fun getOverlayDelay(): Long {
        // PROMETHEUS tenants on API 23 or lower wait 500 ms; every other case waits 300 ms.
        return if (unityDataConfig.unityTenantsGroup == UnityTenantsGroup.PROMETHEUS && Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            DISPLAY_OVERLAY_DELAY_OLD
        } else {
            DISPLAY_OVERLAY_DELAY
        }
    }

    private fun getOverlayView(elementId: String): View? {
        // Linear scan comparing each child's tag to the element id; the first match is returned.
        val childCount = overlays.childCount
        if (childCount > 0) {
            for (i in 0 until childCount) {
                if (overlays.getChildAt(i).tag == elementId) {
                    return overlays.getChildAt(i)
                }
            }
        }
        return null
    }

    /**
     * Creates an overlay only when none carries this id and the overlays are attached, so repeated
     * reports for one element create at most one view.
     */
    private fun createOverlayView(elementId: String, offsetTop: String) {
        val overlayView = getOverlayView(elementId)
        if (overlayView == null && overlays.isAttachedToWindow) {
            val newOverlayView = overlayViewFactory.createView(
                elementId,
                unityStoryViewModel!!,
                ratingViewModel!!,
                footerView
            )
            if (newOverlayView != null) {
                // Stays hidden until onSlotReady calls displayOverlayById after its delay.
                newOverlayView.beInvisible()
                newOverlayView.tag = elementId
                overlayJsCurrentHeights[elementId] = 0
                setOverlayPosition(newOverlayView, offsetTop)
                overlays.addView(newOverlayView, FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
                newOverlayView.addOnLayoutChangeListener(OverlayLayoutChangeListener(elementId))
            }
            // Replays the last scroll position so the factory sees the current viewport, even when
            // the factory returned no view.
            onScroll(lastScrollPosition)
        }
    }

    private fun changeOverlayPosition(elementId: String, offsetTop: String) {
        // "storyTitle" has no overlay; its page offset becomes a header position instead. For
        // example, offset "100" at density 2.5 gives 250; subtracting scrollY 40 and top margin 10
        // gives headerPos 200. A non-numeric offset makes toFloat throw.
        if (elementId.equals("storyTitle")) {
            // Recompute the position according to the scale factor - the device's density
            val pos = offsetTop.toFloat() * webView.resources.displayMetrics.density
            // now we have a position inside its own scrolling webView content.
            // webView.scrollY indicates how much we have scrolled, this is the scroll position of the webView in its parent (scroll) content
            overlayViewModel?.headerPos = (pos - webView.scrollY - ((webView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)).toInt()
        } else {
            val overlayView = getOverlayView(elementId)
            if (overlayView != null) {
                setOverlayPosition(overlayView, offsetTop)
            }
        }
    }

    private fun setOverlayPosition(view: View, offsetTop: String) {
        // Keeps the raw offset string on the view under R.id.positionOnWebView before
        // overlayOffset applies it.
        view.setTag(R.id.positionOnWebView, offsetTop)
        webView.overlayOffset(offsetTop, view)
    }

    private fun showPollsResults(poll: Poll, pollAnswerId: String) {
        Timber.d("show polls results $poll, $pollAnswerId")
        // loadUrl is posted to the WebView's thread. The values are interpolated into
        // single-quoted JS arguments, and poll.answers is inserted through its string form.
        webView.post {
            webView.loadUrl(
                "javascript:pollJS.showPollResult('${poll.pollId}', '$pollAnswerId', ${poll.totalCount}, '${
                    context.getUnityQuantityString(
                        "Participants",
                        poll.totalCount
                    )
                }', '${poll.answers}');"
            )
        }
    }

    private fun pollVoteAction(pollId: String, answerIdInt: String) {
        // A fresh listener for each vote carries the answer the user picked into the results call.
        val pollManagerListener = object : PollsManager.PollsManagerListener {
            override fun showPollsDetails(poll: Poll) {
                showPollsResults(poll, answerIdInt)
            }
        }
        // The story id comes from the WebView's R.id.storyId tag and is null when that tag is
        // unset.
        pollsManager.onVote(pollId, webView.getTag(R.id.storyId) as String?, answerIdInt, pollManagerListener)
    }

    /**
     * Shared listener used on page load; it passes the fixed id "-1" instead of a picked answer.
     */
    private val pollManagerListener = object : PollsManager.PollsManagerListener {
        override fun showPollsDetails(poll: Poll) {
            showPollsResults(poll, "-1")
        }
    }

//////////////////
///// Public /////
//////////////////

    /**
     *  Intended for in article slideshow
     */
    fun addNewSlideshowItems(model: EmbeddedSlidesModel) {
        // Returns early without slides. Null images are filtered out, and nothing happens if no
        // SlideshowInArticleView is tagged with model.id.
        if (model.slides == null) return
        val embeddedImages = storySlideshowUtils.getSlideshowImages(model.slides)

        (overlays.findViewWithTag(model.id) as? SlideshowInArticleView)?.addNewItems(embeddedImages.filterNotNull())
    }

    /**
     * Removes every overlay view from the layout group except the first child
     */
    fun clearOverlays() {
        // Removes views from the end and stops once one child remains, so the first child is never
        // removed.
        overlayJsCurrentHeights.clear()
        while (overlays.childCount > 1) {
            overlays.removeViewAt(overlays.childCount - 1)
        }
    }

    fun onBackPressed(): Boolean {
        return overlayViewFactory.onBackPressed()
    }

    fun onDestroy() {
        overlayViewFactory.onDestroy()
        // Clears the scroll listener so no further scroll events arrive after teardown.
        webView.setOnScrollListener(null)
        oEmbedManager.onDestroy()
        pollsManager.onDestroy(webView.getTag(R.id.storyId) as String?)

        (footerView?.parent as? ViewGroup)?.removeView(footerView)
    }

    fun onScroll(scrollY: Int) {
        lastScrollPosition = scrollY
        // The factory receives the bottom edge of the visible area. For example, scrollY 1200 in
        // an 800-pixel-tall parent gives 2000.
        overlayViewFactory.onScroll(scrollY + parentScrollView.height)
    }

    fun onUserLoginStatusChanged(isLoggedIn: Boolean) {
        // Forwards the login state to the page's poll script on the WebView's thread.
        webView.post {
            webView.loadUrl("javascript:pollJS.onUserLoginStatusChanged($isLoggedIn)")
        }
    }

///////////////////////////////////
///// @JavascriptInterface ////////
///////////////////////////////////
    @Suppress("FunctionNaming")
    @JavascriptInterface
    fun callToAnAndroidFunction() {}

    @JavascriptInterface
    fun getTenantHost(): String {
        if (unityDataConfig.unityTenantsGroup == UnityTenantsGroup.PROMETHEUS)
            return unityFBConfigValuesProvider.rootURLsModel?.webviewTeaser ?: ""
        return unityFBConfigValuesProvider.webSiteUrl ?: ""
    }

    @JavascriptInterface
    fun openTagElement(name: String, feed: String) {
        // Handlers that touch navigation or views are posted off the bridge thread onto the
        // overlays' queue.
        overlays.post {
            eventHandler.openTagScreen(name, feed)
        }
    }

    @JavascriptInterface
    fun openCommentsScreen(url: String) {
        overlays.post {
            eventHandler.openCommentsPage(url)
        }
    }

    @JavascriptInterface
    fun onScrolledIntoView(elementId: String, position: String) {
        overlays.post {
            createOverlayView(elementId, position)
        }
    }

    @JavascriptInterface
    fun onPositionChanged(elementId: String, position: String) {
        overlays.post {
            reportsPositionElementListener?.onPositionChanged(elementId, position)
            changeOverlayPosition(elementId, position)
        }
    }

    @JavascriptInterface
    fun onHtmlLoaded() {
        // After the HTML loads, this tells the oEmbed manager, loads the poll state for this
        // story, and adds external-link icons for DISCO and PROMETHEUS tenants.
        overlays.post {
            oEmbedManager.onHtmlLoaded()
            Timber.d("story loaded ${webView.getTag(R.id.storyId) as String?}")
            pollsManager.onWebPageLoad(webView.getTag(R.id.storyId) as String?, pollManagerListener)
            if (unityDataConfig.unityTenantsGroup == UnityTenantsGroup.DISCO ||
                unityDataConfig.unityTenantsGroup == UnityTenantsGroup.PROMETHEUS
            ) {
                webView.loadUrl("javascript:addIconToExternalLinks();")
            }
        }
    }

    @JavascriptInterface
    fun onArticleLengthComputed(length: Int) {
        overlays.post {
            articleLengthListener?.onArticleLengthComputed(length)
        }
    }

    /**
     * Shows the overlay after a delay, if the overlays are still attached
     */
    @JavascriptInterface
    fun onSlotReady(elementId: String) {
        // Attachment is checked when the delay expires, so an overlay is not shown once the
        // overlays have been detached.
        overlays.postDelayed({
            if (overlays.isAttachedToWindow) {
                displayOverlayById(elementId)
            }
        }, getOverlayDelay())
    }

    /**
     * Returns String UnityString based on id passed
     */
    @JavascriptInterface
    fun getStringResource(unityStringId: String): String {
        // Resolved on the bridge thread and returned to the page synchronously.
        return webView.context.getUnityString(unityStringId)
    }

    /**
     * Used for checking if a user is logged in or not
     */
    @JavascriptInterface
    fun isUserLoggedIn(): Boolean {
        return eventHandler.isUserLoggedIn()
    }

    /**
     * Called when a story image is tapped
     */
    @JavascriptInterface
    fun tapOnStoryImage(elementId: String) {
        // The WebView tag must be a UnityArticle, or the cast throws. The first element whose
        // image id matches is used, and nothing happens when there is no match. The lookup runs on
        // the bridge thread, while opening the image and the slideshow is posted.
        val unityArticle = webView.tag as UnityArticle
        val image = unityArticle.content?.article?.elements?.firstOrNull { it.image?.id == elementId }?.image
        if (image != null) {
            overlays.post {
                eventHandler.openImage(image)
                val fsSlideshowData = fullscreenSlideshowComposer.prepareFullscreenSlideshow(image, unityArticle, null)

                slideshowViewPagerViewModel.openFullScreen(
                    id = elementId,
                    images = fsSlideshowData.images.filterNotNull().toMutableList(),
                    story = unityArticle,
                    currentSlidePosition = fsSlideshowData.slidePosition,
                    isSingleImage = true
                )
            }
        }
    }

    @JavascriptInterface
    fun openLoginScreen() {
        overlays.post {
            eventHandler.openLoginScreen()
        }
    }

    /**
     * Called for login action
     */
    @JavascriptInterface
    fun onLogin() {
        overlays.post {
            storyTargetSpecificActions.openLoginScreen()
        }
    }

    /**
     * Called on answer click
     */
    @JavascriptInterface
    fun onPollAction(pollId: String, answerId: String?) {
        // A null answer is ignored. The try covers only the post, not the vote, which runs later
        // on the overlays' queue.
        answerId ?: return
        try {
            overlays.post {
                pollVoteAction(pollId, answerId)
            }
        } catch (t: Throwable) {
            Timber.e(t)
        }
    }

    /**
     * Reports an overlay's height to the page whenever its layout produces a new height.
     */
    inner class OverlayLayoutChangeListener(private val elementId: String) :
        View.OnLayoutChangeListener {
        override fun onLayoutChange(
            v: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            val currentHeight = overlayJsCurrentHeights[elementId]
            // Sends only changes: either the id is missing from the map or the stored height
            // differs from the new one.
            if (currentHeight == null || currentHeight != v.height) {
                overlayJsCurrentHeights[elementId] = v.height
                // update the height position
                overlays.post {
                    // The last argument tells the page whether the overlay is still hidden.
                    webView.updateOverlayHeight(elementId, v.height, (v.visibility == View.INVISIBLE))
                }
            }
        }
    }

    /**
     * Receives every position report from the page, including "storyTitle", on the overlays'
     * queue.
     */
    interface ReportsPositionElementsListener {
        fun onPositionChanged(elementId: String, position: String)
    }

    /**
     * Receives the article length computed by the page, on the overlays' queue.
     */
    interface ArticleLengthListener {
        fun onArticleLengthComputed(length: Int)
    }

    companion object {
        /**
         * Delays in milliseconds used by onSlotReady through getOverlayDelay.
         */
        const val DISPLAY_OVERLAY_DELAY = 300L
        const val DISPLAY_OVERLAY_DELAY_OLD = 500L
    }
}
