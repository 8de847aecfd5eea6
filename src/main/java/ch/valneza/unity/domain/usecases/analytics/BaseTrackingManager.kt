/*
 * Relays every analytics event the app reports to a single replaceable tenant manager, while
 * itself implementing the same UnityTrackingManager interface so callers never need to know which
 * tenant is active. Data flows in one direction: a caller invokes a track or set method here, and
 * the same arguments are handed unchanged to tenantTrackingManager through a safe call. The only
 * state is that one reference. Assigning it triggers a push of cid, user id and login flag read
 * from userInfoUtils. Until a manager is assigned, and whenever it is set to null, every call
 * returns without effect and nothing is queued for later.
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

/**
 * Holds no tracking data of its own, so reassigning tenantTrackingManager at runtime redirects all
 * later events at once. userInfoUtils is read only inside the property setter, not on each event.
 */
class BaseTrackingManager(val userInfoUtils: UserInfoUtils) : UnityTrackingManager {

    // Every call is forwarded to this tenant-specific manager; setting it pushes the current user state to it
    override var tenantTrackingManager: UnityTrackingManager? = null
        set(value) {
            // The field must be written before the three calls below, because those calls reach
            // the manager through tenantTrackingManager. In the reverse order, the user state
            // would go to the previous manager, or nowhere if there was none.
            field = value
            // Values are read from userInfoUtils at the moment of assignment. A later change in
            // userInfoUtils reaches the manager only through an explicit setCid, setUserId or
            // setUserLoggedIn call. Assigning null turns these three pushes into no-ops.
            setCid(userInfoUtils.cid)
            setUserId(userInfoUtils.userId)
            setUserLoggedIn(userInfoUtils.userLoggedIn)
        }

    /**
     * Typical of every forwarder below: with no manager set, the safe call yields Unit and the
     * event is dropped silently, so events reported before the first assignment are lost rather
     * than buffered.
     */
    override fun onCustomMessageInteraction(name: String?, isCancelled: Boolean) {
        tenantTrackingManager?.onCustomMessageInteraction(name, isCancelled)
    }

    override fun onCustomMessageShown(name: String?) {
        tenantTrackingManager?.onCustomMessageShown(name)
    }

    /**
     * Called both by the property setter and by outside code. The value is not stored here, so a
     * later manager assignment pushes userInfoUtils.cid, not the last cid passed in through this
     * method.
     */
    override fun setCid(cid: String) {
        tenantTrackingManager?.setCid(cid)
    }

    override fun setDarkModeProperty(isDarkModeEnabled: Boolean) {
        tenantTrackingManager?.setDarkModeProperty(isDarkModeEnabled)
    }

    /**
     * Like setCid, the id is forwarded but not kept. A manager assigned afterwards receives
     * userInfoUtils.userId instead.
     */
    override fun setUserId(userId: String) {
        tenantTrackingManager?.setUserId(userId)
    }

    /**
     * Same as setCid: only forwarded, so the login state the next manager receives comes from
     * userInfoUtils.userLoggedIn, not from this argument.
     */
    override fun setUserLoggedIn(loogedIn: Boolean) {
        tenantTrackingManager?.setUserLoggedIn(loogedIn)
    }

    override fun trackArticle(
        article: UnityArticle,
        pushTriggered: Boolean,
        trackingData: TrackingData?,
        isNow: Boolean,
        channelUnity: String?
        ) {
        // No validation or defaulting happens here, so a null trackingData or channelUnity arrives
        // at the tenant manager as null, and pushTriggered and isNow keep the caller's values.
        tenantTrackingManager?.trackArticle(article, pushTriggered, trackingData, isNow, channelUnity)
    }

    override fun trackArticleBottom(article: UnityArticle?, isNow: Boolean, channelUnity: String?) {
        tenantTrackingManager?.trackArticleBottom(article, isNow, channelUnity)
    }

    override fun trackArticleComment(articleTitle: String?, storyId: String?, isNow: Boolean, channelUnity: String?) {
        tenantTrackingManager?.trackArticleComment(articleTitle, storyId, isNow, channelUnity)
    }

    override fun trackArticleInteraction(
        interactionName: String,
        article: UnityArticle?,
        articleTeaser: ArticleTeaser?,
        interactionSource: String,
        contentRating: ContentRating?,
        channel: String?,
        articleId: String?,
        videoId: String?,
        contentType: String?,
        isNow: Boolean,
        channelUnity: String?) {
        // All eleven arguments are passed by position, and several adjacent ones are nullable
        // Strings (channel, articleId, videoId, contentType). Reordering them would still compile
        // but would hand the tenant mismatched values, so this order must track the interface
        // declaration.
        tenantTrackingManager?.trackArticleInteraction(interactionName, article, articleTeaser, interactionSource, contentRating, channel, articleId, videoId, contentType, isNow, channelUnity)
    }

    override fun trackArticleLoaded(article: UnityArticle?, isNow: Boolean, channelUnity: String?) {
        tenantTrackingManager?.trackArticleLoaded(article, isNow, channelUnity)
    }

    override fun trackArticleReadFull(article: UnityArticle?, isNow: Boolean, channelUnity: String?) {
        tenantTrackingManager?.trackArticleReadFull(article, isNow, channelUnity)
    }

    override fun trackArticleReadHalf(article: UnityArticle?, isNow: Boolean, channelUnity: String?) {
        tenantTrackingManager?.trackArticleReadHalf(article, isNow, channelUnity)
    }

    override fun trackAudioSettings() {
        tenantTrackingManager?.trackAudioSettings()
    }

    /**
     * articleLength is nullable and passed through as is; any fallback for a missing length would
     * have to come from the tenant manager.
     */
    override fun trackBookmark(isBookmarked: Boolean, article: UnityArticle, articleLength: Int?) {
        tenantTrackingManager?.trackBookmark(isBookmarked, article, articleLength)
    }

    override fun trackCategory(category: CategoryItem) {
        tenantTrackingManager?.trackCategory(category)
    }

    override fun trackChangeTextSize() {
        tenantTrackingManager?.trackChangeTextSize()
    }

    override fun trackCockpit() {
        tenantTrackingManager?.trackCockpit()
    }

    override fun trackEmail(pageTitle: String?) {
        tenantTrackingManager?.trackEmail(pageTitle)
    }

    override fun trackFirebaseInAppDismiss() {
        tenantTrackingManager?.trackFirebaseInAppDismiss()
    }

    override fun trackFirebaseInAppHit() {
        tenantTrackingManager?.trackFirebaseInAppHit()
    }

    override fun trackFirebaseInAppInteraction(action: String?) {
        tenantTrackingManager?.trackFirebaseInAppInteraction(action)
    }

    override fun trackFront(category: CategoryItem?) {
        tenantTrackingManager?.trackFront(category)
    }

    override fun trackFullscreenSlideshowCustomView(gallery: UnityArticle) {
        tenantTrackingManager?.trackFullscreenSlideshowCustomView(gallery)
    }

    override fun trackGalleryFullscreen(article: UnityArticle, slideShowId: String?) {
        tenantTrackingManager?.trackGalleryFullscreen(article, slideShowId)
    }

    /**
     * One of two trackGallerySwipe overloads. This one takes a GalleryTrackingData object, the
     * other explicit picture indexes; each forwards to its own counterpart with no conversion
     * between the two forms.
     */
    override fun trackGallerySwipe(article: UnityArticle, data: GalleryTrackingData) {
        tenantTrackingManager?.trackGallerySwipe(article, data)
    }

    override fun trackHitparade(
        trackName: String,
        artist: String,
        ranking: Int,
        hitparadeType: String,
        playerState: String,
        week: Int
    ) {
        // trackName, artist, hitparadeType and playerState are all Strings, and ranking and week
        // are both Ints. Swapping any same-typed pair compiles silently, so order is the only
        // guard.
        tenantTrackingManager?.trackHitparade(trackName, artist, ranking, hitparadeType, playerState, week)
    }

    override fun trackInAppPurchase(ecommerceTrackingBundle: Bundle?) {
        tenantTrackingManager?.trackInAppPurchase(ecommerceTrackingBundle)
    }

    override fun trackLeftHanded() {
        tenantTrackingManager?.trackLeftHanded()
    }

    /**
     * Both counts are plain Ints forwarded without range checks; zero or negative values reach the
     * tenant unchanged.
     */
    override fun trackLeserReporter(numberOfImages: Int, numberOfVideos: Int) {
        tenantTrackingManager?.trackLeserReporter(numberOfImages, numberOfVideos)
    }

    override fun trackLeserbilder(trackingData: UnityTrackingData?) {
        tenantTrackingManager?.trackLeserbilder(trackingData)
    }

    override fun trackLocationEnable(hasGranted: Boolean) {
        tenantTrackingManager?.trackLocationEnable(hasGranted)
    }

    override fun trackLocationHit(eventKey: String?) {
        tenantTrackingManager?.trackLocationHit(eventKey)
    }

    override fun trackLocationInteraction(eventKey: String?) {
        tenantTrackingManager?.trackLocationInteraction(eventKey)
    }

    override fun trackNavigation(navClickLevel: String?, navClickName: String?, navClickCategoryId: String?, channel: String?) {
        tenantTrackingManager?.trackNavigation(navClickLevel, navClickName, navClickCategoryId, channel)
    }

    override fun trackOther(pageTitle: String?) {
        tenantTrackingManager?.trackOther(pageTitle)
    }

    override fun trackOverlay(eventType: String) {
        // Routes to this class's own two-argument overload rather than to the tenant's
        // one-argument method. As a result, the tenant only ever receives trackOverlay with
        // extraData set, here to null. For example, trackOverlay("x") ends up as
        // tenant.trackOverlay("x", null).
        trackOverlay(eventType, null)
    }

    /**
     * The params map is handed over by reference without any filtering. trackWebEvent below
     * forwards an identically shaped map to a separate tenant method.
     */
    override fun trackPaywallWebEvent(params: Map<String, String>, article: UnityArticle?) {
        tenantTrackingManager?.trackPaywallWebEvent(params, article)
    }

    override fun trackPhonenumbers(pageTitle: String?) {
        tenantTrackingManager?.trackPhonenumbers(pageTitle)
    }

    override fun trackPodcast(trackName: String, trackChannel: String, episode: Int, playerState: String) {
        tenantTrackingManager?.trackPodcast(trackName, trackChannel, episode, playerState)
    }

    override fun trackPushClick(pushLink: String, pushText: String) {
        tenantTrackingManager?.trackPushClick(pushLink, pushText)
    }

    override fun trackQuizAd(quizName: String?, destination: String?) {
        tenantTrackingManager?.trackQuizAd(quizName, destination)
    }

    /**
     * quizName may be null, but quizAnswer and quizId are non-null Strings, so a Kotlin caller has
     * to supply both before the event reaches the tenant.
     */
    override fun trackQuizAnswer(quizName: String?, quizAnswer: String, quizId: String) {
        tenantTrackingManager?.trackQuizAnswer(quizName, quizAnswer, quizId)
    }

    override fun trackQuizShare(quizName: String?, score: Int) {
        tenantTrackingManager?.trackQuizShare(quizName, score)
    }

    override fun trackQuizView(quizName: String?, quizId: String) {
        tenantTrackingManager?.trackQuizView(quizName, quizId)
    }

    override fun trackRadioPlay() {
        tenantTrackingManager?.trackRadioPlay()
    }

    override fun trackRadioStop() {
        tenantTrackingManager?.trackRadioStop()
    }

    override fun trackReviewCancelInteraction() {
        tenantTrackingManager?.trackReviewCancelInteraction()
    }

    override fun trackReviewHit() {
        tenantTrackingManager?.trackReviewHit()
    }

    override fun trackReviewPositiveInteraction() {
        tenantTrackingManager?.trackReviewPositiveInteraction()
    }

    override fun trackReviewSendFeedbackEmailInteraction() {
        tenantTrackingManager?.trackReviewSendFeedbackEmailInteraction()
    }

    override fun trackReviewSendFeedbackInteraction() {
        tenantTrackingManager?.trackReviewSendFeedbackInteraction()
    }

    override fun trackReviewSendFeedbackLaterInteraction() {
        tenantTrackingManager?.trackReviewSendFeedbackLaterInteraction()
    }

    override fun trackRightHanded() {
        tenantTrackingManager?.trackRightHanded()
    }

    override fun trackSearch(searchTerm: String) {
        tenantTrackingManager?.trackSearch(searchTerm)
    }

    override fun trackTagNavigation(tagName: String, tagId: String?) {
        tenantTrackingManager?.trackTagNavigation(tagName, tagId)
    }

    override fun trackUserLogin() {
        tenantTrackingManager?.trackUserLogin()
    }

    override fun trackVideo(article: UnityArticle) {
        tenantTrackingManager?.trackVideo(article)
    }

    override fun trackVideoAdCompleted(videoElement: MediaElement, article: UnityArticle?, articleContent: ArticleContent?) {
        tenantTrackingManager?.trackVideoAdCompleted(videoElement, article, articleContent)
    }

    override fun trackVideoAdStart(videoElement: MediaElement, article: UnityArticle?, articleContent: ArticleContent?) {
        tenantTrackingManager?.trackVideoAdStart(videoElement, article, articleContent)
    }

    override fun trackVideoClick(videoElement: MediaElement, article: UnityArticle?, articleContent: ArticleContent?, isOverview: Boolean, galleryImgPosition: Int) {
        // galleryImgPosition and isOverview are forwarded raw. Any meaning of a particular
        // position value, such as a sentinel, is decided by the tenant manager, not here.
        tenantTrackingManager?.trackVideoClick(videoElement, article, articleContent, isOverview, galleryImgPosition)
    }

    override fun trackVideoCompleted(videoElement: MediaElement, article: UnityArticle?, articleContent: ArticleContent?) {
        tenantTrackingManager?.trackVideoCompleted(videoElement, article, articleContent)
    }

    override fun trackVideoError(videoElement: MediaElement?, article: UnityArticle?) {
        tenantTrackingManager?.trackVideoError(videoElement, article)
    }

    override fun trackVideoEvent(videoElement: MediaElement, article: UnityArticle?, articleContent: ArticleContent?) {
        tenantTrackingManager?.trackVideoEvent(videoElement, article, articleContent)
    }

    /**
     * trackVideoPaused, trackVideoPlaying and trackVideoResume share one signature, so mixing up
     * the method called changes the event type without any compile error.
     */
    override fun trackVideoPaused(videoElement: MediaElement, article: UnityArticle?, articleContent: ArticleContent?, trackingData: TrackingData?) {
        tenantTrackingManager?.trackVideoPaused(videoElement, article, articleContent, trackingData)
    }

    override fun trackVideoPlaying(videoElement: MediaElement, article: UnityArticle?, articleContent: ArticleContent?, trackingData: TrackingData?) {
        tenantTrackingManager?.trackVideoPlaying(videoElement, article, articleContent, trackingData)
    }

    /**
     * progress is a Double passed unchanged, followed by two adjacent Booleans. Swapping seeked
     * and refined would compile, so keep them in the interface order.
     */
    override fun trackVideoProgress(videoElement: MediaElement, article: UnityArticle?, articleContent: ArticleContent?, progress: Double, seeked: Boolean, refined: Boolean) {
        tenantTrackingManager?.trackVideoProgress(videoElement, article, articleContent, progress, seeked, refined)
    }

    override fun trackVideoResume(videoElement: MediaElement, article: UnityArticle?, articleContent: ArticleContent?, trackingData: TrackingData?) {
        tenantTrackingManager?.trackVideoResume(videoElement, article, articleContent, trackingData)
    }

    override fun trackVideoSeek(videoElement: MediaElement, article: UnityArticle?, articleContent: ArticleContent?, progress: Double) {
        tenantTrackingManager?.trackVideoSeek(videoElement, article, articleContent, progress)
    }

    /**
     * isAutomatic is forwarded as given, so the tenant alone distinguishes user swipes from
     * automatic ones.
     */
    override fun trackVideoSwipe(videoElement: MediaElement, article: UnityArticle?, articleContent: ArticleContent?, isAutomatic: Boolean) {
        tenantTrackingManager?.trackVideoSwipe(videoElement, article, articleContent, isAutomatic)
    }

    override fun trackWebEvent(params: Map<String, String>, article: UnityArticle?) {
        tenantTrackingManager?.trackWebEvent(params, article)
    }

    override fun trackWidgetClick(articleTeaser: ArticleTeaser, widget: String) {
        tenantTrackingManager?.trackWidgetClick(articleTeaser, widget)
    }

    /**
     * Teaser-only overload of trackArticle. It does not share a path with the UnityArticle version
     * above; each reaches its own tenant overload.
     */
    override fun trackArticle(articleTeaser: ArticleTeaser) {
        tenantTrackingManager?.trackArticle(articleTeaser)
    }

    /**
     * Overload of trackCategory taking two nullable channel strings instead of a CategoryItem.
     * Both may be null, and channel1 must stay first.
     */
    override fun trackCategory(channel1: String?, channel2: String?) {
        tenantTrackingManager?.trackCategory(channel1, channel2)
    }

    /**
     * lastPictureIndex and currentPictureIndex are both Ints in that order. A move from picture 2
     * to 3 must arrive as (2, 3), and reversing them would still compile.
     */
    override fun trackGallerySwipe(article: UnityArticle, slideShowId: String?, lastPictureIndex: Int, currentPictureIndex: Int, isFullscreen: Boolean) {
        tenantTrackingManager?.trackGallerySwipe(article, slideShowId, lastPictureIndex, currentPictureIndex, isFullscreen)
    }

    /**
     * The endpoint of both trackOverlay entry points. A null extraData here means either the
     * one-argument form was used or the caller had nothing extra to send.
     */
    override fun trackOverlay(eventType: String, extraData: OverlayTrackingExtraData?) {
        tenantTrackingManager?.trackOverlay(eventType, extraData)
    }
}
