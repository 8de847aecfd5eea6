/*
 * Native ad entry in the feed with its own rules for matching against older items.
 */
package ch.valneza.unity.sdk.model.domain

data class NativeAdTeaser(
    var id: String? = "",
    var cellType: String? = null,
    var correlator: String? = null,
    var smallCellPositionInRow: Int? = null,
    var teaserpos: Int? = null
) : FeedItem() {
    /**
     * Same content also needs a matching correlator, while slot positions are not compared.
     */
    override fun areContentTheSame(oldItem: FeedItem): Boolean {
        return if (oldItem !is NativeAdTeaser)
            false
        else
            oldItem.id == id && oldItem.cellType == cellType && oldItem.correlator == correlator
    }

    /**
     * Identity needs an equal id and cellType and ignores the correlator.
     */
    override fun areItemsTheSame(oldItem: FeedItem): Boolean {
        return if (oldItem !is NativeAdTeaser) false else oldItem.cellType == cellType && oldItem.id == id
    }
}
