/*
 * Holds layout measurements and story-detail header state for a story overlay. It exposes
 * connectivity callbacks by delegating ConnectivityListenerDelegate to the injected instance.
 * setStoryDetail writes the id and both header texts, and isStoryDetail derives detail mode from
 * the header text alone.
 */
package ch.valneza.unitystory.ui.viewmodel

import android.graphics.Rect
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ch.valneza.unity.sdk.model.local.StoryCommunityStatus
import ch.valneza.unity.ui.connectivity.ConnectivityListenerDelegate

class StoryOverlayViewModel(private val connectivityListenerDelegate: ConnectivityListenerDelegate)
    : ViewModel(), ConnectivityListenerDelegate by connectivityListenerDelegate{

    var tabHeight: Int = 0
    var headerPos: Int = 0
    var articleRect: Rect = Rect()

    //detail
    var storyId: String? = null
    val headerText: MutableLiveData<String?> = MutableLiveData<String?>()
    val subHeaderText: MutableLiveData<String?> = MutableLiveData<String?>()

    var communityStatus: LiveData<StoryCommunityStatus>? = null

    fun isStoryDetail() : Boolean
    {
        // TextUtils.isEmpty treats both null and "" as empty, so detail mode needs a non-empty
        // header; the sub-header does not count.
        return !TextUtils.isEmpty(headerText.value)
    }

    fun setStoryDetail(id: String?, text: String?, subTitle: String?) {
        this.storyId = id
        // Setting value directly must happen on the main thread, as LiveData requires.
        this.headerText.value = text
        this.subHeaderText.value = subTitle
    }
}
