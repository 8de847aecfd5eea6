/*
 * Loads a standalone slideshow article from the service and wraps it as a success.
 */
package ch.valneza.unitysdk.data.repository

import ch.valneza.unity.sdk.model.data.UnityArticle
import ch.valneza.unitysdk.data.remote.UnityService
import ch.valneza.unitysdk.data.repository.util.Resource

class ArticleSlideshowRepository(private val service: UnityService) {
    suspend fun getStandaloneSlideshow(url: String?): Resource<out UnityArticle?> {
        // Exceptions thrown here reach the caller instead of becoming an error Resource.
        val article = service.getStandaloneSlideShow(url)
        return Resource.success(article)
    }
}
