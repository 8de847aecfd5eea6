/*
 * Base for feed adapters: a ListAdapter over FeedItem, diffed with FeedItemDiff unless another
 * callback is passed. It holds layout and online flags for subclasses to read while binding, plus
 * an optional cap on shown items. Each setter redraws the whole list.
 */
package ch.valneza.unity.ui.base

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ch.valneza.unity.sdk.model.domain.FeedItem

abstract class BaseFeedListAdapter(
    var differ: DiffUtil.ItemCallback<FeedItem> = FeedItemDiff
) : ListAdapter<FeedItem, RecyclerView.ViewHolder>(differ) {

    private var maxVisibleItems: Int? = null

    var isLeftHandedLayout: Boolean = false
    var isOnlineMode: Boolean = true

    fun applyLeftHandedLayout(isLeftHandedLayout: Boolean) {
        this.isLeftHandedLayout = isLeftHandedLayout
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // With a cap of 5 and 12 submitted items, 5 rows show; with a null cap, all 12 show.
        return maxVisibleItems?.let { minOf(super.getItemCount(), it) } ?: super.getItemCount()
    }

    fun setMaxVisibleItems(maxItems: Int?) {
        maxVisibleItems = maxItems
        notifyDataSetChanged()
    }

    fun applyOnlineMode(isOnline: Boolean) {
        this.isOnlineMode = isOnline
        notifyDataSetChanged()
    }
}
