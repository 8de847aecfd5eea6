/*
 * Holds a section header of the Most Popular feed and reports whether an older feed item has the
 * same title, open state and type.
 */
package ch.valneza.disco.model

/**
 * Disco model entity for section in Most Popular feed
 */
data class DiscoMostPopularHeader(

    var title: String?,
    var isOpened: Boolean = false,
    var mostPopularType: String

) : DiscoFeedItem() {

    override fun areContentTheSame(oldItem: DiscoFeedItem): Boolean {
        // Any other item type never counts as the same content.
        return if (oldItem is DiscoMostPopularHeader) {
            oldItem.title == title
                && oldItem.isOpened == isOpened
                && oldItem.mostPopularType == mostPopularType
        } else {
            false
        }
    }
}
