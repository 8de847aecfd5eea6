package ch.valneza.unitysdk.data.repository.search

import java.lang.ref.WeakReference

/**
 * @suppress
 */
class SearchTotalHits {
    /**
     * Weak references let listeners be collected without explicit removal; callers must keep their
     * own strong reference or no events arrive.
     */
    private var totalHitsUpdateListener =
        mutableListOf<WeakReference<(url: String, count: Int) -> Unit>>()

    /**
     * Synchronized like sendEvent, so adding while an event is dispatched on another thread
     * is serialized with it.
     */
    fun addListener(listener: WeakReference<(url: String, count: Int) -> Unit>) {
        synchronized(this) {
            totalHitsUpdateListener.add(listener)
        }
    }

    fun sendEvent(updateCount: Int, url: String) {
        synchronized(this) {
            // Prunes collected listeners first; the later get check still guards against
            // collection between the two steps.
            totalHitsUpdateListener.removeAll { it.get() == null }
            totalHitsUpdateListener.filter { it.get() != null }
                .forEach {
                    val hcListener = it.get() ?: return@forEach
                    hcListener.invoke(url, updateCount)
                }
        }
    }
}
