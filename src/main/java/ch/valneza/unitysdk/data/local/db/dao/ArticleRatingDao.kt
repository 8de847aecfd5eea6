/*
 * Reads and deletes rows of the content_ratings table typed as ArticleRatingDTO, by id, by
 * metaDataId, oldest first, or as a row count. ContentRatingDao queries the same table name, so
 * both DAOs see and change the same rows.
 */
package ch.valneza.unitysdk.data.local.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Query

import ch.valneza.unitysdk.data.local.db.model.ArticleRatingDTO

import kotlinx.coroutines.flow.Flow

@Dao
abstract class ArticleRatingDao : BaseDao<ArticleRatingDTO>() {
    @Query("SELECT * FROM content_ratings WHERE id=:ratingId")
    abstract suspend fun get(ratingId: String?): ArticleRatingDTO?

    @Query("SELECT * FROM content_ratings WHERE metaDataId=:metaDataId")
    abstract fun getListFlow(metaDataId: String?): Flow<List<ArticleRatingDTO>>

    @Delete
    abstract suspend fun delete(item: ArticleRatingDTO?)

    /**
     * The rating with the earliest timestamp; null on an empty table.
     */
    @Query("SELECT * FROM content_ratings ORDER BY timestamp asc LIMIT 1")
    abstract suspend fun getOldestEntry(): ArticleRatingDTO?

    @Query("SELECT * FROM content_ratings WHERE metaDataId=:metaDataId ORDER BY timestamp desc")
    abstract fun getRatingsForArticle(metaDataId: String?): Flow<List<ArticleRatingDTO>>

    /**
     * Removes every rating of one content item. With a null metaDataId, the = comparison matches
     * no row and nothing is deleted.
     */
    @Query("DELETE FROM content_ratings WHERE metaDataId=:metaDataId")
    abstract suspend fun deleteByMetaDataId(metaDataId: String?)

    @Query("SELECT Count(*) FROM content_ratings")
    abstract suspend fun getRowCount(): Int
}
