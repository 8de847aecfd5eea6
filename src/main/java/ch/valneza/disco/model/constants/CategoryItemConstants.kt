/*
 * Three string constants for category items, held in a companion object.
 */
package ch.valneza.disco.model.constants

class CategoryItemConstants {
    companion object {
        const val IN_MENU = "inMenu"
        const val IN_TOP = "inTop"
        const val AVAILABLE_FOR_APP = "app"
    }
}
