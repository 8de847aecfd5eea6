/*
 * Menu kinds, each mapped to the category name string it matches.
 */
package ch.valneza.disco.model

enum class MenuTypes(val categoryName: String) {
    FOOTER("footer"),
    MENU("menu"),
    MENU_FOOTER("menuFooter"),
    TOP_NAVIGATION("topNavigation"),
    USER_PANEL("userPanel"),
    SITEMAP("sitemap");
}
