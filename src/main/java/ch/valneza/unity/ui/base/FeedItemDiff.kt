/*
 * Stateless DiffUtil callback that hands both identity and content checks to FeedItem's own
 * methods, called on the new item with the old one as argument.
 */
package ch.valneza.unity.ui.base

import androidx.recyclerview.widget.DiffUtil
import ch.valneza.unity.sdk.model.domain.FeedItem

object FeedItemDiff : DiffUtil.ItemCallback<FeedItem>() {

    override fun areContentsTheSame(oldItem: FeedItem, newItem: FeedItem): Boolean {
        return newItem.areContentTheSame(oldItem)
    }

    override fun areItemsTheSame(oldItem: FeedItem, newItem: FeedItem): Boolean {
        return newItem.areItemsTheSame(oldItem)
    }
}
