/*
 * Sends one comment-tracking event per newly visible comment index, for the story set in storyId
 * and storyTitle. startTracking must run before postViewEvent: it creates the channel and a
 * Main-thread coroutine that debounces posted visible ranges and drops repeats. stopTracking
 * closes the channel, after which posts are ignored.
 */
package ch.valneza.unitystory.ui

import ch.valneza.unity.domain.usecases.analytics.UnityTrackingManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

class CommentTrackingHandler(private val unityTrackingManager: UnityTrackingManager) {

    private var trackingChannel: ConflatedBroadcastChannel<VisibleState>? = null
    private var seenIndices = mutableListOf<Int>()
    var storyId :String? = null
    var storyTitle:String? = null

    fun postViewEvent(visibleState : VisibleState) {
        // Before startTracking the channel is null, and after stopTracking it is closed; either
        // way the state is dropped.
        if (trackingChannel?.isClosedForSend == false) {
            trackingChannel?.trySend(visibleState)
        }
    }

    fun startTracking(){
        trackingChannel = ConflatedBroadcastChannel()

        CoroutineScope(Dispatchers.Main).launch {
            trackingChannel?.let { channel ->
                // Track each comment index only once per handler
                channel.asFlow().debounce(250).distinctUntilChanged().collect { visableState ->
                    visableState?.let {
                        // Example: with indices 0..3 already seen, a range of 2..4 sends one
                        // event, for index 4. A first index above the last sends none.
                        for (i in it.firstCompleteItem..it.lastCompleteItem){
                            if (i !in seenIndices) {
                                unityTrackingManager.trackArticleComment(storyTitle, storyId)
                                seenIndices.add(i)
                            }
                        }
                    }
                }
            }
        }
    }

    fun stopTracking() {
        trackingChannel?.close(null)
    }

    data class VisibleState(
        val firstCompleteItem: Int,
        val lastCompleteItem: Int
    )
}
