/*
 * Binds a bookmark date header row by formatting the item's createdAt through getDayFormatted. A
 * null item leaves the view untouched, so a recycled row keeps its earlier date.
 */
package app.bookmarks.adapter

import android.widget.TextView
import app.feed.tracking.DateLabelFormatter
import app.ui.binding.BookmarkHeaderBinding
import ch.valneza.unitysdk.data.local.db.model.BookmarkItem

class BookmarkDateViewHolder(
    private val binding: BookmarkHeaderBinding,
    private val timeUtil: DateLabelFormatter
) : BindingViewHolder<BookmarkHeaderBinding>(binding) {

    private val dateTextView: TextView
        get() = binding.ibhDateTextView

    override fun bind(item: BookmarkItem?) {
        item?.run {
            dateTextView.text = timeUtil.getDayFormatted(createdAt)
        }
    }
}
