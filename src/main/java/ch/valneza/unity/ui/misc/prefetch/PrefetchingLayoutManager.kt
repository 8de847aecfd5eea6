/*
 * Lets callers set which adapter positions to prefetch and their look-ahead thresholds.
 */
package ch.valneza.unity.ui.misc.prefetch

interface PrefetchingLayoutManager {

    fun updatePrefetchPositions(positions: List<Int>, threshold: Int)
    fun updatePrefetchPositions(map: Map<List<Int>, Int>)
}
