/*
 * Loads a standalone slideshow article from a URL through the repository, publishes it in _slides,
 * and tracks fullscreen views and swipes against it. setSlideShowUrl fetches the article in
 * viewModelScope; on success, setSlideShows stores the article and its id, then records one
 * fullscreen view. loadSlideShowNextPageIfAvailable fetches another page, copies its nextpage link
 * onto the current content, and posts only the new slides through slideshowNextPageLoaded. Null or
 * empty URLs start no request, and errors are only logged.
 */
package ch.valneza.unitystory.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ch.valneza.unity.domain.misc.tracking.GalleryTrackingData
import ch.valneza.unity.domain.usecases.analytics.UnityTrackingManager
import ch.valneza.unity.sdk.model.data.Image
import ch.valneza.unity.sdk.model.data.UnityArticle
import ch.valneza.unitysdk.data.repository.ArticleSlideshowRepository
import ch.valneza.unitysdk.data.repository.util.Resource
import kotlinx.coroutines.launch
import timber.log.Timber

class StandaloneSlideShowViewModel (
    var repository: ArticleSlideshowRepository,
    private val trackingManager: UnityTrackingManager)  : ViewModel(){


    var slideShowId: String? = ""
    /**
     * The previous 1-based page, sent together with the new page in swipe tracking; it starts at
     * 1.
     */
    var lastPictureIndex: Int = 1

    private fun getImageItem(
        images: MutableList<Image>,
        current: Int
    ): Image? {
        return if (current >= 0 && current < images.size)
            images[current]
        else null
    }

    /*
    Page Handling
     */

    val slideshowNextPageLoaded = MutableLiveData<List<UnityArticle.EmbeddedStandaloneSlide>?>()

    fun loadSlideShowNextPageIfAvailable(url: String?){
        // Both null and "" return without a request, which is what makes the later url!! hold.
        val urlNotValid = url.isNullOrEmpty()
        if(urlNotValid){
            return
        }
        viewModelScope.launch {
            val resource = this@StandaloneSlideShowViewModel.repository.getStandaloneSlideshow(url!!)
            val data = resource.data
            when(resource.status) {
                Resource.Status.SUCCESS -> {
                    // Storing the new nextpage on the current article's content means the next
                    // call can use the new link. If the current value is null, the link is lost.
                    // If data or content is null, null is posted.
                    slideshowNextPageLoaded.postValue(data?.content?.let { newSlideshow ->_slides.value?.content?.nextpage = newSlideshow.nextpage ; newSlideshow.slides })
                }
                Resource.Status.ERROR -> Timber.e("${resource.error}")
                Resource.Status.LOADING -> TODO()
            }
        }
    }

    /*
    Tracking Handling
     */

    fun onCurrentPageChanged(images: MutableList<Image>, page: Int, isFullscreen: Boolean, size: Int) {
        // Nothing is tracked before the first successful load sets _slides. The tracked size comes
        // from the size argument, not from images.size.
        _slides.value?.let { slide ->
            val imageItem = getImageItem(images = images, current = page - 1)
            trackingManager.trackGallerySwipe(
                slide, GalleryTrackingData(slideShowId,
                    lastPictureIndex, page, isFullscreen, size,
                    imageItem?.id, imageItem?.caption?.text
                )
            )
        }
        lastPictureIndex = page
    }

    private fun openFullScreen() {
        // Reads _slides.value, which setSlideShows sets synchronously before calling this.
        _slides.value?.let { trackingManager.trackGalleryFullscreen(it, slideShowId) }
    }

    /*
    Slide Handling
    */

    val _slides = MutableLiveData<UnityArticle>()

    private fun setSlideShows(slides: UnityArticle) {
        // Runs on the main dispatcher of viewModelScope, so the value is set synchronously and the
        // id is set directly so tracking sees both.
        _slides.value = slides
        initWithArticle(slides.id, slides)
        // The fullscreen view is tracked once for each successful load.
        openFullScreen()
    }

    fun setSlideShowUrl(feedURL: String?){
        val feedURLNotValid = feedURL.isNullOrEmpty()
        if(feedURLNotValid){
            return
        }

        viewModelScope.launch {
            val resource = this@StandaloneSlideShowViewModel.repository.getStandaloneSlideshow(feedURL!!)
            val data = resource.data
            when(resource.status) {
                Resource.Status.SUCCESS -> {
                    // A success with null data leaves _slides and slideShowId unchanged.
                    data?.let { slides -> this@StandaloneSlideShowViewModel.setSlideShows(slides) }
                }
                Resource.Status.ERROR -> Timber.e("${resource.error}")
                Resource.Status.LOADING -> TODO()
            }
        }
    }


    private fun initWithArticle(slideshowId: String?, article: UnityArticle?) {
        // Only the id is stored; the article itself is kept in _slides by setSlideShows.
        this.slideShowId = slideshowId
    }

}
