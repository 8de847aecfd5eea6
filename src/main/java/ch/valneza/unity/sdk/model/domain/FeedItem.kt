/*
 * Sealed base of feed entries, where identity defaults to content comparison.
 */
package ch.valneza.unity.sdk.model.domain

sealed class FeedItem {
    open fun areItemsTheSame(oldItem: FeedItem) = areContentTheSame(oldItem)

    abstract fun areContentTheSame(oldItem: FeedItem): Boolean
}
