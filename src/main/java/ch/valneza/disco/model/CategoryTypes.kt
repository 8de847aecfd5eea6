/*
 * Category kinds, each paired with its lowercase name.
 */
package ch.valneza.disco.model

enum class CategoryTypes(val categoryName: String) {
    EXTERNAL("external"),
    ARTICLES("articles"),
    GROUP("group"),
    INTERNAL("internal"),

    CATEGORY("category")
}
