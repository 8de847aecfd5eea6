package ch.valneza.unitysdk.data.repository

import ch.valneza.unitysdk.data.local.db.UnityDatabase
import ch.valneza.unitysdk.data.local.db.dao.ArticleLikesDao
import ch.valneza.unitysdk.data.local.db.dao.ArticleStateDao
import ch.valneza.unitysdk.data.local.db.model.ArticleLike
import ch.valneza.unitysdk.data.local.db.model.ArticleState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import org.threeten.bp.Instant

/**
 * The user's activity on articles: which ones are liked (likes table) and which are read (states
 * table, a row with readAt per read article).
 */
class ArticleActivityRepository(
    private val articleLikesDao: ArticleLikesDao,
    private val articleStateDao: ArticleStateDao,
    private val database: UnityDatabase
) {

    private val scope = CoroutineScope(Dispatchers.IO)

    /** Marks the article as read now. */
    fun onArticleRead(articleId: String) {
        scope.launch {
            articleStateDao.insert(ArticleState(id = articleId, readAt = Instant.now()))
        }
    }

    /** Drops the read mark, so the article shows as unread again. */
    fun removeArticleReadFlag(articleId: String?) {
        scope.launch {
            articleStateDao.deleteById(articleId)
        }
    }

    /** The read state of one article, or null when it was never read. Blocks until read. */
    fun getArticleState(articleId: String?): ArticleState? = runBlocking {
        articleStateDao.getSateById(articleId)?.first()
    }

    /** The read states of the given articles; emits again whenever the states change. */
    fun getArticleState(ids: Set<String>): Flow<List<ArticleState>> =
        (articleStateDao.getFlow() ?: emptyFlow()).map { states -> states.filter { it.id in ids } }

    /** The likes of the given articles; emits again whenever the likes change. */
    fun getLikesFlow(allIds: Set<String>): Flow<List<ArticleLike>> =
        (articleLikesDao.getLikesFlow() ?: emptyFlow()).map { likes -> likes.filter { it.id in allIds } }

    /** The current likes and read states of the given articles, read once. */
    suspend fun getLikeStates(ids: Set<String>): Pair<List<ArticleLike>, List<ArticleState>> =
        Pair(
            articleLikesDao.getLikes().filter { it.id in ids },
            articleStateDao.get().filter { it.id in ids }
        )

    /** Likes and read states of the given articles, emitted again when either changes. */
    fun getLikeStatePair(ids: Set<String>): Flow<Pair<List<ArticleLike>, List<ArticleState>>> =
        getLikesFlow(ids).combine(getArticleState(ids)) { likes, states -> Pair(likes, states) }
}
