/*
 * String values naming the newsticker and most-popular cell types.
 */
package ch.valneza.disco.model.constants

class CellTypeConstants {
    companion object{
        const val NEWSTICKER_CELL_TYPE = "newsticker"
        const val MOST_POPULAR_CELL_TYPE = "most-popular"
    }
}
