/*
 * Manages content ratings in content_ratings: lookup by id, newest-first lists per metaDataId or
 * per set of ids (as Flows or one-shot), the oldest row, the row count, and deletes of a single
 * rating or of all ratings for one content item. Together, getRowCount, getOldestEntry and delete
 * are enough to shrink the table one oldest row at a time.
 */
package ch.valneza.unitysdk.data.local.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Query

import ch.valneza.unitysdk.data.local.db.model.ContentRatingDTO

import kotlinx.coroutines.flow.Flow

@Dao
abstract class ContentRatingDao : BaseDao<ContentRatingDTO>() {
    @Query("SELECT * FROM content_ratings WHERE id=:ratingId")
    abstract suspend fun get(ratingId: String?): ContentRatingDTO?

    @Query("SELECT * FROM content_ratings WHERE metaDataId=:metaDataId ORDER BY timestamp desc")
    abstract fun getListFlow(metaDataId: String): Flow<List<ContentRatingDTO>?>

    /**
     * Room expands the list into one bind parameter per id. Ratings for all given items come back
     * in a single list, newest first across all of them.
     */
    @Query("SELECT * FROM content_ratings WHERE metaDataId in (:metaDataIds) ORDER BY timestamp desc")
    abstract fun getListFlow(metaDataIds: List<String>): Flow<List<ContentRatingDTO>?>

    /**
     * Deletes the given rating, matched by its primary key.
     */
    @Delete
    abstract suspend fun delete(item: ContentRatingDTO)

    /**
     * The rating with the earliest timestamp; null on an empty table.
     */
    @Query("SELECT * FROM content_ratings ORDER BY timestamp asc LIMIT 1")
    abstract suspend fun getOldestEntry(): ContentRatingDTO?

    @Query("SELECT * FROM content_ratings WHERE metaDataId=:metaDataId ORDER BY timestamp desc")
    abstract suspend fun getRatingsForContent(metaDataId: String): List<ContentRatingDTO>

    /**
     * Removes every rating stored for that content item in one statement.
     */
    @Query("DELETE FROM content_ratings WHERE metaDataId=:metaDataId")
    abstract suspend fun deleteByMetaDataId(metaDataId: String)

    @Query("SELECT COUNT(*) FROM content_ratings")
    abstract suspend fun getRowCount(): Int
}
