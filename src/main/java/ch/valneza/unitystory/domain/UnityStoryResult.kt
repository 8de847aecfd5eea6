/*
 * Holds a loaded article with its rendered HTML, online flag and element list; shareUrl and
 * elements are var, so they can be assigned after construction.
 */
package ch.valneza.unitystory.domain

import ch.valneza.unity.sdk.model.data.UnityArticle
import ch.valneza.unitystory.domain.model.DomainArticleElement

data class UnityStoryResult(
    val unityArticle: UnityArticle,
    val storyHtml: String?,
    val onlineMode: Boolean,
    var shareUrl: String? = null,
    var elements: List<DomainArticleElement>?
) {
    // elements are left out of the string form
    override fun toString(): String {
        return "UnityStoryResult(unityArticle=$unityArticle, storyHtml=$storyHtml, " +
                "onlineMode=$onlineMode, shareUrl=$shareUrl)"
    }
}
