/*
 * Toggles caption visibility for a fullscreen slideshow and passes slide state to the
 * SlideshowManager instance. Each click flips the caption between VISIBLE and GONE and publishes
 * the result through LiveData. The slideshow model property and position updates read and write
 * the manager instance, not fields of this class.
 */
package ch.valneza.unitystory.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import ch.valneza.unity.domain.usecases.analytics.UnityTrackingManager
import ch.valneza.unity.sdk.model.data.VisibilityState
import ch.valneza.unitystory.domain.SlideshowManager
import ch.valneza.unitystory.domain.SlideshowStateModel

internal class SlideshowDetailsViewModel(
    private val trackingManager: UnityTrackingManager
) :  ViewModel() {
    private val slideshowManager= SlideshowManager.getInstance()
    /**
     * Starts VISIBLE, while the LiveData has no value until the first click, so the toggle decides
     * from this field.
     */
    private var currentCaptionVisibilityState = VisibilityState.VISIBLE
    val captionVisibilityState = MutableLiveData<VisibilityState>()

    private fun updateCaptionVisibilityState(newState: VisibilityState) {
        captionVisibilityState.value = newState
        currentCaptionVisibilityState = newState
    }

    /**
     * Any state other than VISIBLE or GONE is left unchanged.
     */
    fun slideItemClicked() {
        if (currentCaptionVisibilityState == VisibilityState.VISIBLE) {
            updateCaptionVisibilityState(VisibilityState.GONE)
        } else if (currentCaptionVisibilityState == VisibilityState.GONE) {
            updateCaptionVisibilityState(VisibilityState.VISIBLE)
        }
    }

    /**
     * Assigning null is ignored, so the manager keeps its previous model.
     */
    var slideshowStateModel: SlideshowStateModel?
        get() = SlideshowManager.getInstance().getFullscreenSlideshowModel()
        set(slideshowStateModel) {
            slideshowStateModel?.let { SlideshowManager.getInstance().setFullscreenSlideshowModel(it) }
        }

    fun updateCurrentSlidePosition(newPosition: Int){
        slideshowManager.updateCurrentSlidePosition(newPosition)
    }

}
