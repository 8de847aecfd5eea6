/*
 * Holds a nullable, reassignable list of MenusItem entries that is null by default.
 */
package ch.valneza.unitysdk.data.model

import java.io.Serializable

data class MenusContent(
    var menus: List<MenusItem>? = null
): Serializable
