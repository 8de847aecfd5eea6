/*
 * Callback that a navigator invokes to open the slide show.
 */
package ch.valneza.unitystory.navigation

interface OpenSlideShowListener {
    fun openSlideShow()
}
