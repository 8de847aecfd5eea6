/*
 * Turns scroll positions of an article view into one-shot analytics events, sent both through the
 * tracking manager and as story-reading models through the second manager. startTracking must run
 * first: its page-finished listener marks the article as loaded and starts the reading timer, and
 * its scroll listener ignores every scroll until that has happened. Each milestone has its own
 * boolean flag, so it fires at most once per handler, and no shown code resets the flags. The
 * comments-section and footer positions come from the setters and are read on each scroll, while
 * stopTracking removes both listeners.
 */
package ch.valneza.unitystory.ui

import android.view.ViewGroup
import android.webkit.WebView
import ch.valneza.unity.domain.usecases.analytics.UnityTrackingManager
import ch.valneza.unity.domain.usecases.tda.UnityBrivetroManager
import ch.valneza.unity.sdk.model.data.UnityArticle
import ch.valneza.unity.sdk.model.domain.UnityStoryTrackModel
import ch.valneza.unity.sdk.model.domain.tda.StoryReadingAction
import ch.valneza.unity.sdk.model.domain.tda.TDAStoryReadingModel
import ch.valneza.unity.ui.base.elements.widgets.webview.BaseWebViewClient
import androidx.core.widget.NestedScrollView

/**
 * This class handlers scroll position of the current Article and decides when to track events in Analytics
 */
class StoryTrackingHandler(private val scrollView: NestedScrollView?, private val webClient: BaseWebViewClient, private val trackingManager: UnityTrackingManager, private val commentFooterView: ViewGroup?, private val unityBrivetroManager: UnityBrivetroManager) {

    /**
     * Read each time an event is sent, so these can be set after startTracking; when trackModel is
     * null, isNow is reported as false.
     */
    var trackModel: UnityStoryTrackModel? = null
    var article: UnityArticle? = null

    /**
     * Offset where the comments section starts in the scroll content; 0 means unknown, and the
     * comment and full-read checks then fall back to the footer height.
     */
    private var discoCommentsSectionPosition: Int = 0

    /**
     * Set when the page finishes loading; while it is still 0, trackTDAStoryReading reports zero
     * seconds.
     */
    private var startTime: Long = 0

    /**
     * Used by the full-read check only when the comments position is also positive.
     */
    private var footerPosition: Int = 0

    fun setDiscoCommentsSectionPosition(commentsSectionPosition: Int) {
        this.discoCommentsSectionPosition = commentsSectionPosition
    }

    fun setStoryFooterPosition(footerPosition: Int) {
        this.footerPosition = footerPosition
    }

    /**
     * Article has been loaded to WebView
     */
    private var trackedArticleLoaded = false
    /**
     * User has started reading an article
     */
    private var trackedStartReading = false
    /**
     * User scrolled down article for 25%
     */
    private var tracked25Article = false
    /**
     * User has scrolled to the middle of the article
     */
    private var tracked50Article = false

    /**
     * User has scrolled to three quarters of the article.
     */
    private var tracked75Article = false
    /**
     * User has go to the part where comments section starts
     */
    private var trackedReadComment = false
    /**
     * User has scrolled down to the whole text without comments
     */
    private var trackdFullArticle = false
    /**
     * User has scrolled to the bottom where comments and article related articles are displayed
     */
    private var trackedBottom = false

    fun startTracking() {

        webClient.setWebClientListener(object : BaseWebViewClient.WebClientListener {
            override fun onPageFinished(webView: WebView?, url: String?) {
                if (!trackedArticleLoaded) {
                    trackedArticleLoaded = true;
                    trackingManager.trackArticleLoaded(article, trackModel?.isNow == true, trackModel?.channelUnity)
                    trackTDAArticleLoaded()
                }
            }
        })


        // Every milestone is checked on every scroll event, so one large scroll can fire several
        // events in a row.
        scrollView?.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, _ ->

            val visibleHeight = v.measuredHeight
            val contendHeight = v.getChildAt(0).measuredHeight
            // Largest possible scrollY; for content 5000 and viewport 1000 it is 4000.
            val scrollDiff = contendHeight - visibleHeight

            // No milestone fires before the page-finished event has set the loaded flag.
            if (!trackedArticleLoaded)
                return@OnScrollChangeListener

            // The first scroll after loading counts as the start of reading.
            if (!trackedStartReading) {
                trackTDAStartReading()
                trackedStartReading = true
            }

            // Fires once the viewport's bottom edge passes 25% of the content: for content 5000
            // and viewport 1000, scrollY must exceed 250; short content gives a negative
            // threshold, so it fires on the first scroll.
            if (!tracked25Article && scrollY > ((contendHeight * 25f) / 100f - visibleHeight)) {
                trackTDAStoryReading(StoryReadingAction.CONTENT_25_READ, startTime)
                tracked25Article = true
            }

            // Integer division here: 5000 / 2 - 1000 = 1500. Only this milestone also calls
            // trackArticleReadHalf.
            if (!tracked50Article && scrollY > (contendHeight / 2 - visibleHeight)) {
                trackingManager.trackArticleReadHalf(article, trackModel?.isNow == true, trackModel?.channelUnity)
                trackTDAStoryReading(StoryReadingAction.CONTENT_50_READ, startTime)
                tracked50Article = true
            }

            // For content 5000 and viewport 1000, scrollY must exceed 2750.
            if (!tracked75Article && scrollY > ((contendHeight * 75f) / 100f - visibleHeight)) {
                trackTDAStoryReading(StoryReadingAction.CONTENT_75_READ, startTime)
                tracked75Article = true
            }

            // If neither the comments position nor the footer height is known, nothing is sent and
            // the check repeats on later scrolls.
            if (!trackedReadComment) {
                val footerHeight = commentFooterView?.height ?: 0
                if (discoCommentsSectionPosition > 0) {
                    // For a comments position of 4200 and viewport 1000, this fires at scrollY
                    // 3200 or more.
                    val readCommentsScroll = discoCommentsSectionPosition - visibleHeight
                    if (scrollY >= readCommentsScroll) {
                        trackingManager.trackArticleReadFull(article, trackModel?.isNow == true, trackModel?.channelUnity)
                        trackTDACommentRead()
                        trackedReadComment = true
                    }
                } else if (footerHeight > 0) {
                    // The footer height is subtracted here and again below: for scrollDiff 4000
                    // and footer 300 the check fires at scrollY 3400 or more.
                    val contentTextScroll = scrollDiff - footerHeight

                    if (scrollY >= contentTextScroll - footerHeight) {
                        trackingManager.trackArticleReadFull(article, trackModel?.isNow == true, trackModel?.channelUnity)
                        trackTDACommentRead()
                        trackedReadComment = true
                    }

                }
            }

            // Both this check and the comment check call trackArticleReadFull, so that manager can
            // receive it twice per article.
            if (!trackdFullArticle) {
                //def: user has read all the content
                val readMax = footerPosition
                if (discoCommentsSectionPosition > 0 && readMax > 0) {
                    val contentTextScroll = readMax - visibleHeight
                    if (scrollY >= contentTextScroll) {
                        trackingManager.trackArticleReadFull(article, trackModel?.isNow == true, trackModel?.channelUnity)
                        trackTDAStoryReadingContentBottom()
                        trackdFullArticle = true;
                    }
                } else if (scrollY >= scrollDiff - (commentFooterView?.height
                        ?: 0)) {
                    trackingManager.trackArticleReadFull(article, trackModel?.isNow == true, trackModel?.channelUnity)
                    trackTDAStoryReadingContentBottom()
                    trackdFullArticle = true
                }
            }

            // Fires only when the view is scrolled fully to the end.
            if (!trackedBottom && scrollY >= scrollDiff) {
                trackingManager.trackArticleBottom(article, trackModel?.isNow == true, trackModel?.channelUnity)
                trackTDAStoryReadingPageBottom()
                trackedBottom = true;
            }
        })

    }

    /**
     * Sent with start time 0 so it reports zero seconds, and the timer starts only afterwards, so
     * later events measure time since loading.
     */
    private fun trackTDAArticleLoaded() {
        trackTDAStoryReading(StoryReadingAction.ARTICLE_LOADED, 0)
        startTime = System.currentTimeMillis()
    }

    private fun trackTDACommentRead() {
        trackTDAStoryReading(StoryReadingAction.COMMENT_READ, startTime)
    }

    private fun trackTDAStartReading() {
        trackTDAStoryReading(StoryReadingAction.START_READING, startTime)
    }

    private fun trackTDAStoryReading(action:StoryReadingAction, startTime:Long) {
        // Elapsed time in seconds, for example 4500 ms gives 4.5.
        val spentTime:Float = if (startTime > 0) {
            val endTime = System.currentTimeMillis()
            ((endTime - startTime) / 1000.0f)
        } else {
            0f
        }
        unityBrivetroManager.trackStoryReading(TDAStoryReadingModel(storyId = article?.id, storyAction = action, timeToScrollSec = spentTime))
    }

    private fun trackTDAStoryReadingContentBottom() {
        trackTDAStoryReading(StoryReadingAction.CONTENT_BOTTOM, startTime)
    }

    private fun trackTDAStoryReadingPageBottom() {
        trackTDAStoryReading(StoryReadingAction.PAGE_BOTTOM, startTime)
    }

    /**
     * Flags keep their state, so calling startTracking again does not resend events that already
     * fired.
     */
    fun stopTracking() {
        webClient.setWebClientListener(null)
        // The cast selects the NestedScrollView listener overload for the null argument.
        scrollView?.setOnScrollChangeListener(null as NestedScrollView.OnScrollChangeListener?)
    }

}
