/*
 * Carries a section's display data. The type checks accept both the singular and plural spelling,
 * so "video" and "videos" both count as video.
 */
package ch.valneza.unity.sdk.model.domain

data class SectionContentData(
    var isLeadVisible: Boolean = false,
    var type: String? = null,
    var title: String? = null,
    var linkName: String? = null,
    var appref: String? = null,
) {
    fun isArticle(): Boolean {
        return type == "article" || type == "articles"
    }

    fun isVideo(): Boolean {
        return type == "video" || type == "videos"
    }

    fun isLinkNameAvailable(): Boolean {
        return linkName != null
    }
}
