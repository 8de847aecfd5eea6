/*
 * Holds the category list as one replaceable field, starting empty, for the AppScope.
 */
package ch.valneza.unitysdk.domain

import ch.valneza.unity.di.AppScope
import ch.valneza.unitysdk.data.model.CategoryItem

@AppScope
class CategoryItemsListContainer {

    var categoryItems: List<CategoryItem> = ArrayList()

}
