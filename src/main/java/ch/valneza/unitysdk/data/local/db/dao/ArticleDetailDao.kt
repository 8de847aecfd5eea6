/*
 * Caches article details in the articles table. save runs in a single transaction: it purges rows
 * older than ten minutes, stamps the new row with the current time and inserts it with the replace
 * strategy. Expiry therefore happens only when something is saved.
 */
package ch.valneza.unitysdk.data.local.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction

import ch.valneza.unitysdk.data.local.db.model.ArticleDetail

import java.util.Date

@Dao
abstract class ArticleDetailDao : BaseDao<ArticleDetail>() {

    @Query("SELECT * FROM articles WHERE id=:articleId LIMIT 1")
    abstract suspend fun getById(articleId: String): ArticleDetail?

    @Transaction
    open suspend fun save(item: ArticleDetail) {
        // Example: at now = 1,000,000 ms the cutoff is 400,000, so rows stamped before 400,000 are
        // removed before the new row goes in.
        deleteArticlesOlderThan(Date().time - ARTICLE_CACHE_EXPIRATION_TIMEOUT)
        item.timestamp = Date().time
        insert(item)
    }

    @Query("DELETE FROM articles WHERE id=:articleId")
    abstract suspend fun deleteArticle(articleId: String)

    @Query("DELETE FROM articles WHERE article_cache_type = :category AND id in (:ids)")
    abstract suspend fun deleteArticlesByIds(category: String?, ids: List<String>)

    /**
     * Deletes the row only when its stored contentUpdatedAt differs from the given value. With a
     * null argument the != comparison is never true in SQL, so nothing is deleted.
     */
    @Query("DELETE FROM articles WHERE id=:articleId AND contentUpdatedAt!=:contentUpdated")
    abstract suspend fun deleteArticleIfExpired(articleId: String, contentUpdated: String?)

    @Query("DELETE FROM articles where timestamp<:timestamp")
    abstract fun deleteArticlesOlderThan(timestamp: Long)

    @Query("DELETE FROM articles")
    abstract suspend fun deleteArticles()

    @Transaction
    open suspend fun executeInTransaction(operation: suspend () -> Unit) {
        operation()
    }

    companion object {
        const val ARTICLE_CACHE_EXPIRATION_TIMEOUT =
            10 * 60 * 1000L // 10 minutes in milliseconds
    }
}
