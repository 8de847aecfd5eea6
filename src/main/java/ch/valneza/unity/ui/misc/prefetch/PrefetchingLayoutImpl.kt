/*
 * Schedules one-off prefetches of chosen adapter positions while the list scrolls down.
 * updatePrefetchPositions replaces the pending positions and their look-ahead ranges. Each later
 * collectAdjacentPrefetchPositions call in which the last laid-out child has changed registers the
 * first pending position within its range past that child, then removes it from the list. At most
 * one position is registered per call.
 */
package ch.valneza.unity.ui.misc.prefetch

import androidx.recyclerview.widget.RecyclerView
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

internal class PrefetchingLayoutImpl {

    private val prefetchPositions = CopyOnWriteArrayList<Int>()
    private val prefetchRangeMap = ConcurrentHashMap<Int, Int>()

    private var currentAdapterPosition = 0
    private var distance = 0

    private var isPrefetchActive = true

    /**
     * Unknown positions get range 0, which no position can satisfy.
     */
    private fun getPrefetchRangeForPosition(pos: Int) = prefetchRangeMap[pos] ?: 0

    fun collectAdjacentPrefetchPositions(lm: RecyclerView.LayoutManager,
                                         dy: Int,
                                         layoutPrefetchRegistry: RecyclerView.LayoutManager.LayoutPrefetchRegistry?) {

        // NOTE collectAdjacentPrefetchPositions on the other hand checks if we are scrolling up or down to predict adjacent items to prefetch.
        if (!isPrefetchActive || lm.childCount == 0 || dy <= 0) return


        val lastVisibleChild = lm.getChildAt(lm.childCount - 1)
        val lastVisibleChildPosition = if (lastVisibleChild != null) lm.getPosition(lastVisibleChild) else 0

        // With the last child at 10, a pending 13 with range 5 lies in 11..15 and is registered,
        // while 20 is skipped.
        if (prefetchPositions.isNotEmpty() && currentAdapterPosition != lastVisibleChildPosition) {
            currentAdapterPosition = lastVisibleChildPosition

            prefetchPositions.forEachIndexed { index, it ->
                if (it >= lastVisibleChildPosition + 1 && it <= lastVisibleChildPosition + getPrefetchRangeForPosition(it)) {
                    // Removed so it is prefetched only once until the next update.
                    prefetchPositions.removeAt(index)

                    layoutPrefetchRegistry?.addPosition(it, distance++)

                    // execute only for one value, then return
                    return
                }
            }
        }
    }

    fun updatePrefetchPositions(map: Map<List<Int>, Int>) {
        prefetchPositions.clear()
        prefetchRangeMap.clear()
        distance = 0

        map.forEach { entry ->
            prefetchPositions.addAll(entry.key) // initialize the list of prefetches for position
            entry.key.forEach { prefetchRangeMap.put(it, entry.value) }
        }

        // All-zero ranges turn prefetching off, since no position could match.
        isPrefetchActive = prefetchRangeMap.values.any { it != 0 }
    }

}
