package app.feed2

import ch.valneza.unity.sdk.model.domain.ArticleTeaser

/**
 * Helpers for the article a teaser links to.
 */
object LinkedElementUtils {
    /** A linked article is locked when its settings mark it premium; a missing flag means free. */
    @JvmStatic
    fun isLocked(linkedElement: ArticleTeaser): Boolean = linkedElement.content?.settings?.premium ?: false
}
