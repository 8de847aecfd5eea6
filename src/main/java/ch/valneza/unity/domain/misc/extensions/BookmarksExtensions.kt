/*
 * Wraps a BookmarkDao data source in a LiveData paged list. It picks the grouped or the flat
 * source and uses pages of 100 items unless a caller passes another size.
 */
package ch.valneza.unity.domain.misc.extensions

import androidx.lifecycle.LiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import ch.valneza.unitysdk.data.local.db.dao.BookmarkDao
import ch.valneza.unitysdk.data.local.db.model.BookmarkItem

fun BookmarkDao.getPagedData(
    grouped: Boolean = true,
    pageSize: Int = 100
): LiveData<PagedList<BookmarkItem>> {
    val dataSource =
        if (grouped) getBookmarksGroupedSource()
        else getBookmarksSource()
    return LivePagedListBuilder(
        dataSource,
        pageSize
    ).build()
}
