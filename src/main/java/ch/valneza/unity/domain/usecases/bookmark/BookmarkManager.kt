package ch.valneza.unity.domain.usecases.bookmark

import androidx.room.withTransaction
import ch.valneza.unity.sdk.model.data.UnityArticle
import ch.valneza.unitysdk.data.AppDispatchers
import ch.valneza.unitysdk.data.local.db.UnityBookmarkDatabase
import ch.valneza.unitysdk.data.local.db.converter.ObjectToStringConverter
import ch.valneza.unitysdk.data.local.db.dao.BookmarkDao
import ch.valneza.unitysdk.data.local.db.dao.BookmarkDetailsDao
import ch.valneza.unitysdk.data.local.db.model.ArticleDetail
import ch.valneza.unitysdk.data.local.db.model.BookmarkItem
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class BookmarkManager(
    private var dao: BookmarkDao,
    private var detailsDao: BookmarkDetailsDao,
    private var database: UnityBookmarkDatabase,
    val objectToStringConverter: ObjectToStringConverter,
    dispatchers: AppDispatchers
) {

    /**
     * Both scopes have no parent job and are never cancelled here, so launched work outlives any
     * screen that started it.
     */
    private val coroutineIoScope: CoroutineScope = CoroutineScope(dispatchers.io)
    private val coroutineMainScope: CoroutineScope = CoroutineScope(dispatchers.main)

    /**
     * Sets up the main thread to handle lambda tasks.
     * This function takes a lambda task and executes it on the main thread.
     *
     * @param task the lambda function to be executed on the main thread
     */
    private fun post(task: () -> Unit) {
        coroutineMainScope.launch {
            task()
        }
    }

    /**
     * A private suspend function that saves a BookmarkItem and its corresponding ArticleDetail to the database.
     * This function utilizes Room's withTransaction to ensure that the operations are performed within a transaction.
     */
    private suspend fun saveToDB(item: BookmarkItem, detail: ArticleDetail) {
        // Both rows commit together or not at all, so a bookmark never exists without its stored
        // detail copy, or the reverse.
        database.withTransaction {
            // Insert the provided BookmarkItem into the database
            dao.insert(item)
            // Insert the associated ArticleDetail into the database
            detailsDao.insert(detail)
        }
    }

    /**
     * Checks whether an article with the given ID is marked as a bookmark.
     *
     * @param articleId The ID of the article.
     * @param callback A callback to deliver the result of the check.
     */
    fun isBookmarked(articleId: String, callback: (Boolean) -> Unit) {
        // The lookup runs on the IO dispatcher, but the callback is always delivered on the main
        // dispatcher through post.
        coroutineIoScope.launch {
            // Check if the article with the specified ID exists in the bookmarks
            val exist = dao.isExist(articleId) == 1
            // Deliver the result on the main thread
            post {
                callback(exist)
            }
        }
    }

    /**
     * Removes the bookmark with the specified articleId from the local database.
     * This function is invoked on the IO scope for database operations.
     */
    fun removeBookmark(articleId: String) {
        // Launch a coroutine in the IO scope for database operations
        coroutineIoScope.launch {
            // Deleting both rows in one transaction keeps the bookmark table and the detail table
            // in step; a failure part-way rolls back both deletions.
            database.withTransaction {
                // Delete the bookmark with the specified articleId from the database
                dao.deleteArticleId(articleId)

                // Delete the content associated with the bookmark from the database
                detailsDao.deleteById(articleId)
            }
        }
    }


    /**
     * Saves the provided UnityArticle to the local database.
     * This function is invoked on the IO scope for database operations.
     */
    fun saveBookmark(unityArticle: UnityArticle) = coroutineIoScope.launch {
        // Image variant key, falling back to "400px" when the article has none
        val img = unityArticle.imageKey.let { if (it.isNullOrEmpty()) "400px" else unityArticle.imageKey }

        // Retrieve the article ID, validate it, and return if it's null or empty
        val articlID = unityArticle.id
        // A missing id aborts silently: nothing is written and the returned Job simply completes,
        // so callers get no error signal.
        if (articlID.isNullOrEmpty()) return@launch

        // Retrieve the article description, validate it, and return if it's null or empty
        val description = unityArticle.title ?: unityArticle.content?.meta?.teaser?.default?.title
        // The title, falling back to the teaser title, is required; without one the article is not
        // bookmarked at all.
        if (description.isNullOrEmpty()) return@launch

        // Retrieve the article header, falling back to an empty string
        val header = unityArticle.titleHeader ?: unityArticle.content?.meta?.teaser?.default?.titleHeader ?: ""

        // Create a BookmarkItem using the retrieved information
        val item = BookmarkItem(
            articlID,
            Date(),
            unityArticle.content?.meta?.teaser?.default?.image?.variants?.get(img)?.src,
            header,
            description,
            unityArticle.content?.meta?.settings?.premium ?: false,
            unityArticle.type,
            if(unityArticle.type == "ticker")
                unityArticle.content?.meta?.teaser?.default?.url
            else unityArticle.content?.link?.url,
            unityArticle.content?.link?.openInNewWindow,
        )

        // Create an ArticleDetail using the retrieved information
        val content = objectToStringConverter.toString(unityArticle)
        // The whole article is serialized into the detail row, so a bookmarked article can be
        // rebuilt later from this stored copy.
        val detail = ArticleDetail(articlID, contentUpdated = unityArticle.content?.meta?.updated, article = content)
        saveToDB(item, detail)
    }

    /**
     * Saving and removing each run in separate IO coroutines, so two quick toggles of the same
     * article are not ordered and may finish in either order.
     */
    fun setBookmark(unityArticle: UnityArticle, isBookmarked: Boolean) {
        if (isBookmarked) {
            saveBookmark(unityArticle)
        } else {
            val articlID = unityArticle.id
            articlID?.let { removeBookmark(it) }
        }
    }
}
