/*
 * Binds DiscoTagItem entries as a tag header row with an optional image, title, description and a
 * separator between them. The delegate claims any DiscoTagItem, creates a holder that inflates
 * item_tag_header, and calls bindView on it. The holder looks up its four views once at
 * construction and then only toggles visibility, text and image focus per bind.
 */
package app.feed.adapter.delegates

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.feed.adapter.BaseAdapterDelegate
import ch.valneza.disco.R
import ch.valneza.disco.misc.ui.widgets.ArticleFocusImageView
import ch.valneza.disco.model.DiscoFeedItem
import ch.valneza.disco.model.DiscoTagItem
import ch.valneza.unity.ui.base.BaseRecyclerViewHolder
import ch.valneza.unity.ui.base.misc.extensions.beVisibleIf
import ch.valneza.unity.ui.misc.extensions.loadImageWithPlaceholder

class TagHeaderDelegate(
    private val activity: Activity,
    private val onItemClick: ((DiscoFeedItem) -> Unit)? = null,
) : BaseAdapterDelegate<List<DiscoFeedItem>>() {

    override fun isForViewType(
        items: List<DiscoFeedItem>,
        position: Int,
    ): Boolean = items[position] is DiscoTagItem

    override fun onCreateViewHolder(parent: ViewGroup) =
        TagHeaderViewHolder(activity, parent, R.layout.item_tag_header)

    override fun onBindViewHolder(
        items: List<DiscoFeedItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>,
    ) {
        val item = items[position] as DiscoFeedItem
        // A non-tag item leaves the holder unbound instead of throwing.
        if (item is DiscoTagItem) {
            (holder as TagHeaderViewHolder).bindView(item)
        }
    }

    class TagHeaderViewHolder(
        context: Context,
        parent: ViewGroup,
        layoutId: Int
    ) :
        BaseRecyclerViewHolder<DiscoFeedItem>(context, layoutId, parent) {

        /**
         * Views are resolved once per holder; !! throws at construction if the layout lacks one of
         * these ids.
         */
        private val imageView = itemView.findViewById<ArticleFocusImageView>(R.id.ithTagImageView)!!
        private val titleView = itemView.findViewById<TextView>(R.id.ithTagTitleTextView)!!
        private val descriptionView =
            itemView.findViewById<TextView>(R.id.ithTagDescriptionTextView)!!
        private val separatorView = itemView.findViewById<View>(R.id.ithSeparatorView)!!

        fun bindView(item: DiscoTagItem) {
            itemView.setTag(R.id.viewType, item)
            // The image is hidden for a null or empty URL, yet loadImageWithPlaceholder is still
            // called with that URL and the colour.
            imageView.beVisibleIf(!item.imageUrl.isNullOrEmpty())
            imageView.loadImageWithPlaceholder(item.imageUrl, item.imageColor)
            // With no focus point, the focus values and crop offset are not touched in this bind.
            item.focusPoint?.let { focus ->
                // Out-of-range focus points fall back to the image centre
                if (focus.x >= 0f && focus.y >= 0f && focus.x <= 1f && focus.y <= 1f) {
                    imageView?.focusX = focus.x
                    imageView?.focusY = focus.y
                } else {
                    // For example a focus of (0.3, 1.2) fails the y bound, so both axes reset to
                    // 0.5 even though x was valid.
                    imageView?.focusX = 0.5f
                    imageView?.focusY = 0.5f
                }
                // Runs after both focus values are set so the crop uses the final pair.
                imageView?.applyCropOffset()
            }
            titleView.beVisibleIf(!item.linkedElement.title.isNullOrEmpty())
            descriptionView.beVisibleIf(!item.linkedElement.description.isNullOrEmpty())
            // The separator shows only when both texts exist; a title with an empty description
            // hides it.
            separatorView.beVisibleIf(!item.linkedElement.description.isNullOrEmpty() && !item.linkedElement.title.isNullOrEmpty())
            titleView.text = item.linkedElement.title
            descriptionView.text = item.linkedElement.description
        }
    }
}
