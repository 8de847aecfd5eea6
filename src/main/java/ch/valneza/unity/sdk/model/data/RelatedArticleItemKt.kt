/*
 * Exposes the RelatedArticleItem-to-ArticleTeaser converter to Java under a fixed class name.
 */
@file:JvmName("RelatedArticleItemKt")

package ch.valneza.unity.sdk.model.data

import ch.valneza.unity.sdk.model.domain.ArticleTeaser

fun RelatedArticleItem.toArticleTeaser(parentArticleTeaser: ArticleTeaser) : ArticleTeaser
{
    // The parent supplies category, pointer category, type and subtype. The item supplies id,
    // feed, title, embed fields and a new ArticleContent built from its own fields. Every other
    // positional argument gets null, zero, false or an empty string.
    return ArticleTeaser(
        id,
        parentArticleTeaser.category,
        parentArticleTeaser.pointerCategoryID,
        null,
        null,
        parentArticleTeaser.type,
        parentArticleTeaser.subType,
        feed,
        null,
        ArticleContent(title = title, titleHeader = titleHeader, url = url, lead = lead, settings = settings, paywall = paywall),
        null,
        title,
        "",
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        0,
        embedUrl,
        useEmbedUrl,
        null,
        null,
        0,
        false,
        null,
        null
    )
}
