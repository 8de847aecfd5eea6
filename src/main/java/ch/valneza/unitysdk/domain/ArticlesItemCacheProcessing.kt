/*
 * Keeps two article detail stores in step: an in-memory one and a DAO-backed one. Each private
 * helper applies the same deletion to memory first and then to the DAO. cacheArticleDetailItems
 * works inside the DAO's executeInTransaction block. There it prunes entries for a category
 * listing, drops stale entries, then stores fresh full-content details in both stores. The public
 * clear and delete functions likewise act on both stores.
 */
package ch.valneza.unitysdk.domain

import ch.valneza.unity.sdk.model.data.ArticleItem
import ch.valneza.unitysdk.data.local.db.dao.ArticleDetailDao
import ch.valneza.unitysdk.data.local.db.model.ArticleDetail
import ch.valneza.unitysdk.data.repository.InMemoryArticleDetailsStorage

import java.util.Date

class ArticlesItemCacheProcessing(
    private val articleDetailDao: ArticleDetailDao,
    private val inMemoryArticleDetailsStorage: InMemoryArticleDetailsStorage
) {
    private suspend fun deleteArticleIfExpired(id: String, updated: String?) {
        inMemoryArticleDetailsStorage.deleteArticleIfExpired(id, updated)
        articleDetailDao.deleteArticleIfExpired(id, updated)
    }

    private suspend fun deleteArticlesByIds(categoryId: String?, map: List<String>) {
        inMemoryArticleDetailsStorage.deleteArticlesByIds(categoryId, map)
        articleDetailDao.deleteArticlesByIds(categoryId, map)
    }

    private fun deleteArticlesOlderThan(timestamp: Long) {
        inMemoryArticleDetailsStorage.deleteArticlesOlderThan(timestamp)
        articleDetailDao.deleteArticlesOlderThan(timestamp)
    }

    /**
     * A null categoryId or categoryArticles skips the category pruning, and a null
     * detailsWithFullContent skips insertion, but the age cleanup runs in every case. Example: a
     * listing with ids a, b and one empty id passes [a, b] to deleteArticlesByIds.
     */
    suspend fun cacheArticleDetailItems(
        detailsWithFullContent: List<ArticleDetail>?,
        categoryId: String?,
        categoryArticles: List<ArticleItem>?
    ) {

        articleDetailDao.executeInTransaction {

            categoryId?.let {
                categoryArticles?.let { articles ->
                    articles.forEach { articleItem ->
                        if (articleItem.id.isNotEmpty() && !articleItem.hasFullContent) {
                            articleItem.content?.updated?.let {
                                if (it.isNotEmpty()) {
                                    deleteArticleIfExpired(articleItem.id, it)
                                }
                            }
                        }
                    }
                    deleteArticlesByIds(
                        categoryId,
                        articles.filter { it.id.isNotEmpty() }.map { it.id })
                }
            }
            // drop cached details older than ten minutes
            deleteArticlesOlderThan(Date().time - (10 * 60 * 1000))

            detailsWithFullContent?.let { details ->
                details.forEach {
                    // Each detail object is changed in place. It gets its own current time and
                    // this call's categoryId, which may be null, before the whole list is inserted
                    // in one DAO call.
                    it.timestamp = Date().time
                    it.categoryId = categoryId
                    inMemoryArticleDetailsStorage.saveItem(it)
                }
                articleDetailDao.insert(details)
            }
        }
    }

    suspend fun clearArticleDetails() {
        inMemoryArticleDetailsStorage.deleteArticles()
        articleDetailDao.deleteArticles()
    }

    suspend fun deleteArticleDetail(articleId: String) {
        inMemoryArticleDetailsStorage.deleteArticleById(articleId)
        articleDetailDao.deleteArticle(articleId)
    }

}
