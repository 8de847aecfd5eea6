/*
 * Plain serializable holder for a video's provider, type, URL and content, all optional.
 */
package ch.valneza.unity.sdk.model.data

import java.io.Serializable

data class VideoCms(
    var provider: String? = null,
    var type: String? = null,
    var url: String? = null,
    var content: ElementContent? = null
) : Serializable
