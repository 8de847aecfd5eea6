/*
 * Layout mapping split into phone and tablet maps keyed by string, where each entry holds a
 * defaultAfter string and an ordered list of position matches. The companion holds the layout name
 * strings, and MINIMUM maps to the string "minimal".
 */
package ch.valneza.unity.disco.base.model

data class LayoutMappingModel(
    val phone: Map<String, LayoutMappingContent>,
    val tablet: Map<String, LayoutMappingContent>,
) {
    data class LayoutMappingContent(
        val defaultAfter: String,
        val positionMatching: List<String>,
    )

    companion object {
        const val DEFAULT = "default"
        const val TOP_UNBALANCED = "topUnbalanced"
        const val TOP_BALANCED = "topBalanced"
        const val STANDARD_UNBALANCED = "standardUnbalanced"
        const val STANDARD_BALANCED = "standardBalanced"
        const val PANORAMA = "panorama"
        const val SIMPLE = "simple"
        const val BIG = "big"
        const val REGULAR = "regular"
        const val SMALL = "small"
        const val MINIMUM = "minimal"
        const val LANDSCAPE = "landscape"
    }
}
