/*
 * Holds one menu or category entry, with its links, paywall, nested child entries of the same
 * type, the network item it came from, and string-keyed visibility and availability flags. Java
 * serialization of an instance also needs its Paywall, CategoryItem and MenuTypes values to be
 * serializable.
 */
package ch.valneza.disco.model.domain

import ch.valneza.disco.model.MenuTypes
import ch.valneza.unity.sdk.model.data.Paywall
import ch.valneza.unitysdk.data.model.CategoryItem
import java.io.Serializable

/**
 * Every property defaults to null, so callers name only the fields they have, and the generated
 * equals compares all nineteen properties, children included.
 */
data class DomainCategoryItem(
    val name: String? = null,
    var sectionTitle: String? = null,
    var feed: String? = null,
    var fullUrlPath: String? = null,
    var contentLink: String? = null,
    val categoryId: String? = null,
    val type: String? = null,
    val paywall: Paywall? = null,
    val metadataID: String? = null,
    val pageStyle: String? = null,
    var children: List<DomainCategoryItem>? = null,
    val networkItem: CategoryItem? = null,
    val highlighted: Boolean? = null,
    val newWindow: Boolean? = null,
    val menuType: MenuTypes? = null,
    var visibility: LinkedHashMap<String, Boolean>? = null,
    var availableFor: LinkedHashMap<String, Boolean>? = null,
    var tagName: String? = null,
    var tagId: String? = null
) : Serializable
