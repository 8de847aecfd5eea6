/*
 * Converts an ArticleItem into the domain objects used for teasers, feeds and sections. Each
 * function is an extension that copies fields across, and link and embed values are read from the
 * optional content, so a null content leaves those fields null. toSectionItem builds its teaser
 * through toArticleTeaser, while toWidgetSection takes its items and display options from the
 * caller rather than from the article.
 */
package ch.valneza.unity.sdk.model.data

import ch.valneza.unity.sdk.model.domain.ArticleTeaser
import ch.valneza.unity.sdk.model.domain.ExternalLinkTeaser
import ch.valneza.unity.sdk.model.domain.FeedItem
import ch.valneza.unity.sdk.model.domain.SectionContent
import ch.valneza.unity.sdk.model.domain.SectionItem
import ch.valneza.unity.sdk.model.domain.SectionWidgetContent
import ch.valneza.unity.sdk.model.domain.TagItem

/**
 * The positional null and empty-string arguments fill constructor slots by position, so reordering
 * ArticleTeaser's parameters would shift them without a compile error.
 */
fun ArticleItem.toArticleTeaser() = ArticleTeaser(
        id,
        category,
        pointerCategoryID,
        layout,
        null,
        type = type,
        subType = subtype,
        feed = feed,
        clientdata = clientdata,
        content = content,
        null,
        title = title,
        "",
        embedUrl = content?.embedUrl,
        useEmbeddedUrl = content?.useEmbedUrl,
        transformTime = transformTime,
        hasFullContent = hasFullContent,
        fullUrlPath = fullUrlPath,
        icon = icon
)

fun ArticleItem.toExternalLinkTeaser() = ExternalLinkTeaser(
        openInNewWindow = content?.openInNewWindow,
        useEmbeddedUrl = content?.useEmbedUrl,
        embedUrl = content?.embedUrl,
        url = content?.url
)

/**
 * The nested articleTeaser repeats title, layout and icon, so both levels carry the same values.
 */
fun ArticleItem.toSectionItem() = SectionItem(
        title = title,
        layout = layout,
        pointerCategoryID = pointerCategoryID,
        fullUrlPath = fullUrlPath,
        articleTeaser = this.toArticleTeaser(),
        customTypeIdentifier = customTypeIdentifier,
        showTitle = showTitle?.toBoolean() ?: false, //Need to ignore null value
        icon = icon,
        type = type,
        subtype = subtype
)

/**
 * The slider starts with an empty items list, and contentUrl prefers content's url, falling back to
 * identifier only when there is no url.
 */
fun ArticleItem.toSliderItem() = SectionContent(
        categoryId = pointerCategoryID,
        title = title,
        type = type,
        items = listOf(),
        contentUrl = content?.url ?: identifier,
)

/**
 * A tag without content keeps only its title, and name, description and imageVariant are null.
 */
fun ArticleItem.toTagItem() = TagItem(
        title = title,
        name = content?.title,
        description = content?.lead,
        imageVariant = content?.image
)

/**
 * The id, title, type and customTypeIdentifier come from the article, and the rest comes from the
 * arguments, with defaults of layout 0 and a shown title.
 */
fun ArticleItem.toWidgetSection(
        items: List<FeedItem>,
        headerIcon: ArticleIcon? = null,
        layoutIdentifier: Int? = 0,
        showTitle: Boolean = true,
        sortID: String? = null,
        subtype: String? = null
) = SectionWidgetContent(
        id, title, type, customTypeIdentifier, items, headerIcon, layoutIdentifier, showTitle, sortID, subtype
)
