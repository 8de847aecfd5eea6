/*
 * Adds configurable extra prefetching to a linear layout. When RecyclerView collects adjacent
 * prefetch positions, the standard linear ones are gathered first, then the shared
 * PrefetchingLayoutImpl may add one configured position on downward scrolls.
 * updatePrefetchPositions sets the positions and thresholds, and its single-list form wraps them
 * into a one-entry map.
 */
package ch.valneza.unity.ui.misc.prefetch

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

// LinearLayoutManager that additionally prefetches the configured positions while scrolling down.
open class PrefetchingLinearLayoutManager @JvmOverloads constructor(context: Context,
                                          orientation: Int = VERTICAL,
                                          reverseLayout: Boolean = false) :
    LinearLayoutManager(context, orientation, reverseLayout), PrefetchingLayoutManager {

    private val prefetchingLayoutImpl = PrefetchingLayoutImpl()

    init {
        // RecyclerView only asks for adjacent prefetch positions when item prefetch is enabled.
        isItemPrefetchEnabled = true
    }


    override fun collectAdjacentPrefetchPositions(dx: Int, dy: Int, state: RecyclerView.State?,
                                                  layoutPrefetchRegistry: LayoutPrefetchRegistry?) {

        super.collectAdjacentPrefetchPositions(dx, dy, state, layoutPrefetchRegistry)

        prefetchingLayoutImpl.collectAdjacentPrefetchPositions(this, dy, layoutPrefetchRegistry)
    }

    override fun updatePrefetchPositions(positions: List<Int>, threshold: Int) =
        updatePrefetchPositions(mapOf(positions to threshold))


    override fun updatePrefetchPositions(map: Map<List<Int>, Int>) =
        prefetchingLayoutImpl.updatePrefetchPositions(map)


}
