/*
 * Serializable tenant entry whose current flag can change while id and name stay fixed.
 */
package ch.valneza.unitysdk.data.model

import java.io.Serializable

data class TenantItem(
    val id: Int,
    val name: String,
    var current: Boolean
) : Serializable
