/*
 * Holds a nullable list of category items in its sitemap field.
 */
package ch.valneza.unitysdk.data.model

import java.io.Serializable

data class CategoryListResponse(
  var sitemap: List<CategoryItem>? = null
) : Serializable
