package ch.valneza.unitystory.ui.rating

import ch.valneza.unity.sdk.model.data.ContentRating
import ch.valneza.unitysdk.data.repository.CommunityRepository
import ch.valneza.unitysdk.data.repository.ContentRatingRepository

class ContentRatingUseCase(
    private val contentRatingRepository: ContentRatingRepository,
    private val communityRepository: CommunityRepository,
) {

    suspend fun thumbsDown(url: String, nanoId:String,contentRating: ContentRating) {
        contentRatingRepository.onThumbsDown(url, nanoId, contentRating)
        // report the rate action only when the rating cannot be read back
        if (contentRatingRepository.get(contentRating.id ?: "") == null) {
            communityRepository.onRateAction(contentRating.metaDataId ?: "")
        }
    }

    suspend fun thumbsUp(url: String, nanoId:String,contentRating: ContentRating) {
        contentRatingRepository.onThumbsUp(url, nanoId,contentRating)
        // report the rate action only when the rating cannot be read back
        if (contentRatingRepository.get(contentRating.id ?: "") == null) {
            communityRepository.onRateAction(contentRating.metaDataId ?: "")
        }
    }

}
