/*
 * Reads and writes per-article community counts through the DAO, offering one-shot suspend lookups
 * and Flows keyed by article or category. The like, rate and share actions each launch a coroutine
 * that reads the stored row, bumps one field and re-inserts it inside one Room transaction, so the
 * read and write commit together. A missing row is created with "1" in one count slot, "0" in the
 * others and no category. Bulk saves from article fetches can first clear the category's rows,
 * then insert the new ones.
 */
package ch.valneza.unitysdk.data.repository

import ch.valneza.unity.sdk.model.data.ArticleItem
import ch.valneza.unity.sdk.model.data.CommunityData
import ch.valneza.unitysdk.data.local.db.UnityDatabase
import ch.valneza.unitysdk.data.local.db.dao.CommunityDao
import ch.valneza.unitysdk.data.local.db.model.CommunityDataDTO
import ch.valneza.unitysdk.data.repository.extensions.model.toCommunitiesDTO
import ch.valneza.unitysdk.misc.extensions.increment
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import androidx.room.withTransaction

/**
 * Repository for [CommunityData]
 * @property communityDao [CommunityDao]
 * @property unityDatabase [UnityDatabase]
 */
class CommunityRepository(
    val communityDao: CommunityDao,
    val unityDatabase: UnityDatabase
) {
    suspend fun get(articleId: String): CommunityDataDTO? {
        return communityDao.get(articleId)
    }

    suspend fun getByCategoryId(categoryId: String): List<CommunityDataDTO> {
        return communityDao.getCommunitiesForCategory(categoryId)
    }

    fun getItemFlow(articleId: String): Flow<CommunityDataDTO>
            = communityDao.getFlow(articleId)

    fun getListFlow(categoryId: String): Flow<List<CommunityDataDTO>>
            = communityDao.getFlowList(categoryId)

    /**
     * Updates the likes of a particular article in the local db
     * Increments the value of the field, or creates a new entry if there is none
     * @param id article id
     * @param inc amount added to the likes count
     */
    fun onLikeAction(id: String, inc: Int) {
        // Launched on GlobalScope, so the caller returns before the write finishes and the job is
        // tied to no lifecycle.
        GlobalScope.launch {
            unityDatabase.withTransaction {
                val item =
                    communityDao.get(id)?.let {
                        // A null likes value stays null, since the safe call skips increment.
                        it.copy(likes = it.likes?.increment(inc))
                    } ?: CommunityDataDTO(id, null, "1", "0", "0", "0", "0", "0", "0")
                communityDao.insert(item)
            }
        }
    }

    fun onRateAction(id: String) {
        GlobalScope.launch {
            unityDatabase.withTransaction {
                val item =
                    communityDao.get(id)?.let {
                        it.copy(contentRatings = it.contentRatings?.increment(1))
                    } ?: CommunityDataDTO(id, null, "0", "0", "0", "0", "0", "0", "1")
                communityDao.insert(item)
            }
        }
    }

    fun onShareAction(id: String) {
        GlobalScope.launch {
            unityDatabase.withTransaction {
                val item =
                    communityDao.get(id)?.let {
                        it.copy(shares = it.shares?.increment(1))
                    } ?: CommunityDataDTO(id, null, "0", "1", "0", "0", "0", "0", "0")
                communityDao.insert(item)
            }
        }
    }

    /**
     * Used when fetching articles, if any community data is included
     */
    suspend fun saveCommunitiesFromArticles(categoryId: String?, items: List<ArticleItem>?, isDeleteOld: Boolean = true) {
        if (categoryId == null || items == null)
            return
        // If the conversion returns null, nothing is written and the category's old rows are kept.
        items.toCommunitiesDTO()?.let { dto ->
            unityDatabase.withTransaction {
                // Delete and insert run in the same transaction, so they commit together or not at
                // all.
                if (isDeleteOld)
                    communityDao.deleteByCategory(categoryId)
                communityDao.insert(dto)
            }
        }
    }

    /**
     * Saves the community data for the provided id
     */
    fun saveCommunityForArticle(articleId: String, community: CommunityData) {
        GlobalScope.launch {
            unityDatabase.withTransaction {
                // Reuses the category already stored for this article, so the replacement row
                // keeps it; this is null when the article has no row yet.
                val categoryId = communityDao.get(articleId)?.categoryId
                val dto = community.toCommunitiesDTO(articleId, categoryId)
                communityDao.insert(dto)
            }
        }
    }
}
