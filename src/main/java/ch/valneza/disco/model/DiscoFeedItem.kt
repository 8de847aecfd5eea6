/*
 * Sealed base for every feed item; each subclass supplies areContentTheSame, and areItemsTheSame
 * falls back to it unless overridden.
 */
package ch.valneza.disco.model

sealed class DiscoFeedItem {

    open fun areItemsTheSame(oldItem: DiscoFeedItem): Boolean {
        return areContentTheSame(oldItem)
    }

    abstract fun areContentTheSame(oldItem: DiscoFeedItem): Boolean

    /**
     * Kotlin data-class subclasses generate their own equals, replacing this one; the
     * DiscoExternalLinkTeaser branch compares by reference.
     */
    override fun equals(other: Any?): Boolean {
        return when(this) {
            is DiscoStubElement -> {
                this == other
            }
            is UIArticleTeaserModel -> {
                this == other
            }
            is DiscoNativeAdTeaser -> {
                this == other
            }
            is NewstickerButtonItem -> {
                this == other
            }
            is DiscoExternalLinkTeaser -> {
                this === other
            }
            is DiscoEmbedTeaser -> {
                this == other
            }
            is UISectionItem -> {
                this == other
            }
            is DiscoFirstPageEndFeedItem -> {
                this == other
            }
            else -> false
        }
    }

    /**
     * For subclasses that keep it, the hash depends only on the runtime class.
     */
    override fun hashCode(): Int {
        return javaClass.hashCode()
    }
}
