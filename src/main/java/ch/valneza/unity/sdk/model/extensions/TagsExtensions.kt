package ch.valneza.unity.sdk.model.extensions

import ch.valneza.unity.sdk.model.data.ArticleContent
import ch.valneza.unity.sdk.model.data.ArticleItem
import ch.valneza.unity.sdk.model.data.Tag

fun Tag.toArticleItem(): ArticleItem {
    // The tag's name, not its numeric id, becomes the item's id; type "tag" marks the
    // item as built from a tag.
    val tagId = name
    return ArticleItem(
        id = tagId ?: "",
        type = "tag",
        content = ArticleContent(title = title,
            lead = description,
            image = image)
    )
}
