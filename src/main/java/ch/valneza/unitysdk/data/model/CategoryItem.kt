/*
 * One node of a category tree, linking to its parent and children. Every constructor field has a
 * default, so any subset can be set.
 */
package ch.valneza.unitysdk.data.model

import ch.valneza.unity.sdk.model.data.Paywall
import java.io.Serializable

data class CategoryItem(
  val id: Long = 0,
  val name: String? = null,
  var sectionTitle: String? = null,
  var feed: String? = null,
  var fullUrlPath: String? = null,
  var contentLink: String? = null,
  val subcategory: String? = null,
  val categoryId: String? = null,
  val categoryType: String? = null,
  val type: String? = null,
  val paywall: Paywall? = null,
  val metadataID: String? = null,
  val pageStyle: String? = null,
  var children: List<CategoryItem>? = null,
  var parentCategory: CategoryItem? = null,
  val subtitle: String? = null,
  val meta: CategoryMeta? = null,
) : Serializable {
  /**
   * Declared in the class body, so the generated equals, hashCode, toString and copy leave these
   * maps out.
   */
  var availableFor: LinkedHashMap<String, Boolean>? = null
  var visibility: LinkedHashMap<String, Boolean>? = null
}
