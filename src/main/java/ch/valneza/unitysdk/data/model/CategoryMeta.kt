/*
 * Holds optional category metadata; every field is nullable and defaults to null.
 */
package ch.valneza.unitysdk.data.model

import java.io.Serializable

data class CategoryMeta(
    val type: String? = null,
    val mainCategoryFullUrlPath: String? = null,
    val mainCategoryName: String? = null
) : Serializable
