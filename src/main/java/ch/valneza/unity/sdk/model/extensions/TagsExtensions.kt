package ch.valneza.unity.sdk.model.extensions

import ch.valneza.unity.sdk.model.data.ArticleContent
import ch.valneza.unity.sdk.model.data.ArticleItem
import ch.valneza.unity.sdk.model.data.Tag

fun Tag.toArticleItem(): ArticleItem {
    // The tag's name, not a separate id, becomes the item's tagId; extensionType "tag" marks the
    // item as built from a tag.
    val tagId = name
    return ArticleItem(
        tagId = tagId,
        extensionType = "tag",
        content = ArticleContent(title = title,
            description = description,
            image = image)
    )
}
