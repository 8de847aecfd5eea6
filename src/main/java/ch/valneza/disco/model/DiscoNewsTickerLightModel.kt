/*
 * Wraps light news ticker items as one feed entry: any two ticker models count as the same item,
 * and their content matches only when both lists match element by element.
 */
package ch.valneza.disco.model

/**
 * Disco container model for light news ticker items
 */
data class DiscoNewsTickerLightModel(
    var discoFeedItems: List<DiscoFeedItem>? = null
) : DiscoFeedItem() {

    private fun areItemsContentTheSame(oldItem: DiscoNewsTickerLightModel): Boolean {
        // A null old list never matches, even when both lists are null; equal sizes go on to
        // compare the items at each index.
        return if (oldItem.discoFeedItems?.size != null && (oldItem.discoFeedItems?.size == discoFeedItems?.size)) {
            oldItem.discoFeedItems?.forEachIndexed { index, data ->
                if (discoFeedItems?.get(index)?.areContentTheSame(data) != true) {
                    return false
                }
            }
            true
        } else {
            false
        }
    }

    // any two ticker models count as the same item
    override fun areItemsTheSame(oldItem: DiscoFeedItem): Boolean {
        return oldItem is DiscoNewsTickerLightModel
    }

    override fun areContentTheSame(oldItem: DiscoFeedItem): Boolean {
        return oldItem is DiscoNewsTickerLightModel && areItemsContentTheSame(oldItem)
    }
}
