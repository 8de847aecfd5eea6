/*
 * Builds LiveData streams of a story's community status by joining the repository's community flow
 * with a second flow that decides whether the story is liked. Both methods use combine, so nothing
 * is emitted until each flow has produced a value, and every later emission from either flow
 * yields a fresh StoryCommunityStatus.
 */
package ch.valneza.unitysdk.data.repository.util

import androidx.lifecycle.LiveData
import ch.valneza.unity.sdk.model.local.StoryCommunityStatus
import ch.valneza.unitysdk.data.repository.ArticleActivityRepository
import ch.valneza.unitysdk.data.repository.CommunityRepository
import ch.valneza.unitysdk.data.repository.ContentRatingRepository
import ch.valneza.unitysdk.data.repository.extensions.model.toCommunityData
import ch.valneza.unitysdk.misc.extensions.asNonCancellingLiveData
import kotlinx.coroutines.flow.combine

class DBLiveDataUtils(
    private val communityRepository: CommunityRepository,
    private val articleActivityRepository: ArticleActivityRepository,
    private val contentRatingRepository: ContentRatingRepository
) {

    fun getCommunityLiveData(id: String): LiveData<StoryCommunityStatus> {

        val communityDataFlow = communityRepository.getItemFlow(articleId = id)
        val likedFlow = articleActivityRepository.getLikesFlow(allIds = setOf(id))

        // The same isNotEmpty check feeds both isLiked and the mapped community data, so the two
        // flags always agree; an empty likes result for this id means not liked.
        return communityDataFlow.combine(likedFlow) { dto, liked ->

            StoryCommunityStatus(
                storyId = id,
                isLiked = liked.isNotEmpty(),
                communityData = dto.toCommunityData(isLiked = liked.isNotEmpty())
            )

        }.asNonCancellingLiveData()
    }

    fun getCommunityWithContentRating(id: String): LiveData<StoryCommunityStatus> {

        val communityDataFlow = communityRepository.getItemFlow(articleId = id)
        val likedFlow = contentRatingRepository.getContentRatingFlow(metaDataId = id)

        return communityDataFlow.combine(likedFlow) { dto, liked ->

            StoryCommunityStatus(
                storyId = id,
                isLiked = liked?.isNotEmpty() == true,
                communityData = dto.toCommunityData(isLiked = liked?.isNotEmpty() == true)
            )

        }.asNonCancellingLiveData()
    }

}
