/*
 * Forwards openSlideShow to the assigned listener and returns true; with no listener it logs and
 * returns false.
 */
package ch.valneza.unitystory.navigation

import timber.log.Timber

class StorySlideNavigator : StoryNavigator {

    var openSlideShowListener: OpenSlideShowListener? = null

    override fun openSlideShow(): Boolean {
        openSlideShowListener?.let {
            it.openSlideShow()
            return true
        }
        Timber.d("openSlideShowListener is null")
        return false
    }
}
