/*
 * Adapter for lists of DiscoFeedItem with a single related-articles delegate that receives the
 * click callback.
 */
package app.ui.story.decor

import android.app.Activity
import android.content.Context
import app.feed.adapter.BaseDelegatingAdapter
import app.feed.related.article.RelatedArticlesAdapter
import ch.valneza.disco.model.DiscoFeedItem

class DiscoFeedAdapter(
    private val context: Context,
    private val clickListener: ((discoFeed: DiscoFeedItem) -> Unit)
) : BaseDelegatingAdapter<List<DiscoFeedItem>>() {

    init {
        // A non-Activity Context fails this cast at construction.
        delegatesManager.addDelegate(RelatedArticlesAdapter(context as Activity, clickListener))
    }
}
