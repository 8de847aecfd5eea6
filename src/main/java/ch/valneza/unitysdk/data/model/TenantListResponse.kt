/*
 * Serializable wrapper whose content list of TenantItem may be null.
 */
package ch.valneza.unitysdk.data.model

import java.io.Serializable

data class TenantListResponse(
    val content: List<TenantItem>?
) : Serializable
