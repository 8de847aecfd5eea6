/*
 * Serves bookmarks from the bookmarks table to paged lists, newest first, either plain or with
 * date header rows mixed in. It also checks for or removes single bookmarks by article id, and
 * inserts come from BaseDao.
 */
package ch.valneza.unitysdk.data.local.db.dao

import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Query

import ch.valneza.unitysdk.data.local.db.model.BookmarkItem

@Dao
abstract class BookmarkDao : BaseDao<BookmarkItem>() {
    @Query("SELECT * FROM bookmarks ORDER BY timestamp DESC")
    abstract fun getBookmarksSource(): DataSource.Factory<Int, BookmarkItem>

    // Bookmarks combined with one date header row per day
    @Query(
        """SELECT * FROM bookmark_union WHERE grouped=0 UNION
             SELECT DISTINCT('$HEADER_UID')as grouped, "title", '', '', "thumbnailUrl",'', '', '', 
             strftime( '%Y-%m-%d','now', CAST(timestamp||'aa' AS INTEGER)||' seconds')as timestamp
             FROM bookmarks GROUP BY strftime('%Y-%m-%d', 'now', CAST(timestamp||'aa' AS INTEGER)||' seconds')
             ORDER BY timestamp DESC;
         """
    )
    /**
     * Header rows carry HEADER_UID in the grouped column and a yyyy-MM-dd day string as timestamp,
     * so readers tell headers from items by that value. The whole union is sorted by timestamp,
     * descending.
     */
    abstract fun getBookmarksGroupedSource(): DataSource.Factory<Int, BookmarkItem>

    /**
     * Returns 1 when the bookmark is present and null when it is absent.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM bookmarks WHERE id=:articleId)")
    abstract suspend fun isExist(articleId: String?): Int?

    @Query("DELETE FROM bookmarks WHERE id=:articleId")
    abstract suspend fun deleteArticleId(articleId: String?)


    companion object {
        const val HEADER_UID = "HEADER_DATE_ITEM"
    }
}
