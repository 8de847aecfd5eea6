package app.util

import ch.valneza.disco.model.domain.DomainCategoryItem

/**
 * The front page of the menu. It is tracked as "frontpage" instead of by its path, and opening it
 * goes through onHomePressed.
 */
const val HOME_CATEGORY_ID = "home"

fun DomainCategoryItem.isHomeCategory(): Boolean = categoryId == HOME_CATEGORY_ID
