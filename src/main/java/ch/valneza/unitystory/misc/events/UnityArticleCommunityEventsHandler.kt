package ch.valneza.unitystory.misc.events

/**
 * Interface class for article community events
 */
interface UnityArticleCommunityEventsHandler {
    /**
     * Returning true asks to hide community counts; the default shows them.
     */
    fun hideCommunityCount(): Boolean = false
    fun bookmarkItem() {}
    fun likeItem() {}
    fun openStoryComments() {}
    fun openShareDialog() {}
}
