/*
 * Relays tracking events from a base UnityTrackingManager to listeners that register with it
 * locally. When constructed, it sets itself as the base manager's tenantTrackingManager. Each
 * override either loops over the registered listeners and calls the same method on each one, or
 * has an empty body, in which case the event is dropped. The listener list is a plain mutable list
 * that is read directly while events are dispatched, so a listener must not add or remove
 * listeners from inside a callback. Doing so would make forEach throw
 * ConcurrentModificationException.
 */
package ch.valneza.unity.disco.base.domain.analytics

import android.os.Bundle

import ch.valneza.unity.di.AppScope
import ch.valneza.unity.domain.usecases.analytics.UnityTrackingManager
import ch.valneza.unity.sdk.model.data.ArticleContent
import ch.valneza.unity.sdk.model.data.MediaElement
import ch.valneza.unity.sdk.model.data.TrackingData
import ch.valneza.unity.sdk.model.data.UnityArticle
import ch.valneza.unity.sdk.model.domain.ArticleTeaser
import ch.valneza.unitysdk.data.model.CategoryItem

/**
 * Acts as a UnityTrackingManager itself, so it can be handed anywhere the base interface is
 * expected, while the real work happens in the registered listeners.
 */
@AppScope
class DiscoTrackingManager(
    private val baseTrackingManager: UnityTrackingManager
) : UnityTrackingManager {

    /**
     * Kotlin runs init blocks and property initializers in the order they are declared. This
     * registration therefore happens before localTrackingListeners below is assigned.
     */
    init {
        baseTrackingManager.tenantTrackingManager = this
    }

    /**
     * Holds the listeners in registration order, and events reach them in that order. The add
     * method keeps each listener at most once, so no listener sees an event twice.
     */
    private var localTrackingListeners: MutableList<UnityTrackingManager> = mutableListOf()
    /**
     * Uses contains, which compares with equals. Registering the same listener, or one equal to
     * it, a second time does nothing.
     */
    fun addLocalTrackingListener(unityTrackingManager: UnityTrackingManager) {
        if (!localTrackingListeners.contains(unityTrackingManager)) {
            localTrackingListeners.add(unityTrackingManager)
        }
    }

    /**
     * Removes the first entry that is equal to the argument. If the listener was never added,
     * nothing happens.
     */
    fun removeLocalTrackingListener(unityTrackingManager: UnityTrackingManager) {
        localTrackingListeners.remove(unityTrackingManager)
    }

    /**
     * Always reads as null and ignores any assignment. This manager therefore never forwards to a
     * further tenant, even if the base manager tries to set one.
     */
    override var tenantTrackingManager: UnityTrackingManager?
        get() = null
        set(value) {
            // empty
        }

    /**
     * Passes name and the cancel flag unchanged to every listener. With no listeners registered,
     * the call does nothing.
     */
    override fun onCustomMessageInteraction(name: String?, isCancelled: Boolean) {
        localTrackingListeners.forEach {
            it.onCustomMessageInteraction(
                name,
                isCancelled
            )
        }
    }

    override fun onCustomMessageShown(name: String?) {
        localTrackingListeners.forEach { it.onCustomMessageShown(name) }
    }

    /**
     * The cid is dropped here rather than stored or passed on. The same holds for setUserId and
     * setUserLoggedIn below.
     */
    override fun setCid(cid: String) {
        //empty
    }

    override fun setUserId(userId: String) {
        //empty
    }

    override fun setUserLoggedIn(loogedIn: Boolean) {
        //empty
    }

    /**
     * Listeners get the three-argument overload with article, pushTriggered and trackingData. The
     * isNow and channelUnity values received here are not passed on.
     */
    override fun trackArticle(
        article: UnityArticle,
        pushTriggered: Boolean,
        trackingData: TrackingData?,
        isNow: Boolean,
        channelUnity: String?
    ) {
        localTrackingListeners?.forEach {
            it.trackArticle(
                article,
                pushTriggered,
                trackingData
            )
        }
    }

    /**
     * The teaser overload goes to each listener unchanged.
     */
    override fun trackArticle(articleTeaser: ArticleTeaser) {
        localTrackingListeners.forEach {
            it.trackArticle(articleTeaser)
        }
    }

    /**
     * Article-loaded events end here and reach no listener. The same holds for the half-read and
     * full-read events below.
     */
    override fun trackArticleLoaded(
        article: UnityArticle?,
        isNow: Boolean,
        channelUnity: String?
    ) {
        //empty
    }

    override fun trackArticleReadHalf(
        article: UnityArticle?,
        isNow: Boolean,
        channelUnity: String?
    ) {
        //empty
    }

    override fun trackArticleReadFull(
        article: UnityArticle?,
        isNow: Boolean,
        channelUnity: String?
    ) {
        //empty
    }

    /**
     * Passes the bookmark state, the article and the optional length through to each listener. A
     * null articleLength reaches them as null.
     */
    override fun trackBookmark(
        isBookmarked: Boolean,
        article: UnityArticle,
        articleLength: Int?
    ) {
        localTrackingListeners.forEach {
            it.trackBookmark(
                isBookmarked,
                article,
                articleLength
            )
        }
    }

    /**
     * Category tracking ends here and reaches no listener. The same holds for cockpit, email,
     * phone-number and radio events.
     */
    override fun trackCategory(category: CategoryItem) {
        //empty
    }

    override fun trackChangeTextSize() {
        localTrackingListeners.forEach {
            it.trackChangeTextSize()
        }
    }

    override fun trackCockpit() {
        //empty
    }

    override fun trackEmail(pageTitle: String?) {
        //empty
    }

    /**
     * The in-app dismiss, hit and interaction events are each relayed to every listener under the
     * same method name.
     */
    override fun trackFirebaseInAppDismiss() {
        localTrackingListeners.forEach {
            it.trackFirebaseInAppDismiss()
        }
    }

    override fun trackFirebaseInAppHit() {
        localTrackingListeners.forEach {
            it.trackFirebaseInAppHit()
        }
    }

    override fun trackFirebaseInAppInteraction(action: String?) {
        localTrackingListeners.forEach {
            it.trackFirebaseInAppInteraction(
                action
            )
        }
    }

    /**
     * Passes the gallery article on as is, with no extra fields.
     */
    override fun trackFullscreenSlideshowCustomView(gallery: UnityArticle) {
        localTrackingListeners.forEach {
            it.trackFullscreenSlideshowCustomView(
                gallery
            )
        }
    }

    /**
     * Fullscreen gallery opens reach no listener, while swipes are relayed by the next method.
     */
    override fun trackGalleryFullscreen(
        article: UnityArticle,
        slideShowId: String?
    ) {
        //empty
    }

    /**
     * Forwards both picture indexes untouched, so any difference between lastPictureIndex and
     * currentPictureIndex is left for the listeners to work out.
     */
    override fun trackGallerySwipe(
        article: UnityArticle,
        slideShowId: String?,
        lastPictureIndex: Int,
        currentPictureIndex: Int,
        isFullscreen: Boolean
    ) {
        localTrackingListeners.forEach {
            it.trackGallerySwipe(
                article,
                slideShowId,
                lastPictureIndex,
                currentPictureIndex,
                isFullscreen
            )
        }
    }

    /**
     * The purchase bundle, which may be null, reaches every listener as the same object reference.
     */
    override fun trackInAppPurchase(ecommerceTrackingBundle: Bundle?) {
        localTrackingListeners.forEach {
            it.trackInAppPurchase(ecommerceTrackingBundle)
        }
    }

    /**
     * Passes the permission result through unchanged.
     */
    override fun trackLocationEnable(hasGranted: Boolean) {
        localTrackingListeners.forEach {
            it.trackLocationEnable(hasGranted)
        }
    }

    override fun trackLocationHit(eventKey: String?) {
        localTrackingListeners.forEach {
            it.trackLocationHit(eventKey)
        }
    }

    override fun trackLocationInteraction(eventKey: String?) {
        localTrackingListeners.forEach {
            it.trackLocationInteraction(eventKey)
        }
    }

    /**
     * Passes the same params map instance and article on to each listener in turn.
     */
    override fun trackPaywallWebEvent(params: Map<String, String>, article: UnityArticle?) {
        localTrackingListeners.forEach {
            it.trackPaywallWebEvent(
                params,
                article
            )
        }
    }

    override fun trackPhonenumbers(pageTitle: String?) {
        //empty
    }

    override fun trackRadioPlay() {
        //empty
    }

    override fun trackRadioStop() {
        //empty
    }

    /**
     * The review prompt events below are all relayed in the same way, one call per listener.
     */
    override fun trackReviewCancelInteraction() {
        localTrackingListeners.forEach {
            it.trackReviewCancelInteraction()
        }
    }

    override fun trackReviewHit() {
        localTrackingListeners.forEach {
            it.trackReviewHit()
        }
    }

    override fun trackReviewPositiveInteraction() {
        localTrackingListeners.forEach {
            it.trackReviewPositiveInteraction()
        }
    }

    override fun trackReviewSendFeedbackEmailInteraction() {
        localTrackingListeners.forEach {
            it.trackReviewSendFeedbackEmailInteraction()
        }
    }

    override fun trackReviewSendFeedbackInteraction() {
        localTrackingListeners.forEach {
            it.trackReviewSendFeedbackInteraction()
        }
    }

    override fun trackReviewSendFeedbackLaterInteraction() {
        localTrackingListeners.forEach {
            it.trackReviewSendFeedbackLaterInteraction()
        }
    }

    /**
     * Passes the search term through exactly as it was received.
     */
    override fun trackSearch(searchTerm: String) {
        localTrackingListeners.forEach {
            it.trackSearch(searchTerm)
        }
    }

    /**
     * The tag id may be null and is forwarded as is.
     */
    override fun trackTagNavigation(tagName: String, tagId: String?) {
        localTrackingListeners.forEach {
            it.trackTagNavigation(
                tagName,
                tagId
            )
        }
    }

    /**
     * Video ad start and completion events reach no listener. Regular video events are relayed by
     * the methods that follow.
     */
    override fun trackVideoAdCompleted(
        videoElement: MediaElement,
        article: UnityArticle?,
        articleContent: ArticleContent?
    ) {
        //empty
    }

    override fun trackVideoAdStart(
        videoElement: MediaElement,
        article: UnityArticle?,
        articleContent: ArticleContent?
    ) {
        //empty
    }

    override fun trackVideoCompleted(
        videoElement: MediaElement,
        article: UnityArticle?,
        articleContent: ArticleContent?
    ) {
        localTrackingListeners.forEach {
            it.trackVideoCompleted(
                videoElement,
                article,
                articleContent
            )
        }
    }

    /**
     * Unlike the other video methods, the error event also accepts and forwards a null
     * videoElement.
     */
    override fun trackVideoError(videoElement: MediaElement?, article: UnityArticle?) {
        localTrackingListeners.forEach {
            it.trackVideoError(
                videoElement,
                article
            )
        }
    }

    /**
     * Relays the pause event together with its optional trackingData.
     */
    override fun trackVideoPaused(
        videoElement: MediaElement,
        article: UnityArticle?,
        articleContent: ArticleContent?,
        trackingData: TrackingData?
    ) {
        localTrackingListeners?.forEach {
            it.trackVideoPaused(
                videoElement,
                article,
                articleContent,
                trackingData
            )
        }
    }

    override fun trackVideoPlaying(
        videoElement: MediaElement,
        article: UnityArticle?,
        articleContent: ArticleContent?,
        trackingData: TrackingData?
    ) {
        localTrackingListeners?.forEach {
            it.trackVideoPlaying(
                videoElement,
                article,
                articleContent,
                trackingData
            )
        }
    }

    /**
     * Listeners get the five-argument form of this call, and the refined flag is not passed on.
     * For example, progress 0.5 with seeked set to true reaches each listener as 0.5 and true.
     */
    override fun trackVideoProgress(
        videoElement: MediaElement,
        article: UnityArticle?,
        articleContent: ArticleContent?,
        progress: Double,
        seeked: Boolean,
        refined: Boolean
    ) {
        localTrackingListeners.forEach {
            it.trackVideoProgress(
                videoElement,
                article,
                articleContent,
                progress,
                seeked
            )
        }
    }

    /**
     * Relays the resume event along with its optional trackingData.
     */
    override fun trackVideoResume(
        videoElement: MediaElement,
        article: UnityArticle?,
        articleContent: ArticleContent?,
        trackingData: TrackingData?
    ) {
        localTrackingListeners.forEach {
            it.trackVideoResume(
                videoElement,
                article,
                articleContent,
                trackingData
            )
        }
    }

    /**
     * Relays generic web events, using the same params map and article handling as
     * trackPaywallWebEvent.
     */
    override fun trackWebEvent(params: Map<String, String>, article: UnityArticle?) {
        localTrackingListeners.forEach {
            it.trackWebEvent(
                params,
                article
            )
        }
    }
}
