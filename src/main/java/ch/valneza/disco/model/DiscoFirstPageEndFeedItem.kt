package ch.valneza.disco.model

/**
 * Stub-element, which is shown in the end of first page of articles
 */
data class DiscoFirstPageEndFeedItem(var i:Int=0) : DiscoFeedItem() {
    /**
     * True for any other end-of-page item, so the field i has no effect on content comparison.
     */
    override fun areContentTheSame(oldItem: DiscoFeedItem): Boolean {
        return oldItem is DiscoFirstPageEndFeedItem
    }
}
