package ch.valneza.unitystory.ui

import ch.valneza.unity.domain.usecases.analytics.UnityTrackingManager
import com.google.firebase.inappmessaging.internal.Logging
import j.a.j2.i_2
import j.a.l2.q_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch

class CommentTrackingHandler(private val unityTrackingManager: UnityTrackingManager) {

    private var trackingChannel: i_2<VisibleState>? = null
    private var seenIndices = mutableListOf<Int>()
    var storyId :String? = null
    var storyTitle:String? = null

    /**
     * Events are dropped before startTracking and once the channel reports closed.
     */
    fun postViewEvent(visibleState : VisibleState) {
        if (trackingChannel?.c() == false) {
            trackingChannel?.offer(visibleState)
        }
    }

    /**
     * Calling this again replaces the channel; seen indices are kept, so indices seen earlier
     * still count as seen.
     */
    fun startTracking(){
        trackingChannel = i_2()

        CoroutineScope(Dispatchers.Main).launch {
            trackingChannel?.let { channel ->
                // Track each comment index only once per handler
                Logging.o0(q_2(channel).debounce(250))?.collect { visableState ->
                    visableState?.let {
                        // An empty range, where first exceeds last, tracks nothing.
                        for (i in it.firstCompleteItem..it.lastCompleteItem){
                            if (i !in seenIndices) {
                                // One tracking event per newly seen index, all with the same story
                                // title and id.
                                unityTrackingManager.trackArticleComment(storyTitle, storyId)
                                seenIndices.add(i)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Closing the channel lets the collecting coroutine finish.
     */
    fun stopTracking() {
        trackingChannel?.b(null)
    }

    data class VisibleState(
        val firstCompleteItem: Int,
        val lastCompleteItem: Int
    )
}
