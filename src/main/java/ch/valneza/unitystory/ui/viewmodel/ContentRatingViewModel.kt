/*
 * Holds the rating questions for one piece of content and sends thumbs-up or thumbs-down votes on
 * them. Setting a metadata id starts a coroutine that collects ratings from the repository into
 * observable LiveData. Each vote runs the use case, then reloads ratings for the same id and
 * reports the vote to two tracking managers. Tracking fields and contentType are read only when
 * those coroutines run, so they should be set before loading or voting. Connectivity callbacks go
 * to the injected delegate.
 */
package ch.valneza.unitystory.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import ch.valneza.unity.domain.usecases.analytics.UnityTrackingManager
import ch.valneza.unity.domain.usecases.tda.UnityBrivetroManager
import ch.valneza.unity.sdk.model.data.ContentRating
import ch.valneza.unity.sdk.model.data.UnityArticle
import ch.valneza.unity.sdk.model.domain.UnityStoryTrackModel
import ch.valneza.unity.sdk.model.domain.tda.TDAStoryVoteModel
import ch.valneza.unity.ui.connectivity.ConnectivityListenerDelegate
import ch.valneza.unitysdk.data.model.ContentRatingType
import ch.valneza.unitysdk.data.remote.firebase.UnityFBConfigValuesProvider
import ch.valneza.unitysdk.data.repository.ContentRatingRepository
import ch.valneza.unitystory.misc.util.NanoIDUtils
import ch.valneza.unitystory.ui.rating.ContentRatingUseCase

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

import dagger.Lazy

class ContentRatingViewModel(
    private val connectivityListenerDelegate: ConnectivityListenerDelegate,
    private val articleRatingRepository: ContentRatingRepository,
    private val nanoIDUtils: NanoIDUtils,
    private val unityFBConfigValuesProvider: UnityFBConfigValuesProvider,
    private val contentRatingUseCase: ContentRatingUseCase,
    private val unityTrackingManager: Lazy<UnityTrackingManager>,
    private val unityBrivetroManager: Lazy<UnityBrivetroManager>
) : ViewModel(), ConnectivityListenerDelegate by connectivityListenerDelegate {

    /**
     * Id of the content whose ratings are shown; the vote methods reuse it to reload ratings and
     * send it as the article id in tracking.
     */
    private var _metaDataId: String? = null

    private val _ratingData = MutableLiveData<List<ContentRating>>()
    val ratingData: LiveData<List<ContentRating>> = _ratingData

    var contentTitle: String? = null
    var channel: String? = null
    var channelUnity: String? = null
    var videoId: String? = null
    var isNow = false
    var unityArticle: UnityArticle? = null
    /**
     * Defaults to the article type; when it equals the VIDEO type, trackStoryVote flags the vote
     * as a video vote, and the value is also passed to the repository.
     */
    var contentType: String = ContentRatingType.ARTICLE.type
    var storyTrackModel: UnityStoryTrackModel? = null
    var positionPage: String? = null


    /**
     * Replaces only the tracking context and leaves contentTitle, contentType and storyTrackModel
     * alone; any argument left out resets its field, so a call with only positionPage clears
     * unityArticle and channel.
     */
    fun setTrackingData(
        unityArticle: UnityArticle? = null,
        channel: String? = null,
        videoId: String? = null,
        positionPage: String?,
        isNow: Boolean = false,
        channelUnity: String? = null

    ) {
        this.unityArticle = unityArticle
        this.channel = channel
        this.videoId = videoId
        this.positionPage = positionPage
        this.isNow = isNow
        this.channelUnity = channelUnity
    }

    /**
     * The vote methods pass "1" for thumbs up and "0" for thumbs down; the boolean argument is
     * true only for video content.
     */
    private fun trackStoryVote(contentRating: ContentRating, vote: String) {
        unityBrivetroManager.get().trackStoryVote(
            TDAStoryVoteModel(
                _metaDataId,
                vote,
                contentRating.label,
                contentRating.questionId,
                contentRating.id,
                positionPage,
            ), contentType == ContentRatingType.VIDEO.type
        )
    }

    /**
     * A null id is stored but starts no load, so ratingData keeps its last value. Each non-null
     * call launches another collecting coroutine without touching the ones launched before.
     */
    fun setMetaDataId(metaDataId: String?) {
        _metaDataId = metaDataId
        metaDataId?.run {
            viewModelScope.launch {
                articleRatingRepository.getContentRatings(
                    unityFBConfigValuesProvider.contentRatingUrl,
                    nanoIDUtils.getNanoID(),
                    this@run,
                    contentType
                )
                    .collect {
                        // Setting value directly depends on collect running in viewModelScope's
                        // main-thread context.
                        _ratingData.value = it
                    }
            }
        }
    }

    fun voteThumpsDown(contentRating: ContentRating) {
        // Proceeds when hasVoted is true or null and is skipped only when it is false, e.g. a
        // second thumbs down on an already down-voted rating does nothing.
        if (contentRating.hasVoted != false) {
            viewModelScope.launch {
                contentRatingUseCase.thumbsDown(
                    unityFBConfigValuesProvider.contentRatingUrl,
                    nanoIDUtils.getNanoID(), contentRating
                )
                // Runs only after thumbsDown returns, so the reloaded list can reflect the new
                // vote.
                setMetaDataId(_metaDataId)
                unityTrackingManager.get().trackArticleInteraction(
                    interactionName = "unlike",
                    article = unityArticle,
                    interactionSource = "rating",
                    contentRating = contentRating,
                    channel = channel,
                    articleId = _metaDataId,
                    videoId = videoId,
                    contentType = contentType,
                    isNow = isNow,
                    channelUnity = channelUnity
                )
                trackStoryVote(contentRating, "0")

            }
        }
    }


    fun voteThumpsUp(contentRating: ContentRating) {

        // Mirror of the down-vote check: skipped only when hasVoted is already true.
        if (contentRating.hasVoted != true) {
            viewModelScope.launch {
                contentRatingUseCase.thumbsUp(
                    unityFBConfigValuesProvider.contentRatingUrl,
                    nanoIDUtils.getNanoID(), contentRating = contentRating
                )
                setMetaDataId(_metaDataId)
                unityTrackingManager.get().trackArticleInteraction(
                    interactionName = "like",
                    article = unityArticle,
                    interactionSource = "rating",
                    contentRating = contentRating,
                    channel = channel,
                    articleId = _metaDataId,
                    videoId = videoId,
                    contentType = contentType,
                    isNow = isNow,
                    channelUnity = channelUnity,
                )
                trackStoryVote(contentRating, "1")

            }
        }
    }
}
