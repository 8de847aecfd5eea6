/*
 * Combines a remote ratings service with a local Room table that stores, per question, the rating
 * id the server returned and how the user voted. getContentRatings fetches the ratings from the
 * server and overlays the local id and hasVoted by questionId. onThumbsUp and onThumbsDown both go
 * through updateOrCreateRating: it updates an existing rating or creates a new one remotely, then
 * stores the vote locally and trims the table. Network failures are swallowed, so reads emit an
 * empty list and writes return without touching the database.
 */
package ch.valneza.unitysdk.data.repository

import android.net.Uri
import ch.valneza.unity.sdk.model.data.ContentRating
import ch.valneza.unitysdk.config.UnityDataConfig
import ch.valneza.unitysdk.data.AppDispatchers
import ch.valneza.unitysdk.data.local.db.UnityDatabase
import ch.valneza.unitysdk.data.local.db.dao.ContentRatingDao
import ch.valneza.unitysdk.data.local.db.model.ContentRatingDTO
import ch.valneza.unitysdk.data.model.ContentRatingCreationRequest
import ch.valneza.unitysdk.data.model.ContentRatingUpdateRequest
import ch.valneza.unitysdk.data.remote.ContentRatingService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import androidx.room.withTransaction
import java.util.Date

class ContentRatingRepository(
    private val contentRatingDao: ContentRatingDao,
    private val unityDatabase: UnityDatabase,
    private val appDispatchers: AppDispatchers,
    private val contentRatingService: ContentRatingService,
    unityDataConfig: UnityDataConfig
) {
    /**
     * Used both as the prefix of the id query parameter and as the tenant field of creation
     * requests.
     */
    val tenantId = unityDataConfig.tenantId.toString()

    suspend fun get(ratingId: String?) = contentRatingDao.get(ratingId)

    fun getContentRatingFlow(metaDataId: String): Flow<List<ContentRatingDTO>?> = contentRatingDao.getListFlow(metaDataId)

    /**
     * Only the first 999 ids reach the DAO, and any further ids are ignored.
     */
    fun getContentRatingFlow(metaDataIds: List<String>): Flow<List<ContentRatingDTO>?> = contentRatingDao.getListFlow(metaDataIds.take(999))

    suspend fun getContentRatings(
        url: String,
        clientToken: String,
        metaDataId: String,
        contentType: String
    ): Flow<List<ContentRating>> {
        // For tenantId "t1" and metaDataId "m7", this adds id=t1/m7 and the contentType to the
        // given url.
        val urlToRequest = Uri.parse(url).buildUpon()
            .appendQueryParameter("id", "${tenantId}/${metaDataId}")
            .appendQueryParameter("contentType", contentType)
            .toString()
        return flow {
            // Any exception from the service call or the DAO read ends in a single empty-list
            // emission instead of a failed flow.
            runCatching {
                val ratings: List<ContentRating> = contentRatingService.getRatings(urlToRequest, clientToken).collection
                // Local rows are keyed by questionId, so if two rows share a question, the later
                // one wins.
                val ratingsInDb = contentRatingDao.getRatingsForContent(metaDataId).associateBy { it.questionId }
                // Each server rating takes the local ratingId and hasVoted for its question, or
                // null for both when no local row exists, and its metaDataId is always set to the
                // requested one.
                emit(ratings.map { response ->
                    ratingsInDb[response.questionId].let { ratingInDb ->
                        response.copy(
                            id = ratingInDb?.ratingId,
                            hasVoted = ratingInDb?.hasVoted,
                            metaDataId = metaDataId
                        )
                    }
                })
            }.getOrElse {
                emit(listOf())
            }
        }.flowOn(appDispatchers.io)
    }

    private suspend fun updateOrCreateRating(
        url: String,
        clientToken: String,
        contentRating: ContentRating,
        vote: Boolean
    ) {
        // Resolves the server-side rating id: a known id is sent as an update and reused,
        // otherwise a creation call supplies a new id.
        val ratingId = runCatching {
            val id = contentRating.id
            if (id != null) {
                // With url ".../ratings" and id "r5", this gives ".../ratings/r5";
                // appendEncodedPath does not escape the id.
                val urlToRequest: String = Uri.parse(url).buildUpon()
                    .appendEncodedPath(id)
                    .toString()
                contentRatingService.updateRating(
                    ratingUrl = urlToRequest,
                    dto = ContentRatingUpdateRequest(
                        rating = vote
                    ),
                    clientTokenValue = clientToken
                )
                id
            } else {
                val urlToRequest: String = Uri.parse(url).buildUpon()
                    .toString()
                val response = contentRatingService.createRating(
                    ratingsUrl = urlToRequest,
                    dto = ContentRatingCreationRequest(
                        tenant = tenantId,
                        metaDataId = contentRating.metaDataId!!,
                        questionId = contentRating.questionId,
                        rating = vote
                    ),
                    clientTokenValue = clientToken
                )
                response.ratingId
            }
        }.getOrElse { return }
        // The read, insert and trim run in one transaction, so the row count includes the row just
        // inserted.
        unityDatabase.withTransaction {
            // An existing row keeps its creationDate and only changes hasVoted; a new row is dated
            // now, which decides its place in trimming.
            val rd = contentRatingDao.get(ratingId)?.copy(
                hasVoted = vote
            ) ?: ContentRatingDTO(
                metaDataId = contentRating.metaDataId!!,
                ratingId = ratingId,
                questionId = contentRating.questionId,
                hasVoted = vote,
                creationDate = Date()
            )
            contentRatingDao.insert(rd)
            // At most one row is removed per call, so inserting a 101st row drops the oldest and
            // leaves 100.
            if (contentRatingDao.getRowCount() > MAX_ROW_SIZE) {
                contentRatingDao.getOldestEntry()?.let {
                    contentRatingDao.delete(it)
                }
            }
        }
    }

    suspend fun onThumbsUp(
        url: String,
        clientToken: String,
        contentRating: ContentRating
    ) {
        updateOrCreateRating(
            url = url,
            clientToken = clientToken,
            contentRating = contentRating,
            vote = true
        )
    }

    suspend fun onThumbsDown(
        url: String,
        clientToken: String,
        contentRating: ContentRating
    ) {
        updateOrCreateRating(
            url = url,
            clientToken = clientToken,
            contentRating = contentRating,
            vote = false
        )
    }

    private companion object {
        const val MAX_ROW_SIZE = 100
    }
}
