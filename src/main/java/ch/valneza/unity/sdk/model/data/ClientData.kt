/*
 * A serializable wrapper for optional community data, which defaults to null.
 */
package ch.valneza.unity.sdk.model.data

import java.io.Serializable

data class ClientData(
        var community: CommunityData? = null
) : Serializable
