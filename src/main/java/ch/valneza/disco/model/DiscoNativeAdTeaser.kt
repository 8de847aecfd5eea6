/*
 * Wraps a native ad teaser as a feed item and hands the content check to the wrapped teaser.
 */
package ch.valneza.disco.model

import ch.valneza.unity.sdk.model.domain.NativeAdTeaser

/**
 * Disco container for native ad in feed
 */
data class DiscoNativeAdTeaser(
    var linkedElement: NativeAdTeaser
) : DiscoFeedItem() {

    override fun areContentTheSame(oldItem: DiscoFeedItem): Boolean {
        return oldItem is DiscoNativeAdTeaser && oldItem.linkedElement.areContentTheSame(linkedElement)
    }
}
