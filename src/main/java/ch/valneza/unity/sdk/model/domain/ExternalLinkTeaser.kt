/*
 * Feed item for an external link with optional embed settings, plus the rules that match it
 * against an older feed item.
 */
package ch.valneza.unity.sdk.model.domain

import ch.valneza.unity.sdk.model.data.firebase.EmbedLinkSettings

data class ExternalLinkTeaser(
    var webTemplate: String? = null,
    var embedLinkSettings: EmbedLinkSettings? = null,
    var cellType: String? = null,
    var openInNewWindow: Boolean? = null,
    val embedUrl: String? = null,
    val useEmbeddedUrl: Boolean? = false,
    val embedHeight: String? = null,
    val url: String? = null,
    val isAutofitDisabled: Boolean = false
) : FeedItem() {
    /**
     * Any other FeedItem type never matches, and url, embedHeight, cellType and the remaining
     * fields are ignored here.
     */
    override fun areContentTheSame(oldItem: FeedItem): Boolean {
        return if (oldItem !is ExternalLinkTeaser)
            false
        else
            oldItem.webTemplate == webTemplate && oldItem.embedUrl == embedUrl
                    && oldItem.useEmbeddedUrl == useEmbeddedUrl
    }

    /**
     * Identity is embedUrl alone, so two teasers that both lack one count as the same item.
     */
    override fun areItemsTheSame(oldItem: FeedItem): Boolean {
        return if (oldItem !is ExternalLinkTeaser) false else oldItem.embedUrl == embedUrl
    }
}
