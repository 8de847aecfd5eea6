/*
 * Renders commentary teasers in the feed. isForViewType claims only UIArticleTeaserModel items
 * whose article type is Commentary. onCreateViewHolder inflates an ArticleCardBinding card, and
 * onBindViewHolder has the holder fill it, then sets the row click listener. The holder lets
 * ArticleItemViewHolderController bind the common teaser fields. It then sets the author image and
 * name, read mark, size-dependent card layout and timestamp delimiter itself.
 */
package app.feed.adapter.delegates

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.feed.adapter.BaseAdapterDelegate
import app.ui.base.BindingViewHolder
import app.ui.binding.ArticleCardBinding
import ch.valneza.disco.R
import ch.valneza.disco.model.ArticleType
import ch.valneza.disco.model.DiscoFeedItem
import ch.valneza.disco.model.UIArticleTeaserModel
import ch.valneza.disco.ui.screens.feeds.adapter.ArticleItemViewHolderController
import ch.valneza.unity.ui.base.misc.extensions.beGone
import ch.valneza.unity.ui.base.misc.extensions.beGoneIf
import ch.valneza.unity.ui.base.misc.extensions.beVisible
import ch.valneza.unity.ui.misc.extensions.loadImageWithPlaceholder

class CommentaryFeedDelegate(
    private val activity: Activity,
    val itemClickListener: ((DiscoFeedItem) -> Unit)? = null,
    private val teaserClickListener: ((UIArticleTeaserModel) -> Unit)? = null
) : BaseAdapterDelegate<List<DiscoFeedItem>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return CommentaryViewHolder(context = activity, parent = parent)
    }

    override fun isForViewType(items: List<DiscoFeedItem>, position: Int): Boolean {
        // items[position] is read directly, so the position must be in range; the type check also
        // guarantees that the cast in bind succeeds.
        return items[position].let { item ->
            item is UIArticleTeaserModel && item.articleType == ArticleType.Commentary
        }
    }

    override fun onBindViewHolder(
        items: List<DiscoFeedItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as CommentaryViewHolder).bind(items[position], teaserClickListener)
        // Rebuilt on every bind with the current list and position, replacing whatever listener
        // the recycled view held before.
        holder.itemView.setOnClickListener(ItemsClickListener(this, items, position))
    }

    private class CommentaryViewHolder(
        private val context: Context,
        parent: ViewGroup
    ) : BindingViewHolder<DiscoFeedItem, ArticleCardBinding>(ArticleCardBinding.inflate(LayoutInflater.from(context), parent, false)) {

        private val controller = ArticleItemViewHolderController()

        init {
            controller.findViews(itemView)
        }

        fun bind(item: DiscoFeedItem, clickCallback: ((UIArticleTeaserModel) -> Unit)? = null) {
            val teaser = item as UIArticleTeaserModel
            // Common teaser fields are bound by the controller first; the commentary-specific
            // views are set after it.
            controller.bindView(teaser, clickCallback)
            if (teaser.isImageHidden) {
                binding.iaAuthorImageView.beGone()
            } else {
                binding.iaAuthorImageView.beVisible()
                // The author image is preferred and the teaser image is the fallback; with
                // authorImage null, imageUrl is loaded. The same preference picks the focus point
                // below.
                binding.iaAuthorImageView.loadImageWithPlaceholder(
                    url = teaser.authorImage ?: teaser.imageUrl,
                    colorString = teaser.imageColor
                )
                (teaser.authorImageFocusPoint ?: teaser.focusPoint)?.let { point ->
                    val focusX = point.x
                    val focusY = point.y
                    // A focus point outside the image falls back to the center
                    when {
                        // If either coordinate leaves 0..1, both axes reset. For example, (1.2,
                        // 0.3) becomes (0.5, 0.5), while (0.2, 0.8) is kept as is.
                        focusX < 0F || focusY < 0F || focusX > 1F || focusY > 1F -> {
                            binding.iaAuthorImageView.focusY = 0.5f
                            binding.iaAuthorImageView.focusX = 0.5f
                        }
                        else -> {
                            binding.iaAuthorImageView.focusX = focusX
                            binding.iaAuthorImageView.focusY = focusY
                        }
                    }
                    // Called only after both focusX and focusY have been assigned, so it sees the
                    // final pair.
                    binding.iaAuthorImageView.applyCropOffset()
                }
            }

            // A null or empty author list yields an empty name; otherwise only the first author is
            // shown, and a null name on that author also yields "".
            binding.iaAuthorNameTextView.text = teaser.authors
                .takeUnless { it.isNullOrEmpty() }
                ?.get(0)?.name
                .orEmpty()

            // Non-empty only when comments are visible; it is then appended to the read mark and
            // the timestamp.
            val delimiter = if (teaser.isCommentsVisible) "  |  " else ""

            if (teaser.isRead) {
                binding.iaReadStateContainer.readStateTextView.text = "${context.resources.getString(R.string.ReadMark)}$delimiter"
            }

            // Big only when an image is shown and the cell type is neither "small" nor "simple";
            // for example, "panorama" with a visible image counts as big.
            val isBigAuthorImage = (teaser.cellType != "small" && teaser.cellType != "simple") && teaser.isImageHidden.not()
            // The breaking-news banner shows only for breaking news and never in the "panorama"
            // cell type.
            binding.iaBreakingNewsContainer.root.beGoneIf(teaser.isBreakingNews.not() || teaser.cellType == "panorama")
            binding.iaAuthorCardContainer.beGoneIf(teaser.isImageHidden)
            // Height and width read the same dimension, so the author card stays square in both
            // sizes.
            binding.iaAuthorCardContainer.layoutParams.height =
                if (isBigAuthorImage) context.resources.getDimensionPixelSize(R.dimen.big_commentary_image_size)
                else context.resources.getDimensionPixelSize(R.dimen.small_commentary_image_size)
            binding.iaAuthorCardContainer.layoutParams.width =
                if (isBigAuthorImage) context.resources.getDimensionPixelSize(R.dimen.big_commentary_image_size)
                else context.resources.getDimensionPixelSize(R.dimen.small_commentary_image_size)
            binding.iaAuthorCardContainer.radius =
                if (isBigAuthorImage) context.resources.getDimensionPixelSize(R.dimen.big_corner_radius_commentary_image)
                    .toFloat()
                else context.resources.getDimensionPixelSize(R.dimen.small_corner_radius_commentary_image)
                    .toFloat()

            (binding.iaAuthorNameTextView.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
                0,
                if (isBigAuthorImage) context.resources.getDimensionPixelSize(R.dimen.big_commentary_author_margin_top)
                else context.resources.getDimensionPixelSize(R.dimen.small_commentary_author_margin_top),
                0,
                0
            )

            // A recycled holder's timestamp may already end with the delimiter; the endsWith check
            // keeps it from being appended twice. "10:00" becomes "10:00  |  " once and stays that
            // way on rebinding.
            val timestamp = binding.iaTimeContainerFrameLayout.timeTextView.text ?: ""
            if (delimiter.isNotEmpty() && !timestamp.endsWith(delimiter)) {
                binding.iaTimeContainerFrameLayout.timeTextView.text = "$timestamp$delimiter"
            }
        }
    }
}
