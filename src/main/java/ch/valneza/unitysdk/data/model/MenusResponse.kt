/*
 * Wraps reassignable MenusContent with an optional type, version and date, all null by default.
 */
package ch.valneza.unitysdk.data.model

import java.io.Serializable

data class MenusResponse(
    val type: String? = null,
    val version: Int? = null,
    val date: String? = null,
    var content: MenusContent? = null
): Serializable
