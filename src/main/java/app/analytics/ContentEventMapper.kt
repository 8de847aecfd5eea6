/*
 * Fills a FirebaseEventModel with tracking fields for either an article screen or a category list
 * screen. populateArticleEvent takes the screen name from getArticleUrlPath, splits the article's
 * main category path into category and subcategory, and formats the publication date through
 * DiscoTimeUtils. populateCategoryEvent splits a category's path in the same way. Both write into
 * the model passed in, so any field they skip keeps whatever value the caller left in it.
 */
package app.analytics

import ch.valneza.disco.model.analytics.FirebaseEventModel
import ch.valneza.disco.model.domain.DomainCategoryItem
import ch.valneza.unity.domain.misc.utils.DiscoTimeUtils
import ch.valneza.unity.sdk.model.data.UnityArticle

import java.util.Locale

class ContentEventMapper(val discoTimeUtils: DiscoTimeUtils) {

    /**
     * Prefixes the article id with a slash, so id 123 gives "/123"; a null article gives null.
     */
    fun getArticleUrlPath(article: UnityArticle?): String? {
        return if (article != null)
            "/${article.id}"
        else
            null
    }

    /**
     * Mutates the given model and returns that same instance; with a null article, only pagetype
     * is set to "content".
     */
    fun populateArticleEvent(
        viewModel: FirebaseEventModel,
        article: UnityArticle?,
        articleLength: Int?
    ): FirebaseEventModel {
        with(viewModel) {
            pagetype = "content"
            article?.apply {
                customScreenName = getArticleUrlPath(this)
                articleId = this.id
                // A null length leaves any earlier articleLength in place.
                if (articleLength != null) viewModel.articleLength = articleLength.toString()
                articleTitle = this.title
                articleType = this.type
                authorName = this.content?.meta?.authors?.firstOrNull()?.name
                // Example: "News/Zurich/Local" gives category "news" and subcategory "zurich", and
                // later parts are dropped. A one-part path sets only category, in its original
                // case, and leaves subcategory untouched. A missing path sets category to null.
                val categories = this.content?.meta?.mainCategoryFullUrlPath?.split("/") ?: listOf()
                if (categories.size > 1) {
                    category = categories.first().lowercase(Locale.getDefault())
                    subcategory = categories[1].lowercase(Locale.getDefault())
                } else {
                    category = categories.firstOrNull()
                }
                // The premium flag is stored as the string "1" or "0".
                premuim = if (this.isPremium) "1" else "0"
                // When the article has no published value, publicationDate keeps its previous
                // value.
                this.content?.meta?.published
                    ?.let {
                        publicationDate = discoTimeUtils.formatPubDateToTrackFormat(it)
                    }
            }
        }
        return viewModel
    }

    fun populateCategoryEvent(eventModel: FirebaseEventModel, category: DomainCategoryItem) {
        // The "newsticker" id gets the fixed screen name "recent". Every other category uses its
        // full path as the screen name, or an empty string when the path is missing.
        when (category.categoryId) {
            "newsticker" -> {
                eventModel.customScreenName = "recent"
                eventModel.pagetype = "list"
            }
            else -> {
                eventModel.customScreenName = category.fullUrlPath ?: ""
                val categoryPath = category.fullUrlPath?.split("/") ?: listOf()
                if (categoryPath.size > 1) {
                    eventModel.category = categoryPath.first().lowercase(Locale.getDefault())
                    eventModel.subcategory = categoryPath[1].lowercase(Locale.getDefault())
                } else {
                    // When fullUrlPath is null, the list is empty and the category falls back to
                    // the lowercased category name; a single segment is used as it is.
                    eventModel.category = categoryPath.firstOrNull() ?: category.name?.lowercase(Locale.getDefault())
                }
                eventModel.pagetype = "list"
            }
        }
    }
}
