/*
 * Keeps the state of the fullscreen slideshow in one process-wide instance and publishes its
 * changes through LiveData. A caller first stores a SlideshowStateModel, then reports page moves
 * through updateCurrentSlidePosition, which edits that same model in place and republishes it.
 * Action-bar requests travel separately as one-shot events. clearSlideshowInfo swaps in a new
 * position LiveData, so observers attached before it receive no further updates.
 */
package ch.valneza.unitystory.domain

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import ch.valneza.unity.di.AppScope
import ch.valneza.unity.ui.misc.livedata.OneShotMutableLiveData

@AppScope
class SlideshowManager {

    companion object {

        @Volatile private var INSTANCE: SlideshowManager? = null

        fun getInstance(): SlideshowManager {
            // Double-checked locking: the volatile read skips the lock once the instance is set,
            // and the second read inside synchronized stops two threads from each creating one.
            return INSTANCE ?: synchronized(this) {
                var instance = INSTANCE

                if (instance == null) {
                    instance = SlideshowManager()
                    INSTANCE = instance
                }

                instance
            }
        }
    }

    private var selectedFullscreenSlideshowItem: SlideshowStateModel? = null

    private var fullscreenPositionChanged = MutableLiveData<SlideshowStateModel?>()

    private val _actionBarEvent = OneShotMutableLiveData<InlineActionBarEvent>()

    val actionBarEvent: LiveData<InlineActionBarEvent> get() = _actionBarEvent

    fun clearSlideshowInfo() {
        // A fresh LiveData drops the last published model, so later subscribers don't receive a
        // stale slideshow.
        fullscreenPositionChanged = MutableLiveData()
        selectedFullscreenSlideshowItem = null
    }

    val fullscreenPositionChangedData: LiveData<SlideshowStateModel?>
        get() = fullscreenPositionChanged

    fun getFullscreenSlideshowModel(): SlideshowStateModel? {
        return selectedFullscreenSlideshowItem
    }

    fun setFullscreenSlideshowModel(slideshowStateModel: SlideshowStateModel) {
        this.selectedFullscreenSlideshowItem = slideshowStateModel
    }

    fun performActionBarEvent(event: InlineActionBarEvent) {
        _actionBarEvent.postValue(event)
    }

    fun updateCurrentSlidePosition(newPosition: Int) {
        selectedFullscreenSlideshowItem?.run {
            // Position 0 gives getOrNull(-1), so currentImage becomes null; position 3 picks
            // slides[2], and positions past the list end also give null.
            currentSlidePosition = newPosition

            // Set a slide image in case of an embedded slide
            // (newPosition - 1) because when slide position 0 its initial state, and it need to show
            // the first image in the slides list
            currentImage = slides.getOrNull(newPosition - 1)
        }

        // This publishes even when no model is set, emitting null; assigning value must happen on
        // the main thread, unlike postValue above.
        fullscreenPositionChanged.value = selectedFullscreenSlideshowItem
    }
}
