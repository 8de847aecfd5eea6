/*
 * Renders visual article teasers that are not focus items, using the item_visual layout bound as a
 * BottomBinding. The delegate creates one holder per row and passes both click callbacks at bind
 * time rather than at construction. Each bind fills shared teaser content through an
 * ArticleItemViewHolderController, loads the image with a range-checked focus crop, recolours the
 * bottom meta row with greyd4 and white resources and sets a new item click listener.
 */
package app.feed.adapter.delegates

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.feed.adapter.BaseAdapterDelegate
import app.feed2.setTextColorRes
import app.feed2.setTintColorCompat
import app.feed2.setTintColorRes
import app.ui.base.BindingViewHolder
import app.ui.binding.BottomBinding
import ch.valneza.disco.R
import ch.valneza.disco.model.ArticleType
import ch.valneza.disco.model.DiscoFeedItem
import ch.valneza.disco.model.UIArticleTeaserModel
import ch.valneza.disco.ui.screens.feeds.adapter.ArticleItemViewHolderController
import ch.valneza.unity.ui.misc.extensions.loadImageWithPlaceholder

class VisualArticleDelegate(
    private val activity: Activity,
    private val onItemClick: ((DiscoFeedItem) -> Unit)? = null,
    private val onArticleClick: ((UIArticleTeaserModel) -> Unit)? = null,
) : BaseAdapterDelegate<List<DiscoFeedItem>>() {

    /**
     * Both conditions must hold: articleType Visual and isFocus false. Visual focus teasers and
     * non-teaser items are left to other delegates.
     */
    override fun isForViewType(items: List<DiscoFeedItem>, position: Int): Boolean {
        val item = items[position] as DiscoFeedItem
        return if (item is UIArticleTeaserModel) {
            item.articleType == ArticleType.Visual && !item.isFocus
        } else false
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return VisualArticleViewHolder(activity, parent)
    }

    override fun onBindViewHolder(
        items: List<DiscoFeedItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>,
    ) {
        val item = items[position] as DiscoFeedItem
        (holder as VisualArticleViewHolder).bindView(item, onItemClick, onArticleClick)
    }

    /**
     * The binding is built in the superclass argument, before the holder's body runs, so it exists
     * when init looks up views.
     */
    class VisualArticleViewHolder(context: Context, parent: ViewGroup) : BindingViewHolder<DiscoFeedItem, BottomBinding>(
        inflateBottomBinding(context, parent)
    ) {

        /**
         * One controller per holder; findViews in init must precede its bindView.
         */
        private val viewHolderController = ArticleItemViewHolderController()

        init {
            viewHolderController.findViews(itemView)
        }

        fun bindView(
            item: DiscoFeedItem,
            onItemClick: ((DiscoFeedItem) -> Unit)? = null,
            onArticleClick: ((UIArticleTeaserModel) -> Unit)? = null,
        ) {

            // Smart cast; only UIArticleTeaserModel items reach here through isForViewType.
            item as UIArticleTeaserModel

            // Shared content is bound before the image and colour settings, so those are applied
            // last.
            viewHolderController.bindView(item, onArticleClick)

            binding.articleImageView.loadImageWithPlaceholder(item.imageUrl, item.imageColor)

            // A null focus point leaves the focus values and crop offset as they were.
            item.focusPoint?.let { focus ->
                // Out-of-range focus points fall back to the image centre
                if (focus.x >= 0f && focus.y >= 0f && focus.x <= 1f && focus.y <= 1f) {
                    binding.articleImageView?.focusX = focus.x
                    binding.articleImageView?.focusY = focus.y
                } else {
                    // For example a focus of (1.5, 0.4) fails the x bound, so both axes become
                    // 0.5.
                    binding.articleImageView?.focusX = 0.5f
                    binding.articleImageView?.focusY = 0.5f
                }
                // Applied after both focus values are set so the crop uses the final pair.
                binding.articleImageView?.applyCropOffset()
            }

            // Time and comment counts use greyd4, opinion and brand use white, and the icons get
            // setTintColorCompat with no argument.
            binding.bottomView.timeContainer.timeTextView.setTextColorRes(R.color.greyd4)
            binding.bottomView.opinionText.setTextColorRes(R.color.white)
            binding.bottomView.brandImage.setTintColorRes(R.color.white)
            binding.bottomView.timeContainer.timeImageView.setTintColorCompat()
            binding.bottomView.commentary.commentImageView.setTintColorCompat()
            binding.bottomView.commentary.commentValueTextView.setTextColorRes(R.color.greyd4)
            binding.bottomView.timeContainer.updatedImageView.setTintColorCompat()
            binding.bottomView.readStateContainer.readImageView.setTintColorCompat()
            binding.bottomView.videoInContent.videoInContentImageView.setTintColorCompat()
            binding.bottomView.readStateContainer.readStateTextView.setTextColor(
                ContextCompat.getColor(binding.bottomView.timeContainer.timeTextView.context, R.color.greyd4)
            )
            binding.bottomView.videoInContent.videoInContentTextView.setTextColor(
                ContextCompat.getColor(binding.bottomView.videoInContent.videoInContentTextView.context, R.color.greyd4)
            )
            // A new listener per bind ties clicks to the current item; onItemClick may be null.
            itemView.setOnClickListener(ItemClickListener(onItemClick, item))
        }
    }
}

/**
 * Inflates with attachToRoot false because RecyclerView attaches rows itself, then binds the
 * inflated view.
 */
private fun inflateBottomBinding(context: Context, parent: ViewGroup): BottomBinding =
    BottomBinding.bind(LayoutInflater.from(context).inflate(R.layout.item_visual, parent, false))
