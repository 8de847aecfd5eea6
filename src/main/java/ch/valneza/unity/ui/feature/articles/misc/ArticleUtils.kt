/*
 * Decides from an article's type string and a few flags whether it is shown, kept for offline use,
 * or treated as a section. Types are compared as exact, case-sensitive strings, and a null type
 * fails every list check.
 */
package ch.valneza.unity.ui.feature.articles.misc

import ch.valneza.unity.sdk.model.data.ArticleItem

class ArticleUtils {
    companion object {
        /**
         * String.toBoolean is true only for "true" in any case, so a null or other showTitle means
         * not a section.
         */
        fun isSectionType(article: ArticleItem) =
            article.type == "section" && article.showTitle?.toBoolean() == true

        fun isValidForOffline(type: String?) =
            type == "breakingnews" || type == "articles" || type == "section"

        fun isValidType(type: String?): Boolean {
            val validTypes = listOf("articles", "slideshows", "videos", "tickers", "links", "section", "ad", "breakingnews", "slider", "tag")
            return type in validTypes
        }

        fun isValidTypeDisco(article: ArticleItem): Boolean {
            // Ads are rejected before the shared type list, which would accept them.
            if (article.type == "ad") {
                return false
            }
            return isValidType(article.type)
        }


        fun isValidVideoListType(article: ArticleItem): Boolean {
            return article.type == "videos"
        }

        fun isValidType(article: ArticleItem): Boolean {
            // Sections need a shown title with subtype "category" or the custom-section flag, ads
            // depend on isAvailable, and other types use the list.
            return when (article.type) {
                "section" -> {
                    val validSection = article.showTitle?.toBoolean() == true && article.subtype == "category"
                    val validCustomSection = article.isCustomSection
                    validSection || validCustomSection
                }
                "ad" -> {
                    article.isAvailable
                }
                else -> isValidType(article.type)
            }
        }
    }
}
