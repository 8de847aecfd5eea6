@file:JvmName("BookmarkItemKt")

package ch.valneza.unitysdk.data.local.db.model

import androidx.recyclerview.widget.DiffUtil

/**
 * The two callbacks look swapped: identity is tested by reference, while contents compare only
 * articleId.
 */
val DIFF_CALLBACK_BOOKMARK_ITEM: DiffUtil.ItemCallback<BookmarkItem> = object : DiffUtil.ItemCallback<BookmarkItem>() {
    override fun areContentsTheSame(oldItem: BookmarkItem, newItem: BookmarkItem) =
        oldItem.areContentTheSame(newItem)

    override fun areItemsTheSame(oldItem: BookmarkItem, newItem: BookmarkItem): Boolean =
        oldItem === newItem
}

/**
 * Only articleId is compared, so changes to title, url or other fields count as equal.
 */
fun BookmarkItem.areContentTheSame(newItem: BookmarkItem) =
    newItem.articleId == this.articleId
