package app.ui.story.newsletter

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import app.feed.adapter.delegates.NewsletterViewHolder
import ch.valneza.unity.ui.base.misc.extensions.convertDpToPixels
import ch.valneza.disco.domain.feeds.NewsletterFeedsItemNetworkProcessor
import ch.valneza.disco.model.DiscoFeedItem
import ch.valneza.unitystory.domain.model.DomainArticleElement
import javax.inject.Provider
import kotlin.jvm.internal.Ref

class NewsletterComponentLayout(
    context: Context?,
    domainArticleElement: DomainArticleElement,
    private val newsletterArticlesProcessor: Provider<NewsletterFeedsItemNetworkProcessor>
):  LinearLayout(context!!)  {

    var domainArticleElement: DomainArticleElement? = domainArticleElement

    init {
        orientation = LinearLayout.VERTICAL

        // Bottom padding is added only when at least one newsletter exists.
        if (this.domainArticleElement?.newsletters?.isEmpty() == false) {
            setPadding(0,0,0, this.context.convertDpToPixels(20))
        }
        this.domainArticleElement?.newsletters?.distinct()?.forEachIndexed { idx, newsletterID ->
            // Placeholder keeps the newsletter's position until its feed is loaded
            addView( View(this.context) )
            // Each newsletter gets its own processor from the provider, so loads and listeners do
            // not overlap.
            val newsletterNetworkProcessor = newsletterArticlesProcessor.get()
            newsletterNetworkProcessor.loadFeed(newsletterID)
            // Items build up across loads, so each bind receives everything loaded so far, not
            // only the latest page.
            val feedItems = mutableListOf<DiscoFeedItem>()
            val holderRef = Ref.ObjectRef<NewsletterViewHolder>()

            newsletterNetworkProcessor.feedLoadedListener = {
                feedItems.addAll(it)
                if (holderRef.element == null) {
                    holderRef.element = createViewHolder(newsletterNetworkProcessor)
                    removeViewAt(idx)
                    addView(holderRef.element?.itemView, idx)
                }
                holderRef.element?.bind(feedItems)
            }

            // Status updates that come before the first feed load are dropped, because no holder
            // exists yet.
            newsletterNetworkProcessor.statusListener = { status ->
                holderRef.element?.bindStatus(status, feedItems, newsletterNetworkProcessor)
            }
        }
    }

    private fun createViewHolder(processor: NewsletterFeedsItemNetworkProcessor): NewsletterViewHolder {
        // Scrolling for more is forwarded to this newsletter's own processor.
        val viewHolder = NewsletterViewHolder(context, this) { processor.loadMore() }
        viewHolder.itemView.layoutParams =
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        return viewHolder
    }
}
