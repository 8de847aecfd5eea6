package ch.valneza.unitystory.navigation

import q.a.a

class StorySlideNavigator : StoryNavigator {

    var openSlideShowListener: OpenSlideShowListener? = null

    /**
     * Returns false and logs when no listener is attached yet.
     */
    override fun openSlideShow(): Boolean {
        openSlideShowListener?.let {
            it.openSlideShow()
            return true
        }
        a.d.a("openSlideShowListener is null")
        return false
    }
}
