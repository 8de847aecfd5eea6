/*
 * Teaser with a general title header, title, URL and premium flag, each paired with an optional
 * Int-keyed per-tenant map.
 */
package ch.valneza.unity.sdk.model.data

import java.io.Serializable

data class TenantTeaser(
    val type: String?,
    val metadataID: Long?,
    val titleHeader: String?,
    val tenantTitleHeaders: Map<Int, String>?,
    val title: String?,
    val tenantTitles: Map<Int, String>?,
    val url: String?,
    val tenantUrls: Map<Int, String>?,
    val premiumArticle: Boolean?,
    val tenantPremiumArticles: Map<Int, Boolean>?,
) : Serializable
