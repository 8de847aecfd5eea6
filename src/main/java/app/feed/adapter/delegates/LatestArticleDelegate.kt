/*
 * Renders feed article teasers whose cell type is "newsticker" as a RecyclerView row with
 * greyed-out meta information. The delegate claims matching items in isForViewType, inflates one
 * InlineBinding per row in onCreateViewHolder, and in onBindViewHolder hands the item to the
 * holder and installs a fresh click listener for that position. The holder passes the shared
 * teaser binding to an ArticleItemViewHolderController, whose views are found once in init before
 * any bind. It then overrides the colours of the bottom meta row and the keyword.
 */
package app.feed.adapter.delegates

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.feed2.setSpanForAboPlusText
import app.feed2.setTintColorRes
import app.ui.base.BindingViewHolder
import app.ui.binding.InlineBinding
import ch.valneza.disco.R
import ch.valneza.disco.model.DiscoFeedItem
import ch.valneza.disco.model.UIArticleTeaserModel
import ch.valneza.disco.ui.screens.feeds.adapter.ArticleItemViewHolderController

class LatestArticleDelegate(
    activity: Activity,
    val onItemClick: ((DiscoFeedItem) -> Unit)? = null,
    private val onArticleClick: ((UIArticleTeaserModel) -> Unit)? = null,
) : BaseFeedDelegate<InlineBinding>(activity, onItemClick, onArticleClick) {

    /**
     * Only UIArticleTeaserModel items whose cellType is exactly "newsticker" match; every other
     * item falls through to another delegate.
     */
    override fun isForViewType(items: List<DiscoFeedItem>, position: Int): Boolean {
        val item = items[position] as DiscoFeedItem
        return item is UIArticleTeaserModel && item.cellType == "newsticker"
    }

    /**
     * The parent is passed so its layout params apply, but attachToParent is false because
     * RecyclerView attaches the row itself.
     */
    override fun getBinding(parent: ViewGroup): InlineBinding = InlineBinding.inflate(LayoutInflater.from(activity), parent, false)

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Each holder gets its own binding plus the article callback; onItemClick is only handed
        // to the base delegate.
        return LatestArticleViewHolder(activity, getBinding(parent), onArticleClick)
    }

    override fun onBindViewHolder(
        items: List<DiscoFeedItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>,
    ) {
        val item = items[position] as DiscoFeedItem
        (holder as LatestArticleViewHolder).bind(item)
        // The listener is replaced on every bind, so a recycled row is always built from the
        // current items list and position.
        holder.itemView.setOnClickListener(NewsTickerItemClickListener(this, items, position))
    }

    class LatestArticleViewHolder(
        context: Context,
        binding: InlineBinding,
        private val onArticleClick: ((UIArticleTeaserModel) -> Unit)? = null,
    ) : BindingViewHolder<DiscoFeedItem, InlineBinding>(binding) {

        /**
         * One controller per holder; it keeps the views found in init, so its bindView relies on
         * findViews having run first.
         */
        private val viewHolderController = ArticleItemViewHolderController()

        init {
            viewHolderController.findViews(itemView)
        }

        fun bind(item: DiscoFeedItem) {
            itemView.setTag(R.id.viewType, item)
            // Smart cast for the rest of the method; it throws for any other item type, which
            // isForViewType keeps out.
            item as UIArticleTeaserModel

            // Shared teaser content is bound first, so the colour settings below are the last ones
            // applied to those views.
            viewHolderController.bindView(item, onArticleClick)

            // Newsticker entries are shown with greyed-out meta information
            binding.bottomView.commentary.root.visibility = View.GONE
            // Colours are resolved through a view's own context so that context's theme is used
            // for the colour resource.
            binding.bottomView.timeContainer.timeTextView.setTextColor(
                ContextCompat.getColor(binding.bottomView.timeContainer.timeTextView.context, R.color.greyed)
            )

            binding.bottomView.readStateContainer.readImageView.setTintColorRes(R.color.greyed)
            binding.bottomView.readStateContainer.readStateTextView.setTextColor(
                ContextCompat.getColor(binding.bottomView.timeContainer.timeTextView.context, R.color.greyed)
            )

            binding.bottomView.videoInContent.videoInContentImageView.setTintColorRes(R.color.greyed)
            binding.bottomView.videoInContent.videoInContentTextView.setTextColor(
                ContextCompat.getColor(binding.bottomView.videoInContent.videoInContentTextView.context, R.color.greyed)
            )

            binding.bottomView.opinionText.setTextColor(
                ContextCompat.getColor(binding.bottomView.timeContainer.timeTextView.context, R.color.greyed)
            )

            binding.bottomView.brandImage.setTintColorRes(R.color.greyed)

            // isPremium is nullable, so null counts as not premium. Premium keywords get a span
            // from setSpanForAboPlusText with three colour resources; other keywords only turn
            // yellow.
            if (item.isPremium == true) {
                binding.keywordText.setSpanForAboPlusText(
                    item.keyword,
                    R.color.greyBlue20Fixed,
                    R.color.yellowff,
                    R.color.yellowff,
                )
            } else {
                binding.keywordText.setTextColor(
                    ContextCompat.getColor(binding.keywordText.context, R.color.yellowff)
                )
            }
        }
    }
}
