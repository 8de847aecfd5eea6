/*
 * Builds a vertical layout with one newsletter sign-up view per distinct newsletter id of an
 * article element. Each id gets a blank placeholder at its index, its own processor from the
 * provider and two callbacks, then loadFeed starts the load. On the first load callback the
 * placeholder is swapped for a view holder, and every callback binds the newest newsletter item.
 * Status callbacks update the matching item and refresh the holder's response state. Callback work
 * is posted, so views change on the UI thread.
 */
package app.ui.story.newsletter

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import app.feed.adapter.delegates.NewsletterDelegate.NewsletterViewHolder
import ch.valneza.unity.ui.base.misc.extensions.convertDpToPixels
import ch.valneza.disco.domain.feeds.NewsletterFeedsItemNetworkProcessor
import ch.valneza.disco.model.DiscoFeedItem
import ch.valneza.disco.model.DiscoNewsletterItem
import ch.valneza.disco.model.DiscoStubElement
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

        // A null element or null list counts as empty here, so it gets no 20dp bottom padding.
        if (this.domainArticleElement?.newsletters?.isEmpty() == false) {
            setPadding(0,0,0, this.context.convertDpToPixels(20))
        }
        // distinct() keeps first occurrences, so ids [a, b, a] give a index 0 and b index 1,
        // matching the placeholder slots.
        this.domainArticleElement?.newsletters?.distinct()?.forEachIndexed { idx, newsletterID ->
            // Placeholder keeps the newsletter's position until its feed is loaded
            addView( View(this.context) )
            val newsletterNetworkProcessor = newsletterArticlesProcessor.get()
            // The loaded newsletter replaces its stub in this list, and each bind shows it.
            val feedItems = mutableListOf<DiscoFeedItem>()
            // A mutable box shared by both lambdas, so the holder created in one callback is seen
            // by later ones.
            val holderRef = Ref.ObjectRef<NewsletterViewHolder>()

            // The processor reports a loaded newsletter through loadErrorCallback, with its id, on
            // a background thread, so the view work is posted to the main thread.
            newsletterNetworkProcessor.loadErrorCallback = { id ->
                post {
                    feedItems.add(DiscoStubElement(id))
                    newsletterNetworkProcessor.replaceStubElements(feedItems)
                    // The placeholder is replaced only once; later callbacks just rebind the
                    // existing holder.
                    if (holderRef.element == null) {
                        holderRef.element = createViewHolder(newsletterNetworkProcessor)
                        // Each replacement takes its placeholder's slot, so the child count stays
                        // the same and other ids' indices stay valid.
                        removeViewAt(idx)
                        addView(holderRef.element?.itemView, idx)
                    }
                    (feedItems.lastOrNull() as? DiscoNewsletterItem)?.let { holderRef.element?.onBind(it) }
                }
            }

            newsletterNetworkProcessor.statusListener = { id, resultText, email, status ->
                post {
                    // The holder refreshes only if an item with this id is a DiscoNewsletterItem
                    // and the holder already exists.
                    newsletterNetworkProcessor.updateItemStatus(feedItems, id, resultText, email, status)
                    (feedItems.find { it is DiscoNewsletterItem && it.id == id } as? DiscoNewsletterItem)
                        ?.let { holderRef.element?.updateResponseState(it) }
                }
            }
            newsletterNetworkProcessor.loadFeed(newsletterID)
        }
    }

    /**
     * The holder's parent is this layout, and its view fills the width and wraps its content
     * height.
     */
    private fun createViewHolder(processor: NewsletterFeedsItemNetworkProcessor): NewsletterViewHolder {
        // A sign-up is sent through this newsletter's own processor.
        val viewHolder = NewsletterViewHolder(context, this) { email, id, title -> processor.sendUserStatus(email, id, title) }
        viewHolder.itemView.layoutParams =
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        return viewHolder
    }
}
