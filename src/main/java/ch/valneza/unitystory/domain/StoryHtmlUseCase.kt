/*
 * Loads a story from the repository and turns each emitted Resource into a UnityStoryResult with
 * the article, optional HTML, an online flag, a share URL and the elements collected while
 * building. loadStory drives the flow: it fills a missing article id, checks the type with
 * isNotValidType, and calls toUnityStoryResult, which renders HTML only for accepted types.
 * Rejected types still yield a result, wrapped as an error whose message is the type. Failures
 * upstream or in mapping become error resources, and the work runs on the IO dispatcher.
 */
package ch.valneza.unitystory.domain

import ch.valneza.unity.domain.usecases.app.DeviceConfiguration
import ch.valneza.unity.sdk.model.data.UnityArticle
import ch.valneza.unity.ui.base.config.UnityTargetConfig
import ch.valneza.unity.ui.base.config.isDiscoOr12App
import ch.valneza.unity.ui.connectivity.NetworkUtils
import ch.valneza.unity.ui.misc.extensions.model.getImageVariantKey
import ch.valneza.unitysdk.data.AppDispatchers
import ch.valneza.unitysdk.data.local.UnityPreferenceUtils
import ch.valneza.unitysdk.data.remote.firebase.UnityFBConfigValuesProvider
import ch.valneza.unitysdk.data.repository.UnityRepository
import ch.valneza.unitysdk.data.repository.util.Resource
import ch.valneza.unitystory.domain.elements.StoryAssembler
import ch.valneza.unitystory.domain.model.DomainArticleElement

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

import timber.log.Timber

class StoryHtmlUseCase(
    private var deviceConfiguration: DeviceConfiguration,
    private val storyAssembler: StoryAssembler,
    private var unityPreferenceUtils: UnityPreferenceUtils,
    private val unityStoryRepository: UnityRepository,
    private val networkUtils: NetworkUtils,
    private val appDispatchers: AppDispatchers,
    private var fbConfigValuesProvider: UnityFBConfigValuesProvider,
    private var unityTargetConfig: UnityTargetConfig
) {

    /**
     * On disco-or-12 targets, only link, ticker and web-view articles are rejected. Other targets
     * also reject any type in notValidTypes, which defaults to slideshow and video when null. For
     * example, a slideshow is rejected by default elsewhere but accepted on those targets. A null
     * article gives false, because every check then compares a null type.
     */
    internal fun isNotValidType(
        data: UnityArticle?,
        notValidTypes: List<String>?
    ): Boolean {
        return if (unityTargetConfig.isDiscoOr12App()) {
            data?.type == "link" || data?.type == "ticker" || data?.isRenderInWebView == true
        } else (notValidTypes ?: listOf("slideshow", "video")).contains(data?.type) || data?.type == "link" || data?.type == "ticker" || data?.isRenderInWebView == true
    }

    /**
     * Mutates the given article, setting the tenant ID and image variant key before any HTML is
     * built.
     */
    internal fun toUnityStoryResult(article: UnityArticle, useHtml: Boolean): UnityStoryResult {
        val isNetworkAvailable = networkUtils.isNetworkAvailable()


        article.tenantID = unityPreferenceUtils.tenantId.toString()
        article.imageKey = fbConfigValuesProvider.unityImageSizes.getImageVariantKey(
            deviceConfiguration.isTablet()
        )

        // This list is passed only to buildHtml; when useHtml is false it stays empty.
        val domainElements = mutableListOf<DomainArticleElement>()

        val html = if (useHtml) storyAssembler.buildHtml(
            article,
            unityPreferenceUtils.getStoryDetailsFontSize(),
            isNetworkAvailable,
            domainElements
        ) else null

        // Share URL is based on the teaser's default content URL
        val teaser = article.content?.meta?.teaser?.default?.url

        // The teaser URL is null when any link in its chain is missing, and it is passed on as it
        // is.
        val shareUrl = fbConfigValuesProvider.getShareUrl(teaser)

        return UnityStoryResult(
            unityArticle = article,
            storyHtml = html,
            onlineMode = isNetworkAvailable,
            shareUrl = shareUrl,
            elements = domainElements
        )
    }

    suspend fun loadStory(parameters: UnityStoryParameters): Flow<Resource<UnityStoryResult>> {
        // The same target check picks the repository API variant here and the rejection rules in
        // isNotValidType.
        val isEbAppAPI = unityTargetConfig.isDiscoOr12App()
        return unityStoryRepository.loadStory(
            parameters.storyId,
            parameters.storyUrl,
            parameters.categoryId,
            parameters.shouldFetch,
            isEbAppAPI
        ).map { resource ->

            if (resource.data?.id == null && resource.data != null) {
                // A missing id is filled in place from the requested storyId, so every result
                // keeps an id.
                resource.data?.id = parameters.storyId
            }

            when {
                // A SUCCESS without data falls to the final branch and becomes an
                // IllegalArgumentException error.
                resource.status == Resource.Status.SUCCESS && resource.data != null -> {
                    val notValid = isNotValidType(resource.data, parameters.notValidTypes)
                    if (notValid) {
                        // Rejected articles still carry a result built without HTML.
                        Resource.error(
                            Exception(resource.data?.type),
                            toUnityStoryResult(resource.data!!, false)
                        )
                    } else Resource.success(toUnityStoryResult(resource.data!!, true))
                }

                // Any data is dropped, and a null error becomes a plain Exception.
                resource.status == Resource.Status.ERROR -> Resource.error(
                    resource.error ?: Exception(),
                    null
                )

                // Loading is emitted without data, even if the repository supplied some.
                resource.status == Resource.Status.LOADING -> Resource.loading(null)

                else -> Resource.error(IllegalArgumentException(), null)
            }
        }.catch {
            Timber.e(it)
            // catch sits before flowOn, so it handles failures from both the repository flow and
            // the mapping above it, and wraps the cause in a new Exception.
            emit(Resource.error(Exception(it), null))
        }.flowOn(appDispatchers.io)
    }
}
