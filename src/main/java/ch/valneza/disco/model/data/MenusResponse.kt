/*
 * Gson maps a menus payload into a tree: the response wraps Content, which holds menus, and each
 * menu's items nest through children; only Menu and MenuItem fields carry explicit JSON keys.
 */
package ch.valneza.disco.model.data

import com.google.gson.annotations.SerializedName

data class MenusResponse(
    val type: String? = null,
    val version: Int? = null,
    val date: String? = null,
    val content: Content
) {
    data class Content(
        val menus: List<Menu>
    ) {
        /**
         * The JSON key nodes fills menuItems, and since it is nullable, a menu without nodes gives
         * null rather than an empty list.
         */
        data class Menu(
            @SerializedName("id")
            val id: Int,
            @SerializedName("type")
            val type: String,
            @SerializedName("nodes")
            val menuItems: List<MenuItem>?
        ) {
            /**
             * Items nest through children to any depth, and every field is nullable, so callers
             * must handle absent keys at each level.
             */
            data class MenuItem(
                @SerializedName("type")
                val type: String?,
                @SerializedName("name")
                val name: String?,
                @SerializedName("categoryId")
                val categoryId: String?,
                @SerializedName("fullUrlPath")
                val fullUrlPath: String?,
                @SerializedName("highlighted")
                val highlighted: Boolean?,
                @SerializedName("children")
                val children: List<MenuItem>?,
                @SerializedName("metadataID")
                val metadataID: String?,
                @SerializedName("contentLink")
                val contentLink: String?,
                @SerializedName("newWindow")
                val newWindow: Boolean?
            )
        }
    }
}
