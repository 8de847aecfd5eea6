/*
 * Supplies the DiffUtil callback that compares BookmarkItem lists; JvmName fixes its JVM class
 * name.
 */
@file:JvmName("BookmarkItemKt")

package ch.valneza.unitysdk.data.local.db.model

import androidx.recyclerview.widget.DiffUtil

/**
 * Identity is the articleId; contents compare every field.
 */
val DIFF_CALLBACK_BOOKMARK_ITEM: DiffUtil.ItemCallback<BookmarkItem> = object : DiffUtil.ItemCallback<BookmarkItem>() {
    // Data class equality, so a changed title alone makes DiffUtil rebind the row.
    override fun areContentsTheSame(oldItem: BookmarkItem, newItem: BookmarkItem) =
        oldItem == newItem

    override fun areItemsTheSame(oldItem: BookmarkItem, newItem: BookmarkItem): Boolean =
        oldItem.areContentTheSame(newItem)
}

/**
 * Compares only articleId: bookmarks "a1" titled X and "a1" titled Y return true.
 */
fun BookmarkItem.areContentTheSame(newItem: BookmarkItem) =
    newItem.articleId == this.articleId
