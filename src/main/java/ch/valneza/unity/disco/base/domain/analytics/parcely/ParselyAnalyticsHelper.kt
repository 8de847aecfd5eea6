/*
 * Sends article page views, reading engagement and video play and pause events to a Parsely
 * tracker, and keeps at most one engagement running at a time. The init block registers two
 * listeners, one with the Disco tracking manager and one with the application state manager. Each
 * callback is posted to a main-looper handler, so the stack and flags are only changed on the main
 * thread. Opened articles sit on a stack, and going back or resuming from background re-tracks the
 * top one. Going to background stops engagement and flushes queued events, and onDestroy
 * unregisters both listeners.
 */
package ch.valneza.unity.disco.base.domain.analytics.parcely

import android.app.Activity
import android.os.Handler
import android.os.Looper
import ch.valneza.unity.di.ActivityScope
import ch.valneza.unity.disco.base.config.targets.TargetConfig
import ch.valneza.unity.disco.base.data.FirebaseConfigValuesProvider
import ch.valneza.unity.disco.base.domain.analytics.DiscoTrackingManager
import ch.valneza.unity.disco.base.domain.analytics.parcely.lib.ParselyTracker
import ch.valneza.unity.disco.base.domain.analytics.parcely.lib.ParselyVideoMetadata
import ch.valneza.unity.disco.base.domain.app.UserStatusProvider
import ch.valneza.unity.disco.base.misc.extensions.keyBaseOnTarget
import ch.valneza.unity.domain.misc.extensions.getVersionFull
import ch.valneza.unity.domain.usecases.analytics.UnityTrackingManager
import ch.valneza.unity.domain.usecases.app.ApplicationStateManager
import ch.valneza.unity.sdk.model.data.ArticleContent
import ch.valneza.unity.sdk.model.data.MediaElement
import ch.valneza.unity.sdk.model.data.TrackingData
import ch.valneza.unity.sdk.model.data.UnityArticle
import ch.valneza.unitysdk.config.EndpointConfigUtils
import com.melrefen.Alvi
import timber.log.Timber
import java.util.Stack

@ActivityScope
class ParselyAnalyticsHelper(
    private val activity: Activity,
    private val applicationStateManager: ApplicationStateManager,
    private val endpointConfigUtils: EndpointConfigUtils,
    private val discoTrackingManager: DiscoTrackingManager,
    private val userStatusProvider: UserStatusProvider,
    private val targetConfig: TargetConfig,
    private val fbConfigValuesProvider: FirebaseConfigValuesProvider
) {

    /**
     * Written only through setSkipTrackingOnAppResume and read only when the app resumes.
     */
    private var skipTrackingOnResume: Boolean = false
    /**
     * Set on pause and cleared after every resume, so a resume with no pause before it tracks
     * nothing.
     */
    private var wasInBackground = false
    /**
     * Id of the article whose engagement is running, or null when none runs; it is cleared
     * together with isEngageTracking.
     */
    private var currentlyTrackedFeedId: String? = null
    private var isEngageTracking: Boolean = false
    /**
     * Tracked articles, the most recent on top; trackTopArticlePageView pops the top and
     * trackPageView pushes it back, so the depth stays the same.
     */
    private val articlesStack = Stack<UnityArticle>()
    private val handler = Handler(Looper.getMainLooper())

    /** Logger that is added to the Alvi logger overlay */
    private val parselyLogger = ParselyLogger()

    /**
     * Read from remote config under a key built from "ParselyID" and the target; in practice it is
     * read once, by the lazy tracker below.
     */
    private val parselyId: String?
        get() = fbConfigValuesProvider.getParameterByKey(
            fbConfigValuesProvider.keyBaseOnTarget("ParselyID", targetConfig)
        )

    private val parselyTrackingBaseUrl: String
        get() = endpointConfigUtils.webSiteUrl ?: ""

    private val getUrlForPath: (String?) -> String = { canonicalPath ->
        if (canonicalPath?.startsWith("https://") == true) {
            canonicalPath
        } else {
            StringBuilder("https://www.").append(parselyTrackingBaseUrl)
                .append(canonicalPath ?: "").toString()
        }
    }

    private val userExtraData: Map<String, String>
        get() {
            // Subscription is checked before login, so a logged-in subscriber is reported as
            // "known_subscription".
            val userType = when {
                userStatusProvider.isHaveInAppAccess -> {
                    "known_subscription"
                }
                userStatusProvider.isUserLoggedIn -> {
                    "known"
                }
                else -> {
                    "anonymous"
                }
            }
            val appVersion = activity.getVersionFull()
            return mapOf("user_type" to userType, "app_version" to appVersion)
        }

    /**
     * Built on first use and then kept, so a config value that arrives later is not picked up;
     * when the ID is null or empty it stays null, and every tracker call here is skipped through
     * ?.
     */
    private val parselyTracker: ParselyTracker? by lazy {
        parselyId?.let {
            if (it.isEmpty()) return@lazy null
            Timber.d("Parsely init with $it")
            ParselyTracker.sharedInstance(it, activity.application)
        }
    }

    private val isAlreadyEngaging: (article: UnityArticle) -> Boolean = { article ->
        isEngageTracking && article.id == currentlyTrackedFeedId
    }

    private fun logEvent(event: String) {
        Timber.d(event)
        parselyLogger.logMessage(event)
    }

    private fun onApplicationInBackground() {
        stopEngagement()
        sendCollectedData()
    }

    private fun sendCollectedData() {
        parselyTracker?.flushEventQueue()
    }

    /**
     * A running engagement is stopped first, which also clears currentlyTrackedFeedId.
     */
    private fun startEngagement(url: String) {
        if (isEngageTracking) {
            stopEngagement()
        }

        isEngageTracking = true

        parselyTracker?.startEngagement(
            url,
            null,
            userExtraData,
            { params -> logEvent("startEngagement", params) })
    }

    /**
     * track Parsely hint - page is open (article is open)
     * @param article visible article
     * @param startOnlyEngagement don't trigger trackPageview, only startEngagement.
     */
    private fun trackPageView(article: UnityArticle, startOnlyEngagement: Boolean = false) {
        // Returning here also skips the push, so tracking the article that is already engaged
        // leaves the stack and the tracker unchanged.
        if (isAlreadyEngaging(article)) {
            return
        }

        // Any null link in the teaser chain makes the URL the bare base site.
        val urlForPath = getUrlForPath(article.content?.meta?.teaser?.default?.url)

        // Pushed even when only engagement is started.
        articlesStack.push(article)

        // When startOnlyEngagement is true, only engagement is started and no page view is sent.
        if (!startOnlyEngagement)
            parselyTracker?.trackPageview(
                urlForPath,
                null,
                null,
                userExtraData,
                { params -> logEvent("trackPageview", params) })
        startEngagement(urlForPath)
        // Set after startEngagement, whose stop of a running engagement clears it.
        currentlyTrackedFeedId = article.id
    }

    fun clearStack() {
        articlesStack.clear()
    }

    fun onDestroy() {
        discoTrackingManager.removeLocalTrackingListener(localListener)

        applicationStateManager.removeAppStateListener(appStateListener)

        articlesStack.clear()

        stopEngagement()
    }

    /**
     * When set, returning from background doesn't track the top article of the stack again.
     */
    fun setSkipTrackingOnAppResume(skip: Boolean) {
        skipTrackingOnResume = skip
    }

    private val localListener = object : UnityTrackingManager {

        override fun trackArticle(
            article: UnityArticle,
            pushTriggered: Boolean,
            trackingData: TrackingData?,
            isNow: Boolean,
            channelUnity: String?
        ) {
            // Every callback is posted to the main looper rather than run inline, so state is only
            // touched on the main thread whichever thread the manager calls from.
            handler.post {
                trackPageView(article)
            }
        }

        override fun trackVideoCompleted(
            videoElement: MediaElement,
            article: UnityArticle?,
            articleContent: ArticleContent?
        ) {
            // A completed video is reported as a pause, the same as a paused one.
            handler.post {
                trackVideoPause()
            }
        }

        override fun trackVideoPaused(
            videoElement: MediaElement,
            article: UnityArticle?,
            articleContent: ArticleContent?,
            trackingData: TrackingData?
        ) {
            handler.post {
                trackVideoPause()
            }
        }

        override fun trackVideoPlaying(
            videoElement: MediaElement,
            article: UnityArticle?,
            articleContent: ArticleContent?,
            trackingData: TrackingData?
        ) {
            handler.post {
                trackVideoPlay(videoElement?.video_id ?: "", videoElement.duration.toString(), article)
            }
        }

        override fun trackVideoResume(
            videoElement: MediaElement,
            article: UnityArticle?,
            articleContent: ArticleContent?,
            trackingData: TrackingData?
        ) {
            handler.post {
                // A resume is reported as a new play event with the same metadata.
                trackVideoPlay(videoElement?.video_id ?: "", videoElement.duration.toString(), article)
            }
        }
    }

    private val appStateListener =
        object : ApplicationStateManager.AppStateListener {

            override fun onApplicationPause() {
                handler.post {
                    wasInBackground = true
                    onApplicationInBackground()
                }
            }

            override fun onApplicationResume() {
                handler.post {
                    // For example, after pause and then resume with skipping off, engagement was
                    // stopped on pause, so the top article is popped and tracked again with a new
                    // page view.
                    if (wasInBackground && !skipTrackingOnResume) {
                        trackTopArticlePageView()
                    }
                    wasInBackground = false
                }
            }
        }

    /**
     * Placed after the listener properties, so both are already initialized when they are
     * registered.
     */
    init {
        Alvi.getInstance().addLoggerOverlay(parselyLogger, true)
        discoTrackingManager.addLocalTrackingListener(localListener)
        applicationStateManager.addAppStateListener(appStateListener)
    }
    
    fun stopEngagement() {
        // Does nothing when no engagement runs, so repeated calls send one pause and stop.
        if (!isEngageTracking) return
        logEvent("stopEngagement")
        parselyTracker?.trackPause()
        parselyTracker?.stopEngagement()
        isEngageTracking = false
        currentlyTrackedFeedId = null
    }

    /**
     * Use this method when returning to previous articles (e.g. when user clicks on back arrow)
     * and we know that we start or continue displaying previous article page
     */
    fun trackPreviousArticleEngagement(
        popArticleFromStack: Boolean = false,
        skipPageViewTracking: Boolean = false
    ) {
        if (articlesStack.isNotEmpty()) {
            // Popping drops the article now shown, so the previous one becomes the top and is
            // tracked.
            if (popArticleFromStack)
                articlesStack.pop()
            trackTopArticlePageView(skipPageViewTracking)
        } else
            Timber.w("Parsely should track, but articlesStack is empty")
    }

    /**
     * track Parsely hint - page is open (article is open)
     * @param skipPageViewTracking don't trigger trackPageview, only startEngagement.
     */
    fun trackTopArticlePageView(skipPageViewTracking: Boolean = false) {
        if (articlesStack.isNotEmpty()) {
            val topArticle = articlesStack.peek()
            // Nothing is sent if the top article is the one being engaged.
            if (!isAlreadyEngaging(topArticle)) {
                val currentArticle = articlesStack.pop()
                trackPageView(currentArticle, skipPageViewTracking)
            }
        }
    }

    fun trackVideoPause() {
        Timber.d("track videoPause")
        logEvent("videoPause")
        // Sends a pause but leaves the engagement flags unchanged, so a later stopEngagement still
        // runs.
        parselyTracker?.trackPause()
    }

    fun trackVideoPlay(videoId: String, videoDuration: String, article: UnityArticle?) {
        // toInt throws NumberFormatException unless the duration is decimal integer text.
        val meta = ParselyVideoMetadata(null, videoId, null, null, null, null, null, videoDuration.toInt())
        val urlForPath = getUrlForPath(article?.content?.meta?.teaser?.default?.url)
        parselyTracker?.trackPlay(
            urlForPath,
            null,
            meta,
            userExtraData,
            { params -> logEvent("trackVideoPlay", params) })
    }

    /**
     * Drops null and empty-string values and goes one level into nested maps; for example
     * {url="u", extra={a=1, b=""}} gives "url = u;" then "extra = {" with an indented "a = 1;" and
     * a closing "}".
     */
    private fun logEvent(event: String, extraData: Map<String, Any?>) {
        val sb = StringBuilder("\n").append(event).append("\n")

        extraData.forEach {
            // Braces are written even when every nested entry is dropped.
            if (it.value is Map<*, *>) {
                sb.append("${it.key} = {")
                (it.value as Map<*, *>).forEach { entry ->
                    if (entry.value != null && entry.value != "") {
                        sb.append("\n\t\t\t")
                        sb.append("${entry.key} = ${entry.value};")
                    }
                }
                sb.append("\n}\n")
            } else if (it.value != null && it.value != "") {
                sb.append("${it.key} = ${it.value};")
                sb.append("\n")
            }
        }

        val eventData = sb.toString()
        logEvent(eventData)
    }
}
