/*
 * Distinguishes the two navigation styles: top navigation and fly-out.
 */
package ch.valneza.disco.model

enum class NavigationType {
    TOP_NAVIGATION,
    FLY_OUT;
}
