package ch.valneza.disco.ui.screens.main.model

import ch.valneza.disco.model.domain.DomainCategoryItem

/**
 * Keeps the fields that CategoryItemsObserver needs to find the category again after a restore.
 */
fun DomainCategoryItem.toCategoryItemSavedModel(): CategoryItemSavedModel =
    CategoryItemSavedModel(
        fullUrlPath = fullUrlPath,
        categoryId = categoryId,
        feed = feed,
        name = name,
        sectionTitle = sectionTitle,
        tagName = tagName,
        tagId = tagId
    )
