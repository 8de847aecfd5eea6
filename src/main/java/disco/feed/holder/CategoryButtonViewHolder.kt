/*
 * Makes a category-button row clickable. Binding does nothing else with the empty frame.
 */
package disco.feed.holder

import app.ui.base.BindingViewHolder
import app.ui.binding.EmptyFrameBinding
import ch.valneza.disco.model.DiscoCategoryButtonModel
import ch.valneza.disco.model.DiscoFeedItem

class CategoryButtonViewHolder(
        binding: EmptyFrameBinding,
        val callback: ((DiscoFeedItem) -> Unit)? = null,
) : BindingViewHolder<DiscoFeedItem, EmptyFrameBinding>(binding) {

    override fun onBind(feedItem: DiscoFeedItem) {
        // Throws ClassCastException unless the item is a DiscoCategoryButtonModel. Each bind
        // replaces the previous listener.
        itemView.setOnClickListener(CategoryButtonClickListener(this, feedItem as DiscoCategoryButtonModel))
    }
}
