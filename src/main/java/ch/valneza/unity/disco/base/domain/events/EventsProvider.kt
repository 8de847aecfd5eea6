/*
 * A listener registry whose default methods all do nothing while pageChangeListeners is null.
 */
package ch.valneza.unity.disco.base.domain.events

interface EventsProvider<K> {
    var pageChangeListeners: MutableList<(K) -> Unit>?

    fun addListener(listener: (K) -> Unit) {
        pageChangeListeners?.add(listener)
    }

    fun removeListener(listener: (K) -> Unit) {
        pageChangeListeners?.remove(listener)
    }

    fun notifyListeners(event: K) {
        // Iterating a copy lets a listener add or remove listeners during dispatch without
        // breaking the loop.
        pageChangeListeners?.toList()
            ?.forEach { it(event) }
    }
}
