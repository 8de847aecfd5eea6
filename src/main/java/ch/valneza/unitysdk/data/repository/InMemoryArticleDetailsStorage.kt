/*
 * Holds article details in memory, in a map keyed by article id. Every method is synchronized on
 * the instance, so a read never sees a map being cleared and refilled. Entries leave by id, when
 * their contentUpdated value changes, by category membership, or by age. Each putArticle first
 * purges uncategorized entries older than ten minutes.
 */
package ch.valneza.unitysdk.data.repository

import ch.valneza.unitysdk.data.local.db.model.ArticleDetail
import java.util.Date

class InMemoryArticleDetailsStorage {
    private var articles = mutableMapOf<String, ArticleDetail>()

    @Synchronized
    fun deleteArticleById(articleId: String) {
        articles.remove(articleId)
    }

    @Synchronized
    fun deleteArticleIfExpired(articleId: String, contentUpdated: String?) {
        // Removes the entry only when the stored contentUpdated differs from the given value; null
        // matches null, so such an entry stays.
        if (hasArticle(articleId) && articles[articleId]?.contentUpdated != contentUpdated) {
            articles.remove(articleId)
        }
    }

    @Synchronized
    fun deleteArticles() {
        articles.clear()
    }

    @Synchronized
    fun deleteArticlesByIds(category: String?, ids: List<String>) {
        // Drops articles in the given category whose id is not in ids; with category "c", ids [a],
        // and entries a and b in "c", only b is removed.
        val remaining = articles.filterNot {
            it.value.categoryId == category && !ids.contains(it.value.id)
        }
        articles.clear()
        articles.putAll(remaining)
    }

    @Synchronized
    fun deleteArticlesOlderThan(timestamp: Long) {
        // Only articles with a null or empty categoryId age out, comparing their timestamp against
        // the millisecond cutoff.
        val remaining = articles.filterNot { it.value.categoryId.isNullOrEmpty() && it.value.timestamp < timestamp }
        articles.clear()
        articles.putAll(remaining)
    }

    @Synchronized
    fun getArticle(id: String) = articles[id]?.article

    @Synchronized
    fun hasArticle(id: String?) = id != null && articles.containsKey(id)

    @Synchronized
    fun putArticle(id: String, details: ArticleDetail?) {
        // drop uncategorized articles older than ten minutes
        deleteArticlesOlderThan(Date().time - 600000L)
        // A null details value still triggers the purge but stores nothing, leaving any existing
        // entry for id.
        if (details != null) {
            articles[id] = details
        }
    }

    @Synchronized
    fun saveItem(item: ArticleDetail) {
        articles[item.id] = item
    }
}
