/*
 * Navigation contract whose openSlideShow reports whether the slide show was opened.
 */
package ch.valneza.unitystory.navigation

interface StoryNavigator {
    fun openSlideShow(): Boolean
}
