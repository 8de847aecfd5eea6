/*
 * Mutable reference to a related article, extending ArticleContent.
 */
package ch.valneza.unity.sdk.model.data

class RelatedArticleItem(var id: String, var feed: String? = null, var type: String? = null) :
    ArticleContent("")
