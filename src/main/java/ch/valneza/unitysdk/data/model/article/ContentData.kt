/*
 * Holds the article elements, which can be reassigned and may be null, alongside nullable
 * nextpage, category, tenant and path strings.
 */
package ch.valneza.unitysdk.data.model.article

import ch.valneza.unity.sdk.model.data.ArticleItem
import ch.valneza.unity.sdk.model.data.Paywall
import ch.valneza.unity.sdk.model.data.TagsContainer

/**
 * paywall is the only non-null field, and tag defaults to null.
 */
data class ContentData(
    var elements: List<ArticleItem>?,
    val nextpage: String?,
    val categoryType: String?,
    val category: Int?,
    val tenant: String?,
    val fullUrlPath: String?,
    val paywall: Paywall,
    val tag : TagsContainer? = null
)
