/*
 * Converts network CategoryItem trees into DomainCategoryItem trees, recursing through children
 * and keeping each source item as networkItem.
 */
package ch.valneza.disco.model.domain

import ch.valneza.unitysdk.data.model.CategoryItem

/**
 * The item's own visibility and availableFor maps win, and the parameters apply only when those
 * are null; highlighted always comes from the item's own map.
 */
fun CategoryItem.toDomainCategoryItem(itemVisibility: LinkedHashMap<String, Boolean>? = null, itemAvailableFor: LinkedHashMap<String, Boolean>? = null): DomainCategoryItem {
    return DomainCategoryItem(
        name = name,
        sectionTitle = sectionTitle,
        feed = feed,
        fullUrlPath = fullUrlPath,
        contentLink = contentLink,
        categoryId = categoryId,
        type = type,
        paywall = paywall,
        metadataID = metadataID,
        pageStyle = pageStyle,
        children = children?.toDomainCategoryItems(),
        networkItem = this,
        highlighted = visibility?.get("highlighted"),
        visibility = visibility ?: itemVisibility,
        availableFor = availableFor ?: itemAvailableFor
    )
}

/**
 * Children get no fallback maps, so a child with null maps stays null rather than inheriting the
 * parent's.
 */
fun List<CategoryItem>.toDomainCategoryItems() = map { it.toDomainCategoryItem() }
