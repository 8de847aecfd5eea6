/*
 * Tracks swipes and fullscreen opens for an article's image gallery, and passes fullscreen
 * position changes from the shared SlideshowManager to a weakly held listener. The init block
 * registers one observer forever on the manager's fullscreenPositionChangedData.
 * removeOnSlidShowChangeListener unregisters that observer, and setOnSlideShowChangedListener
 * registers it again. Tracking only happens once initWithArticle has set an article.
 * openFullScreen stores the state model in the manager before asking a navigator to open the
 * slideshow.
 */
package ch.valneza.unitystory.ui.viewmodel

import ch.valneza.unity.domain.misc.tracking.GalleryTrackingData
import ch.valneza.unity.domain.usecases.analytics.UnityTrackingManager
import ch.valneza.unity.sdk.model.data.Image
import ch.valneza.unity.sdk.model.data.UnityArticle
import ch.valneza.unity.ui.base.config.UnityTargetConfig
import ch.valneza.unity.ui.base.config.UnityTenantsGroup
import ch.valneza.unitystory.di.UnityStoryInjector
import ch.valneza.unitystory.domain.SlideshowManager
import ch.valneza.unitystory.domain.SlideshowStateModel
import ch.valneza.unitystory.navigation.StoryNavigator
import androidx.lifecycle.Observer
import java.lang.ref.WeakReference

class SlideshowViewPagerViewModel(
    private val navigator: StoryNavigator,
    private val trackingManager: UnityTrackingManager,
    private val unityTargetConfig: UnityTargetConfig
) {

    interface SlideShowChangeListener {
        fun onSlideShowChanged(slideshowStateModel: SlideshowStateModel, currentImage: Image? = null)
    }

    var slideShowId: String? = ""
    var article: UnityArticle? = null
    /**
     * Holds the page from the previous onCurrentPageChanged call and is sent with the new page in
     * swipe tracking. It starts at 1, matching the 1-based pages that callers pass.
     */
    var lastPictureIndex: Int = 1
    private val slideshowManager: SlideshowManager = SlideshowManager.getInstance()

    /**
     * A weak reference, so this model does not keep the listener alive. Once the listener is
     * collected, get() returns null and notifications are dropped.
     */
    var slideShowChangeListener: WeakReference<SlideShowChangeListener>? = null

    private val fullscreenPositionObserver: Observer<SlideshowStateModel?>

    init {
        // observeForever has no lifecycle owner, so this observer is removed together with the
        // listener and registered again when a listener is set.
        fullscreenPositionObserver = Observer {
            // For tenant groups other than PROMETHEUS, every emitted model is forwarded whatever
            // its id. For PROMETHEUS, a model with id "b" is suppressed when slideShowId is "a".
            var notify = true
            // Prometheus tenants only notify for the slideshow this model belongs to
            if (unityTargetConfig.unityTenantsGroup == UnityTenantsGroup.PROMETHEUS && it?.id != slideShowId) {
                notify = false
            }
            if (notify) {
                // Null emissions are skipped; the listener receives the model together with its
                // currentImage.
                slideShowChangeListener?.get()?.let { listener -> it?.let { listener.onSlideShowChanged(it, it.currentImage) } }
            }
        }
        slideshowManager.fullscreenPositionChangedData.observeForever(fullscreenPositionObserver)
    }

    fun initWithArticle(slideShowId: String, article: UnityArticle?) {
        this.slideShowId = slideShowId
        this.article = article
    }

    /**
     * The page is 1-based, so page 3 reads images[2]. lastPictureIndex is updated even when no
     * article is set and nothing is tracked.
     */
    fun onCurrentPageChanged(images: MutableList<Image>, page: Int, isFullscreen: Boolean) {
        article?.let { article ->
            val imageItem = getImageItem(images = images, current = page - 1)
            trackingManager.trackGallerySwipe(
                article, GalleryTrackingData(slideShowId,
                    lastPictureIndex, page, isFullscreen, images.size,
                    imageItem?.id, imageItem?.caption?.text
                )
            )
        }
        lastPictureIndex = page
    }

    private fun getImageItem(
        images: MutableList<Image>,
        current: Int
    ): Image? {
        // Page 0, or a page past the end, yields null, so the swipe is still tracked with a null
        // image id and caption.
        return if (current >= 0 && current < images.size)
            images[current]
        else null
    }

    fun openFullScreen(
        id: String,
        images: MutableList<Image>,
        story: UnityArticle?,
        currentSlidePosition: Int,
        isSingleImage: Boolean
    ) {
        // Here the position is 0-based, and getOrNull gives a null current image when it is out of
        // range, e.g. position 5 with 3 images.
        val slideshowStateModel = SlideshowStateModel(
            id,
            images,
            story,
            currentSlidePosition,
            isSingleImage,
            images.getOrNull(currentSlidePosition)
        )
        slideshowManager.setFullscreenSlideshowModel(slideshowStateModel)
        // When the injected navigator returns false, the app component's navigator is asked to
        // open the slideshow instead.
        if(!navigator.openSlideShow()) {
            // Fall back to the navigator provided by the app component
            UnityStoryInjector.appComponent().storyPostCommentNavigator.openSlideShow()
        }

        // Tracks with this model's own article and slideShowId, not with the story and id
        // arguments.
        article?.let { trackingManager.trackGalleryFullscreen(it, slideShowId) }
    }

    fun removeOnSlidShowChangeListener() {
        slideShowChangeListener = null
        // The manager's LiveData holds the observer, and the observer lambda references this
        // model, so removing it is what releases that link.
        slideshowManager.fullscreenPositionChangedData.removeObserver(fullscreenPositionObserver)
    }

    fun setOnSlideShowChangedListener(slideShowChangeListener: SlideShowChangeListener) {
        // LiveData ignores a second observeForever with the same observer instance, so this is
        // harmless while the registration from init is still active.
        slideshowManager.fullscreenPositionChangedData.observeForever(fullscreenPositionObserver)
        this.slideShowChangeListener = WeakReference(slideShowChangeListener)
    }

}
