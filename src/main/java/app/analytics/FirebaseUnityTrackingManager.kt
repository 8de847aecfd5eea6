/*
 * Turns app, article, video, settings, login, navigation, review, search, paywall and in-app
 * message actions into Firebase events. Each method builds a FirebaseEventModel, fills its base
 * parameters through addBaseParams (name, category, action, label, screen) and, for events tied to
 * an article, adds article fields through the ContentEventMapper. It then passes the model, with
 * an FBTrackingEvent of the same name, to the FirebaseTrackerController. Construction registers
 * listeners for paywall login and logout, for app state and for local tracking. App open tracking
 * shares flags with FirebaseAppOpenEventManager and DiscoPreferences.
 */
package app.analytics

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import ch.valneza.disco.domain.analytics.firebase.FirebaseScreenViewTracker
import ch.valneza.disco.domain.analytics.firebase.FirebaseTrackerController
import ch.valneza.disco.model.AppStartType
import ch.valneza.disco.model.NavigationType
import ch.valneza.disco.model.analytics.FBTrackingEvent
import ch.valneza.disco.model.analytics.FirebaseEventModel
import ch.valneza.disco.model.domain.DomainCategoryItem
import ch.valneza.disco.ui.screens.MainActivity
import ch.valneza.unity.di.ActivityScope
import ch.valneza.unity.disco.base.data.local.DiscoPreferences
import ch.valneza.unity.disco.base.domain.analytics.DiscoTrackingManager
import ch.valneza.unity.disco.base.domain.paywall.PaywallStateListener
import ch.valneza.unity.disco.base.domain.paywall.PaywallStateListenersUpdater
import ch.valneza.unity.disco.base.model.UserProfile
import ch.valneza.unity.domain.usecases.analytics.UnityTrackingManager
import ch.valneza.unity.domain.usecases.app.ApplicationStateManager
import ch.valneza.unity.sdk.model.data.ArticleContent
import ch.valneza.unity.sdk.model.data.MediaElement
import ch.valneza.unity.sdk.model.data.TrackingData
import ch.valneza.unity.sdk.model.data.UnityArticle
import ch.valneza.unitysdk.data.local.UnityPreferenceUtils
import app.session2.AppDependencies
import app.util.isHomeCategory

import kotlin.math.roundToInt

/**
 * Lives for one activity; the Activity is used only to check whether it is MainActivity on resume.
 */
@ActivityScope
class FirebaseUnityTrackingManager(
    val tracker: FirebaseTrackerController,
    val firebaseTrackingEventUtils: ContentEventMapper,
    val paywallStateListenersUpdater: PaywallStateListenersUpdater,
    val unityPreferenceUtils: UnityPreferenceUtils,
    val firebaseAppOpenEventManager: FirebaseAppOpenEventManager,
    val applicationStateManager: ApplicationStateManager,
    val discoPreferences: DiscoPreferences,
    val discoTrackingManager: DiscoTrackingManager,
    val activity: Activity,
    val firebaseScreenViewTracker: FirebaseScreenViewTracker,
    val appUpdateStatusDetector: AppDependencies
) : UnityTrackingManager {

    /**
     * Starts out as this instance, so the tenant manager and this manager are the same object
     * unless it is reassigned.
     */
    override var tenantTrackingManager: UnityTrackingManager? = this

    /**
     * When true, trackGallerySwipe drops swipes in the embedded gallery and reports only
     * fullscreen ones.
     */
    var fullscreenSwipeOnly: Boolean = false
    /**
     * True when the last trackAppOpen call returned early because FirebaseAppOpenEventManager
     * asked to defer; the next call that sends resets it to false.
     */
    var appOpenDeferred: Boolean = false

    /**
     * Kept in a field so that onDestroy can remove this same instance.
     */
    val appStateListener: ApplicationStateManager.AppStateListener = object : ApplicationStateManager.AppStateListener {
        override fun onApplicationResume() {
            // For any Activity other than MainActivity the resume is ignored.
            if (activity !is MainActivity) return

            val handler = Handler()
            // Posts FirebaseUnityTrackingManagerRunnable, given this manager, on the current
            // thread's looper with a 1000 ms delay, instead of running it inside the resume
            // callback.
            handler.postDelayed(FirebaseUnityTrackingManagerRunnable(this@FirebaseUnityTrackingManager), 1000L)
        }

        override fun onApplicationPause() {
            // Once an app open has been tracked, going to the background marks the next start as
            // APP_RESUME_BACKGROUND; a later app_open sends that start type's title as its label.
            if (firebaseAppOpenEventManager.isAppOpenTracked) firebaseAppOpenEventManager.setAppStartType(AppStartType.APP_RESUME_BACKGROUND)
        }
    }

    init {
        // Plain logins send nothing; only registrations send an event, and every logout sends
        // log_out.
        paywallStateListenersUpdater.addListener(object : PaywallStateListener {
            override fun onLogin(sessionId: String, userProfile: UserProfile, isRegistration: Boolean) {
                if (isRegistration) sendLoginEvent("registration", "registration")
            }

            override fun onLogout(sessionId: String) {
                sendLoginEvent("log_out", "log_out")
            }
        })
        applicationStateManager.addAppStateListener(appStateListener)

        // Registers this manager with the DiscoTrackingManager as a local tracking listener;
        // onDestroy undoes it.
        discoTrackingManager.addLocalTrackingListener(this)
    }

    /**
     * Undoes the app state and local tracking registrations made in init; call it when the
     * activity scope ends.
     */
    fun onDestroy() {
        applicationStateManager.removeAppStateListener(appStateListener)
        discoTrackingManager.removeLocalTrackingListener(this)
    }

    /** Set while the story screen is paused. */
    var isPaused = false

    /** How far the article was read (0.0 to 1.0), sent when the story screen closes. */
    fun trackScrollDepth(depth: Float, article: UnityArticle?, position: Int?) =
        sendArticleEvent("scroll_depth", "Article", "scroll", depth.toString(), article, position)

    /**
     * The label is the article id, or null when no article is given.
     */
    fun trackCommentViewOpen(article: UnityArticle?, position: Int?) =
        sendArticleEvent("comments_open", "Comments", "open", article?.id, article, position)

    /**
     * Article fields and the location (the article's url path) both come from the
     * ContentEventMapper; position is passed through for list placement.
     */
    private fun sendArticleEvent(eventName: String, category: String, action: String, label: String?, article: UnityArticle?, position: Int?) {
        val event = FirebaseEventModel()
        firebaseTrackingEventUtils.populateArticleEvent(event, article, position)
        event.addBaseParams(eventName, category, action, label, firebaseTrackingEventUtils.getArticleUrlPath(article))
        tracker.trackEvent(FBTrackingEvent(eventName), event)
    }

    /**
     * Category is always Video and the label is the given videoId; video id, title, url,
     * publication date and duration are filled only when the element and article provide them.
     */
    fun sendVideoEvent(eventName: String, action: String, videoId: String?, article: UnityArticle?, element: MediaElement?) {
        val event = FirebaseEventModel()
        event.addBaseParams(eventName, "Video", action, videoId, firebaseTrackingEventUtils.getArticleUrlPath(article))
        event.video_id = element?.video_id
        event.video_name = element?.title

        // url of the first "videocms" element whose url contains the video id without its "uv" prefix
        var url = ""
        (element?.video_id?.replace("uv", ""))?.let { cleanId ->
            val maxQualityUrl =
                article?.content?.video?.content?.elements?.filter { it.type == "videocms" }?.find { it.url?.contains(cleanId, ignoreCase = true) == true }?.url
            if (maxQualityUrl != null) url = maxQualityUrl
        }
        // When there is no element, no id or no matching url, video_url is sent as an empty string
        // rather than left unset.
        event.video_url = url

        val pubDate = article?.content?.meta?.published
        // Formatted with the mapper's discoTimeUtils, and skipped when the article has no
        // published date.
        if (pubDate != null) event.video_publication_date = firebaseTrackingEventUtils.discoTimeUtils.formatPubDateToTrackFormat(pubDate)
        // The duration is sent as text, and only when an element is given.
        if (element != null) event.video_duration = element.duration.toString()

        tracker.trackEvent(FBTrackingEvent(eventName), event)
    }

    /**
     * While the app open manager asks to defer, this only sets appOpenDeferred and sends nothing,
     * so nothing goes out until a later call finds no deferral.
     */
    fun trackAppOpen() {
        if (firebaseAppOpenEventManager.shouldDeferAppOpen) {
            appOpenDeferred = true; return
        } else {
            appOpenDeferred = false
        }

        val event = FirebaseEventModel()
        event.addBaseParams(
            "app_open", "App Open", when {
                // The action is the install type. Stored version code 0 with no app open ever
                // tracked gives first_install. A non-zero code, such as 5, with none tracked gives
                // first_open. Once the preference is set, any code gives app_open.
                appUpdateStatusDetector.appStatusPreferences.previousAppVersionCode == 0 && !discoPreferences.isAppOpenEventTracked -> "first_install"
                !discoPreferences.isAppOpenEventTracked -> "first_open"
                else -> "app_open"
            },
            firebaseAppOpenEventManager.appStartType.title
        )

        // send extra push params
        val fbEvent = FBTrackingEvent("app_open")
        // For a push start, the push id and story id are added as push_id and article_id; a
        // missing value is skipped.
        firebaseAppOpenEventManager.appStartType.pushPayload?.pushId?.let { fbEvent.putString("push_id", it) }
        firebaseAppOpenEventManager.appStartType.pushPayload?.storyId?.let { fbEvent.putString("article_id", it) }

        tracker.trackEvent(fbEvent, event)
        // Both flags are set only after sending. The in-memory flag lets onApplicationPause change
        // the start type. The stored flag makes later opens report app_open.
        firebaseAppOpenEventManager.isAppOpenTracked = true
        discoPreferences.isAppOpenEventTracked = true
    }

    fun sendSettingsEvent(eventName: String, action: String, screenName: String?, label: String?) {
        val event = FirebaseEventModel()
        // A null label is sent as an empty string; screenName fills the last base parameter.
        event.addBaseParams(eventName, "Settings", action, label ?: "", screenName)
        tracker.trackEvent(FBTrackingEvent(eventName), event)
    }

    fun sendLoginEvent(eventName: String, action: String) {
        val event = FirebaseEventModel()
        // screenName is passed by name, so the label keeps addBaseParams' default.
        event.addBaseParams(eventName, "Login", action, screenName = "login")
        tracker.trackEvent(FBTrackingEvent(eventName), event)
    }

    fun sendNavigationEvent(navType: NavigationType, label: String?, category: DomainCategoryItem?) {
        val event = FirebaseEventModel()
        // Any navigation type other than TOP_NAVIGATION is reported as flyout.
        val eventAction = if (navType == NavigationType.TOP_NAVIGATION) "top_navigation" else "flyout"
        // Location is frontpage for the home category, recent for newsticker, and otherwise the
        // category's full url path; it is null when no category is given.
        val loc = category?.run { if (isHomeCategory()) "frontpage" else if (categoryId == "newsticker") "recent" else fullUrlPath }
        event.addBaseParams("navigation", "Navigation", eventAction, label, loc)
        tracker.trackEvent(FBTrackingEvent("navigation"), event)
    }

    fun sendReviewEvent(action: String) {
        val event = FirebaseEventModel()
        // Every review interaction shares this name and action; only the label tells them apart.
        event.addBaseParams("review_overlay_interaction", "Review", "review_overlay_interaction", action)
        tracker.trackEvent(FBTrackingEvent("review_overlay_interaction"), event)
    }

    fun sendSearchEvent(eventName: String, eventAction: String, label: String) {
        val event = FirebaseEventModel()
        // Location is always search; from trackSearch the label is the search term.
        event.addBaseParams(eventName, "Internal Search", eventAction, label, "search")
        tracker.trackEvent(FBTrackingEvent(eventName), event)
    }

    fun sendWebEvent(
        paramsMap: Map<String, String>, article: UnityArticle?, category: String?, action: String?, label: String?,
        globalTaggingOrigin: String?
    ) {
        // Without an event key in the map, nothing is sent.
        val eventName = paramsMap["event"] ?: return
        val firebaseEvent = FirebaseEventModel()
        firebaseEvent.addBaseParams(eventName, category, action, label, globalTaggingOrigin)
        firebaseTrackingEventUtils.populateArticleEvent(firebaseEvent, article, null)

        val event = FBTrackingEvent(eventName)
        // Every other entry is copied as a string parameter. For {event=x, a=1} the event is named
        // x and carries a=1.
        paramsMap.keys.forEach { if (it != "event") event.putString(it, paramsMap[it].orEmpty()) }

        tracker.trackEvent(event, firebaseEvent)
    }

    /**
     * Action is cancelled for a close and link_clicked otherwise; the label is the action url and
     * the screen is the current one from FirebaseScreenViewTracker.
     */
    override fun onCustomMessageInteraction(actionUrl: String?, isCloseEvent: Boolean) {
        val event = FirebaseEventModel()
        event.addBaseParams(
            "custom_alert_interaction", "App Custom Alerts", if (isCloseEvent) "cancelled" else "link_clicked",
            actionUrl, firebaseScreenViewTracker.getCurrentScreenName()
        )
        tracker.trackEvent(FBTrackingEvent("custom_alert_interaction"), event)
    }

    override fun onCustomMessageShown(messageTitle: String?) {
        val event = FirebaseEventModel()
        event.addBaseParams("custom_alert_hit", "App Custom Alerts", "hit", messageTitle, firebaseScreenViewTracker.getCurrentScreenName())
        tracker.trackEvent(FBTrackingEvent("custom_alert_hit"), event)
    }

    /**
     * Action is added or removed; the label is the article id.
     */
    override fun trackBookmark(isBookmarkSet: Boolean, article: UnityArticle, posInList: Int?) {
        val firebaseEvent = FirebaseEventModel()
        firebaseTrackingEventUtils.populateArticleEvent(firebaseEvent, article, posInList)
        firebaseEvent.addBaseParams("bookmark", "Bookmark", if (isBookmarkSet) "added" else "removed", article.id, firebaseTrackingEventUtils.getArticleUrlPath(article))
        tracker.trackEvent(FBTrackingEvent("bookmark"), firebaseEvent)
    }

    override fun trackChangeTextSize() {
        // Maps the stored size to a name: 3 is normal, 4 is big, 5 is very-big, and any other
        // value is small.
        val textSizeName = when (unityPreferenceUtils.getStoryDetailsFontSize()) {
            3 -> "normal"
            4 -> "big"
            5 -> "very-big"
            else -> "small"
        }

        val firebaseEvent = FirebaseEventModel()
        firebaseEvent.addBaseParams("change_text_size", "Settings", "text_size", textSizeName, "settings")
        tracker.trackEvent(FBTrackingEvent("change_text_size"), firebaseEvent)
    }

    override fun trackFirebaseInAppDismiss() = sendInAppEvent("inapp_message_dismissed", "dismiss")

    override fun trackFirebaseInAppHit() = sendInAppEvent("inapp_message_hit", "hit")

    override fun trackFirebaseInAppInteraction(label: String?) = sendInAppEvent("inapp_message_interaction", "open", label)

    /**
     * A null bundle is replaced by an empty one, so the event goes out with no extra parameters.
     */
    override fun trackInAppPurchase(purchaseEvent: Bundle?) {
        val event = FirebaseEventModel()
        event.addBaseParams("ecommerce_purchase", "E-Commerce", "ecommerce_purchase")
        tracker.trackEvent(FBTrackingEvent("ecommerce_purchase", purchaseEvent ?: Bundle()), event)
    }

    /**
     * Only enabling is tracked; disabling location sends nothing.
     */
    override fun trackLocationEnable(isEnable: Boolean) {
        if (isEnable) sendSettingsEvent("location_enable", "location_enable", "settings", null)
    }

    override fun trackLocationHit(location: String?) {
        sendSettingsEvent("location_overlay_hit", "location_overlay_hit", firebaseScreenViewTracker.getCurrentScreenName(), location)
    }

    override fun trackLocationInteraction(location: String?) {
        sendSettingsEvent("location_overlay_interaction", "location_overlay_interaction", firebaseScreenViewTracker.getCurrentScreenName(), location)
    }

    /**
     * Action comes from paywall_action and label from paywall_type, with location paywall; the map
     * still needs an event key for anything to be sent.
     */
    override fun trackPaywallWebEvent(eventsMap: Map<String, String>, article: UnityArticle?) {
        sendWebEvent(
            eventsMap, article, "Paywall", eventsMap["paywall_action"], eventsMap["paywall_type"],
            "paywall"
        )
    }

    override fun trackReviewCancelInteraction() = sendReviewEvent("review_cancel")

    /**
     * Unlike the other review events, the hit has its own name and action and a fixed label,
     * review_overlay.
     */
    override fun trackReviewHit() {
        val event = FirebaseEventModel()
        event.addBaseParams("review_overlay_hit", "Review", "review_overlay_hit", "review_overlay")
        tracker.trackEvent(FBTrackingEvent("review_overlay_hit"), event)
    }

    override fun trackReviewPositiveInteraction() = sendReviewEvent("review_positive")

    override fun trackReviewSendFeedbackEmailInteraction() = sendReviewEvent("review_send_feedback_email")

    override fun trackReviewSendFeedbackInteraction() = sendReviewEvent("review_send_feedback")

    override fun trackReviewSendFeedbackLaterInteraction() = sendReviewEvent("review_send_feedback_later")

    override fun trackSearch(searchTerm: String) = sendSearchEvent("search_start", "search_start", searchTerm)

    /**
     * The tag name and id go into the tracking event's parameters, not the label; tag_id is left
     * out when null.
     */
    override fun trackTagNavigation(tagName: String, tagId: String?) {
        val engagementEvent = FirebaseEventModel()
        engagementEvent.addBaseParams("navigation_tags_click", "Navigation", "tag")

        val trackingEvent = FBTrackingEvent("navigation_tags_click")
        trackingEvent.putString("tag_name", tagName)

        if (tagId != null) trackingEvent.putString("tag_id", tagId)
        tracker.trackEvent(trackingEvent, engagementEvent)
    }

    override fun trackVideoCompleted(videoElement: MediaElement, article: UnityArticle?, content: ArticleContent?) {
        sendVideoEvent("video_complete", "complete", videoElement.video_id, article, videoElement)
    }

    override fun trackVideoError(videoElement: MediaElement?, article: UnityArticle?) {
        sendVideoEvent("video_error", "error", videoElement?.video_id, article, videoElement)
    }

    override fun trackVideoPaused(
        videoElement: MediaElement, article: UnityArticle?, content: ArticleContent?, data: TrackingData?
    ) {
        sendVideoEvent("video_pause", "pause", videoElement.video_id, article, videoElement)
    }

    override fun trackVideoPlaying(
        videoElement: MediaElement, article: UnityArticle?, content: ArticleContent?, data: TrackingData?
    ) {
        sendVideoEvent("video_play", "play", videoElement.video_id, article, videoElement)
    }

    override fun trackVideoProgress(
        videoElement: MediaElement, article: UnityArticle?, content: ArticleContent?, progress: Double, isFullscreen: Boolean,
        isMuted: Boolean
    ) {
        // Progress is a fraction sent as a percent action. For example, 0.256 becomes 25.6, which
        // rounds to 26percent.
        sendVideoEvent("video_progress", "${(progress * 100).roundToInt()}percent", videoElement.video_id, article, videoElement)
    }

    override fun trackVideoResume(videoElement: MediaElement, article: UnityArticle?, content: ArticleContent?, data: TrackingData?) {
        sendVideoEvent("video_resume", "resume", videoElement.video_id, article, videoElement)
    }

    override fun trackWebEvent(params: Map<String, String>, article: UnityArticle?) {
        // Category, action, label and location stay null, so only the map entries and the article
        // fields describe the event.
        sendWebEvent(params, article, null, null, null, null)
    }

    override fun trackGallerySwipe(article: UnityArticle, articleId: String?, fromPosition: Int, toPosition: Int, isFullscreen: Boolean) {
        // A swipe that ends on its starting position is not tracked.
        if (fromPosition == toPosition) return
        if (!isFullscreen && fullscreenSwipeOnly) return

        val firebaseEvent = FirebaseEventModel()
        val location = if (isFullscreen) "fullscreen" else "embedded"
        // pagetype is set to content only for slideshow events.
        firebaseEvent.pagetype = "content"
        firebaseEvent.addBaseParams("slideshow", "Slideshow", "swipe", location, firebaseTrackingEventUtils.getArticleUrlPath(article))
        tracker.trackEvent(FBTrackingEvent("slideshow"), firebaseEvent)
    }

    /**
     * Shared by the three in-app message overrides; only the interaction passes a label.
     */
    fun sendInAppEvent(eventName: String, action: String, label: String? = null) {
        val event = FirebaseEventModel()
        // Only name, action and label are given here; the category is left empty and the location
        // takes addBaseParams' default.
        event.addBaseParams(eventName, null, action, label)
        tracker.trackEvent(FBTrackingEvent(eventName), event)
    }
}
