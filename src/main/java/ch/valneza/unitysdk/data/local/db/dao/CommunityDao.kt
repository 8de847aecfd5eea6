/*
 * Stores community data in the community_item table and reads it by category, by category plus a
 * set of ids, or by articleId, either as one-shot results or as Flows. deleteByCategory clears a
 * whole category. The base type is nullable, so the inherited inserts are typed to take nullable
 * items.
 */
package ch.valneza.unitysdk.data.local.db.dao

import androidx.room.Dao
import androidx.room.Query

import ch.valneza.unitysdk.data.local.db.model.CommunityDataDTO

import kotlinx.coroutines.flow.Flow

@Dao
abstract class CommunityDao : BaseDao<CommunityDataDTO?>() {

    /**
     * The list is matched against the id column, not articleId. An empty list yields an empty IN
     * and returns no rows.
     */
    @Query("SELECT * from community_item where id in (:articleIds) AND category=:categoryId")
    abstract suspend fun get(
        categoryId: String,
        articleIds: List<String>
    ): List<CommunityDataDTO?>?

    @Query("SELECT * from community_item where articleId =:articleId")
    abstract suspend fun get(articleId: String): CommunityDataDTO?

    @Query("SELECT * from community_item where articleId =:articleId")
    abstract fun getFlow(articleId: String): Flow<CommunityDataDTO>

    @Query("SELECT * from community_item where category =:categoryId")
    abstract suspend fun getCommunitiesForCategory(categoryId: String): List<CommunityDataDTO>


    @Query("SELECT * from community_item where category =:categoryId")
    abstract fun getFlowList(categoryId: String): Flow<List<CommunityDataDTO>>

    @Query("DELETE from community_item where category =:category")
    abstract suspend fun deleteByCategory(category: String)
}
