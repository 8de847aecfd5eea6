/*
 * String values for the three most-popular list variants: commented, read and shared.
 */
package ch.valneza.disco.model.constants

class MostPopularType {
    companion object{
        const val MOST_COMMENTED_TYPE = "most_commented"
        const val MOST_READ_TYPE = "most_read"
        const val MOST_SHARED_TYPE = "most_shared"
    }
}
