/*
 * Mutable holder for one analytics event's fields: the base event fields plus article, video and
 * tag details. Every field is a nullable string except isCategoryScreenView, which defaults to
 * false.
 */
package ch.valneza.disco.model.analytics

class FirebaseEventModel(
    var event: String? = null,
    var eventCategory: String? = null,
    var eventAction: String? = null,
    var eventLabel: String? = null,
    var articleId: String? = null,
    var articleTitle: String? = null,
    var articleType: String? = null,
    var pagetype: String? = null,
    var category: String? = null,
    var subcategory: String? = null,
    var premuim: String? = null,
    var articleLength: String? = null,
    var publicationDate: String? = null,
    var authorName: String? = null,
    var customScreenName: String? = null,
    var isCategoryScreenView: Boolean = false,
    var video_id: String? = null,
    var video_name: String? = null,
    var video_url: String? = null,
    var video_publication_date: String? = null,
    var video_duration: String? = null,
    var tag_id: String? = null,
    var tag_name: String? = null
) {
    /**
     * Overwrites all five base fields on every call, so an omitted optional argument resets that
     * field to null rather than keeping its earlier value.
     */
    fun addBaseParams(
        eventName: String?,
        category: String? = null,
        action: String? = null,
        label: String? = null,
        screenName: String? = null
    ) {
        this.event = eventName
        this.eventCategory = category
        this.eventAction = action
        this.eventLabel = label
        this.customScreenName = screenName
    }
}
