/*
 * Holds a newsletter signup entry with its request status and reply text, and counts a change in
 * status or reply as changed content.
 */
package ch.valneza.disco.model

/**
 * Disco model entity for newsletter item
 */
data class DiscoNewsletterItem(
    var id: String,
    var title: String,
    var description: String,
    var imageUrl: String,
    var newsletterStatus: NewsletterRequestStatus = NewsletterRequestStatus.NONE,
    var responseText: String? = null,
    var email: String? = null
) : DiscoFeedItem() {

    override fun areContentTheSame(oldItem: DiscoFeedItem): Boolean {
        return if (oldItem is DiscoNewsletterItem) {
            // The email is not compared, so a change to the email alone still reports the same
            // content.
            oldItem.id == id &&
                oldItem.title == title &&
                oldItem.description == description &&
                oldItem.imageUrl == imageUrl &&
                oldItem.newsletterStatus == newsletterStatus &&
                oldItem.responseText == responseText
        } else {
            false
        }
    }
}
