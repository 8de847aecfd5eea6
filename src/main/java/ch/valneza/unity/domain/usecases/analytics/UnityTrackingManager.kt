/*
 * Defines an analytics contract in which every function has an empty default body except two
 * overloads that forward to another member. An implementation therefore overrides only the events
 * it reports, and every other call does nothing. The GalleryTrackingData overload of
 * trackGallerySwipe unpacks its fields into the five-argument version. The one-argument
 * trackOverlay passes null extra data to the two-argument one. So an implementer overriding only
 * the fuller signature still receives calls made through either entry point.
 */
package ch.valneza.unity.domain.usecases.analytics

import android.os.Bundle
import ch.valneza.unity.domain.misc.tracking.GalleryTrackingData
import ch.valneza.unity.domain.usecases.analytics.model.OverlayTrackingExtraData
import ch.valneza.unity.sdk.model.data.ArticleContent
import ch.valneza.unity.sdk.model.data.ContentRating
import ch.valneza.unity.sdk.model.data.MediaElement
import ch.valneza.unity.sdk.model.data.TrackingData
import ch.valneza.unity.sdk.model.data.UnityArticle
import ch.valneza.unity.sdk.model.domain.ArticleTeaser
import ch.valneza.unitysdk.data.model.CategoryItem

interface UnityTrackingManager {
    /**
     * An interface property cannot have a backing field, so this default getter always yields
     * null; an implementation that needs to keep a delegate manager must override the property
     * with its own storage.
     */
    var tenantTrackingManager: UnityTrackingManager?
        get() = null
        set(value) = TODO()

    /**
     * isNow defaults to false and channelUnity to null here and in the other article-page methods,
     * so callers that omit them all pass the same pair of values.
     */
    fun trackArticle(article: UnityArticle, pushTriggered: Boolean, trackingData: TrackingData?, isNow: Boolean = false, channelUnity: String? = null) {}
    fun trackArticle(articleTeaser: ArticleTeaser) {}
    fun trackRadioPlay() {}
    fun trackRadioStop() {}
    fun trackGallerySwipe(
        article: UnityArticle, slideShowId: String?, lastPictureIndex: Int, currentPictureIndex: Int, isFullscreen: Boolean) {}
    /**
     * Does not record anything itself; it copies the four fields of galleryTrackingData into the
     * positional overload above, so only that overload needs overriding. For example,
     * lastPictureIndex 2 and currentPictureIndex 3 arrive there as the third and fourth arguments.
     */
    fun trackGallerySwipe(
        article: UnityArticle, galleryTrackingData: GalleryTrackingData) {
            trackGallerySwipe(
                article,
                galleryTrackingData.slideShowId,
                galleryTrackingData.lastPictureIndex,
                galleryTrackingData.currentPictureIndex,
                galleryTrackingData.isFullscreen
            )
        }

    fun trackFullscreenSlideshowCustomView(gallery: UnityArticle) {}
    fun trackGalleryFullscreen(article: UnityArticle, slideShowId: String?) {}
    /**
     * In the video callbacks the media element is required while article and articleContent may be
     * null, so implementations must handle video played outside an article.
     */
    fun trackVideoCompleted(
        videoElement: MediaElement,
        article: UnityArticle?,
        articleContent: ArticleContent?
    ) {}
    fun trackVideoSwipe(
        videoElement: MediaElement,
        article: UnityArticle?,
        articleContent: ArticleContent?,
        isAutomatic: Boolean
    ) {}
    fun trackVideoEvent(videoElement: MediaElement, article: UnityArticle?, articleContent: ArticleContent?) {}

    fun trackReviewHit() {}
    fun trackReviewPositiveInteraction() {}
    fun trackReviewSendFeedbackEmailInteraction() {}
    fun trackReviewSendFeedbackInteraction() {}
    fun trackReviewSendFeedbackLaterInteraction() {}
    fun trackReviewCancelInteraction() {}

    fun trackVideoAdStart(
        videoElement: MediaElement,
        article: UnityArticle?,
        articleContent: ArticleContent?
    ) {}

    fun trackVideoAdCompleted(
        videoElement: MediaElement,
        article: UnityArticle?,
        articleContent: ArticleContent?
    ) {}

    fun trackBookmark(isBookmarked: Boolean, article: UnityArticle, articleLength: Int? = null) {}

    fun trackChangeTextSize() {}

    fun trackRightHanded() {}

    fun trackLeftHanded() {}

    fun trackVideoPlaying(
        videoElement: MediaElement,
        article: UnityArticle?,
        articleContent: ArticleContent?,
        trackingData: TrackingData?
    ) {}

    fun trackVideoPaused(
        videoElement: MediaElement,
        article: UnityArticle?,
        articleContent: ArticleContent?,
        trackingData: TrackingData?
    ) {}

    fun trackVideoResume(
        videoElement: MediaElement,
        article: UnityArticle?,
        articleContent: ArticleContent?,
        trackingData: TrackingData?
    ) {}

    fun trackVideoClick(videoElement: MediaElement,
                        article: UnityArticle?,
                        articleContent: ArticleContent?,
                        isOverview: Boolean,
                        galleryImgPosition: Int) {}

    /**
     * refined defaults to false, so existing callers that pass only progress and seeked report an
     * unrefined progress value.
     */
    fun trackVideoProgress(videoElement: MediaElement, article: UnityArticle?, articleContent: ArticleContent?, progress: Double, seeked: Boolean, refined: Boolean = false) {}

    fun trackVideoSeek(videoElement: MediaElement, article: UnityArticle?, articleContent: ArticleContent?, progress: Double) {}

    /**
     * Unlike the other video methods, this one accepts a null media element, so errors can be
     * reported before any element is known.
     */
    fun trackVideoError(videoElement: MediaElement?, article: UnityArticle?) {}

    fun trackHitparade(trackName: String, artist: String, ranking: Int, hitparadeType: String, playerState: String, week: Int) {}

    fun trackPodcast(trackName: String, trackChannel: String, episode: Int, playerState: String) {}

    /**
     * A call with just an event type resolves to this overload, because Kotlin prefers a candidate
     * that needs no default arguments. It forwards with null extra data, so overriding the
     * two-argument version below also catches these calls.
     */
    fun trackOverlay(eventType: String) = trackOverlay(eventType, null)
    fun trackOverlay(eventType: String, extraData: OverlayTrackingExtraData? = null) {}

    /**
     * navClickCategoryId falls back to the string "0", not null, when omitted. A caller that
     * passes null explicitly still sends null.
     */
    fun trackNavigation(navClickLevel: String?, navClickName: String?, navClickCategoryId: String? = "0", channel: String? = null) {}

    fun trackSearch(searchTerm: String) {}

    fun trackLocationHit(eventKey: String?) {}

    fun trackLocationInteraction(eventKey: String?) {}

    fun trackLocationEnable(hasGranted: Boolean) {}

    /**
     * These four page events share one signature. A null article is allowed, so an implementation
     * must decide what to report when no article is loaded.
     */
    fun trackArticleLoaded(article: UnityArticle?, isNow: Boolean = false, channelUnity: String? = null) {}
    fun trackArticleBottom(article: UnityArticle?, isNow: Boolean = false, channelUnity: String? = null) {}
    fun trackArticleReadHalf(article: UnityArticle?, isNow: Boolean = false, channelUnity: String?= null) {}
    fun trackArticleReadFull(article: UnityArticle?, isNow: Boolean = false, channelUnity: String? = null) {}
    /**
     * interactionSource is the only required parameter, yet it follows an optional one. Any caller
     * that skips article or articleTeaser must therefore name its arguments. Either the article,
     * the teaser or the loose ids may identify the content.
     */
    fun trackArticleInteraction(interactionName: String,
                                article: UnityArticle? = null,
                                articleTeaser: ArticleTeaser? = null,
                                interactionSource: String,
                                contentRating: ContentRating? = null,
                                channel: String? = null,
                                articleId: String? = null,
                                videoId: String? = null,
                                contentType: String? = null,
                                isNow: Boolean = false,
                                channelUnity: String? = null) {}
    fun trackArticleComment(articleTitle: String?, storyId: String?, isNow: Boolean = false, channelUnity: String? = null) {}

    fun trackUserLogin() {}

    fun trackAudioSettings() {}

    fun trackCockpit() {}

    fun trackFront(category: CategoryItem? = null) {}

    fun trackOther(pageTitle: String?) {}

    fun trackCategory(category: CategoryItem) {}
    fun trackCategory(channel1: String?, channel2: String?) {}
    fun trackEmail(pageTitle: String?) {}
    fun trackFirebaseInAppHit() {}
    fun trackFirebaseInAppInteraction(action: String?) {}
    fun trackFirebaseInAppDismiss() {}
    /**
     * The purchase details arrive as an Android Bundle that may be null, so implementations read
     * the keys they expect and must tolerate its absence.
     */
    fun trackInAppPurchase(ecommerceTrackingBundle: Bundle?) {}
    fun trackLeserReporter(numberOfImages: Int, numberOfVideos: Int) {}
    fun trackLeserbilder(trackingData: UnityTrackingData?) {}
    fun trackPaywallWebEvent(params: Map<String, String>, article: UnityArticle?) {}
    fun trackPhonenumbers(pageTitle: String?) {}
    fun trackPushClick(pushLink: String, pushText: String) {}
    fun trackTagNavigation(tagName: String, tagId: String?) {}
    fun trackWebEvent(params: Map<String, String>, article: UnityArticle?) {}
    fun trackWidgetClick(articleTeaser: ArticleTeaser, widget: String) {}
    fun trackQuizView(quizName: String?, quizId: String) {}
    fun trackQuizAnswer(quizName: String?, quizAnswer: String, quizId: String) {}
    fun trackQuizAd(quizName: String?, destination: String?) {}
    fun trackQuizShare(quizName: String?, score: Int) {}
    fun trackVideo(article: UnityArticle) {}
    fun onCustomMessageShown(name: String?) {}
    fun onCustomMessageInteraction(name: String?, isCancelled: Boolean) {}
    /**
     * The setters below carry user or session properties rather than events, and like the tracking
     * calls they have no effect unless overridden.
     */
    fun setCid(cid: String) {}
    fun setUserId(userId: String) {}
    fun setDarkModeProperty(isDarkModeEnabled: Boolean) {}
    fun setUserLoggedIn(loogedIn: Boolean) {}
}
