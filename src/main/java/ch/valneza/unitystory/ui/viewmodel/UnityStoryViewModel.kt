/*
 * Loads a story article and tracks its opening. loadStory stores tracking data, creates a
 * correlator and pushes parameters into _storyInput. switchMap then starts a loadStory flow from
 * StoryHtmlUseCase for each input, exposed as articleData. The first result carrying an article
 * sends tracking events and then clears storyTrackModel and pushTriggered, so later results of the
 * same load do not track again. Separately, loadSlideShowNextPageIfAvailable fetches more slides
 * and posts them to slideshowNextPageLoaded.
 */
package ch.valneza.unitystory.ui.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap

import ch.valneza.unity.domain.usecases.analytics.UnityTrackingManager
import ch.valneza.unity.domain.usecases.tda.UnityBrivetroManager
import ch.valneza.unity.sdk.model.data.UnityArticle
import ch.valneza.unity.sdk.model.domain.UnityStoryTrackModel
import ch.valneza.unity.ui.base.config.UnityTargetConfig
import ch.valneza.unity.ui.base.config.UnityTenantsGroup
import ch.valneza.unity.ui.misc.extensions.model.generateCorrelation
import ch.valneza.unitysdk.data.local.UnityPreferenceUtils
import ch.valneza.unitysdk.data.repository.util.Resource
import ch.valneza.unitysdk.misc.extensions.asNonCancellingLiveData
import ch.valneza.unitystory.data.remote.UnityStoryService
import ch.valneza.unitystory.domain.EmbeddedSlidesModel
import ch.valneza.unitystory.domain.StoryHtmlUseCase
import ch.valneza.unitystory.domain.UnityStoryParameters
import ch.valneza.unitystory.domain.UnityStoryResult

import kotlinx.coroutines.flow.map

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UnityStoryViewModel(application: Application, private val unityStoryService: UnityStoryService, private val unityPreferenceUtils: UnityPreferenceUtils, private val unityTargetConfig: UnityTargetConfig, private val trackingManager: UnityTrackingManager, private val unityBrivetroManager: UnityBrivetroManager, private val storyHtmlUseCase: StoryHtmlUseCase) : AndroidViewModel(application) {

    // Slide-show embedded nextPage loaded
    val slideshowNextPageLoaded = MutableLiveData<EmbeddedSlidesModel>()

    private val _storyInput = MutableLiveData<UnityStoryParameters>()

    /**
     * switchMap drops the previous source when a new input arrives, so only the latest story's
     * results reach articleData.
     */
    private val _articleData = _storyInput.switchMap { input ->
        liveData {
            val data = storyHtmlUseCase.loadStory(input)
                .map { result ->
                    result.data?.let { data ->
                        data.unityArticle?.let { article ->

                            if (storyTrackModel != null && unityTargetConfig.unityTenantsGroup != UnityTenantsGroup.TWELVE_APP) {
                                // Reached only when a track model was given and the tenants group
                                // is not TWELVE_APP, but the fields below are reset either way.
                                trackingManager.trackArticle(article, pushTriggered, storyTrackModel?.trackingData, storyTrackModel?.isNow == true, storyTrackModel?.channelUnity)
                                storyTrackModel?.apply {
                                    // The category is filled in after trackArticle, so only the
                                    // Brivetro event receives the main category name.
                                    this.category = article.content?.meta?.mainCategoryName
                                }
                                unityBrivetroManager.trackOpenStoryEvent(storyTrackModel)
                            }
                            // pushTriggered is read here and then reset, so a caller has to set it
                            // before each loadStory it should apply to.
                            storyTrackModel = null
                            pushTriggered = false
                        }
                    }
                    return@map result
                }.asNonCancellingLiveData()
            // emitSource forwards every value of the mapped flow into this LiveData.
            emitSource(data)
        }
    }

    val articleData: LiveData<Resource<UnityStoryResult>> = _articleData

    var pushTriggered: Boolean = false
    var storyTrackModel: UnityStoryTrackModel? = null
    var correlator: String? = null

    private fun getStoryUrl(id: String): String {
        val storyUrl = (if (unityPreferenceUtils.isUseStagingApi) unityTargetConfig.unityUIStoryConfig.stagingStoryUrl else unityTargetConfig.unityUIStoryConfig.storyUrl)
        // The first placeholder gets the tenant id and the second the story id, so a pattern
        // "%s/%s" with tenant t1 and id 42 gives "t1/42".
        return String.format(storyUrl, unityPreferenceUtils.tenantId, id)
    }

    fun loadSlideShowNextPageIfAvailable(elementId: String, url: String?) {
        // A null or empty url sends no request, and if the service returns no call, nothing is
        // enqueued.
        if (url.isNullOrEmpty()) return
        unityStoryService.loadNextPageSlideshow(url)
            ?.enqueue(object : Callback<UnityArticle?> {
                override fun onResponse(call: Call<UnityArticle?>, response: Response<UnityArticle?>) {
                    // A null body still posts a model with null slides, while failures post
                    // nothing.
                    val embeddedSlides = response.body()?.content?.slides
                    slideshowNextPageLoaded.postValue(EmbeddedSlidesModel(elementId, embeddedSlides))
                }
                override fun onFailure(call: Call<UnityArticle?>, t: Throwable) {}
            })
    }

    fun loadStory(storyId: String, url: String?, storyTrackModel: UnityStoryTrackModel?, categoryId: String?, notValidTypes: List<String>?, shouldFetch: Boolean) {
        this.storyTrackModel = storyTrackModel
        correlator = generateCorrelation()
        // An explicit url wins over the built one, and setting the value on the main thread
        // triggers the switchMap load.
        _storyInput.value = UnityStoryParameters(storyId, url ?: getStoryUrl(storyId), categoryId, notValidTypes, shouldFetch)
    }
}
