/*
 * Adapter for lists of FeedState that registers related-header and related-container delegates
 * with the base adapter's manager, passing the click callback to the container delegate.
 */
package app.ui.story.decor

import android.app.Activity
import android.content.Context
import app.feed.adapter.BaseDelegatingAdapter
import app.feed.related.article.RelatedContainerAdapter
import app.feed.related.article.RelatedHeaderAdapter
import app.feed.state.FeedState
import ch.valneza.disco.model.DiscoFeedItem

class ArticleFeedAdapter(
    private val context: Context,
    private val feedClickListener: ((discoFeed: DiscoFeedItem) -> Unit)
) : BaseDelegatingAdapter<List<FeedState>>() {

    init {
        // The context must be an Activity; any other Context throws ClassCastException at
        // construction.
        delegatesManager.addDelegate(RelatedHeaderAdapter(context as Activity))
        delegatesManager.addDelegate(RelatedContainerAdapter(context, feedClickListener))
    }
}
