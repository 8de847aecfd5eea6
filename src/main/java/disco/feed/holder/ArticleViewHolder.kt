/*
 * Binds an article teaser model into a list row. A controller finds its views once, when the
 * holder is built, and binds the model on each call. The holder then toggles the background view,
 * sets the click listener and calls bindTeaser. bindTeaser is in the companion and takes any
 * container view, so it fills keyword, title, time and read state without a holder instance.
 */
package disco.feed.holder

import android.view.View
import android.widget.TextView
import app.feed2.setSpanForAboPlusText
import app.ui.base.BindingViewHolder
import app.ui.binding.InleTimeBinding
import app.util.dpToPx
import ch.valneza.disco.R
import ch.valneza.disco.model.DiscoFeedItem
import ch.valneza.disco.model.UIArticleTeaserModel
import ch.valneza.disco.ui.screens.feeds.adapter.ArticleItemViewHolderController
import ch.valneza.unity.ui.base.misc.extensions.beGone
import ch.valneza.unity.ui.base.misc.extensions.beVisible

class ArticleViewHolder(
        binding: InleTimeBinding,
        val callback: ((DiscoFeedItem) -> Unit)? = null,
) : BindingViewHolder<DiscoFeedItem, InleTimeBinding>(binding) {

    private val itemViewController = ArticleItemViewHolderController()

    /**
     * findViews runs in init so the views are resolved before the first bindView, which relies on
     * them.
     */
    init {
        itemViewController.findViews(itemView)
    }

    override fun onBind(feedItem: DiscoFeedItem) {
        // Throws ClassCastException if the item is not a UIArticleTeaserModel.
        itemViewController.bindView(feedItem as UIArticleTeaserModel)
        if ((feedItem as UIArticleTeaserModel).isLastNewsTickerLight)
            (binding as InleTimeBinding).backgroundView.visibility = View.VISIBLE
        else (binding as InleTimeBinding).backgroundView.visibility = View.GONE

        // A new listener is attached on every bind, so clicks report the item bound most recently.
        itemView.setOnClickListener(ArticleTeaserClickListener(this, feedItem))

        bindTeaser(feedItem, itemView)
    }

    companion object {

        fun bindTeaser(item: UIArticleTeaserModel, container: View) {
            // The keyword, time and read-state views must exist or the !! throws. The title view
            // is optional and is skipped when it is missing.
            val premiumTextView = container.findViewById<TextView>(R.id.iaKeywordTextView)!!
            val textView: TextView? = container.findViewById(R.id.iaTitleTextView)
            val timeTextView = container.findViewById<TextView>(R.id.inleTimeTextView)!!
            val articleReadStateContainer = container.findViewById<View>(R.id.iaReadStateContainer)!!

            // Only premium items get the keyword span.
            if (item.isPremium) {
                premiumTextView.setSpanForAboPlusText(
                        keyword = item.keyword,
                        textColor = R.color.keyword_color,
                        aboColor = R.color.keyword_abo_color,
                )
            }

            if (textView != null) {
                textView.text = item.title
            }

            timeTextView.text = item.time

            // The read marker replaces the time only when both conditions hold. For example,
            // isRead true with isLiveVisible true still shows the time.
            if (item.isRead && !item.isLiveVisible) {
                timeTextView.beGone()
                articleReadStateContainer.beVisible()
            } else {
                timeTextView.beVisible()
                articleReadStateContainer.beGone()
            }
        }
    }
}
