/*
 * Holds a category's path, ids, feed, names and tag as mutable nullable strings, storable through
 * Java serialization.
 */
package ch.valneza.disco.ui.screens.main.model

import java.io.Serializable

data class CategoryItemSavedModel(
    var fullUrlPath: String?,
    var categoryId: String?,
    var feed: String?,
    var name: String?,
    var sectionTitle: String?,
    var tagName: String?,
    var tagId: String?
) : Serializable
