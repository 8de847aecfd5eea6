/*
 * Article kinds, each with its category string.
 */
package ch.valneza.disco.model

enum class ArticleType(val category: String) {
    Focus("Focus"),
    Commentary("Commentary"),
    Visual("Visual"),
    StoryBundle("StoryBundle")
}
