/*
 * Provides a base adapter delegate for lists of feed items in which a subclass supplies only the
 * view binding. onCreateViewHolder wraps that binding in a TeaserViewHolder. onBindViewHolder
 * passes the item at the position and both optional click callbacks to that holder. Each holder
 * gets one ArticleItemViewHolderController at construction. On every bind, the holder lets the
 * controller fill the views and then sets the row's click handler.
 */
package app.feed.adapter.delegates

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.feed.adapter.BaseAdapterDelegate
import app.ui.base.BindingViewHolder
import ch.valneza.disco.model.DiscoFeedItem
import ch.valneza.disco.model.UIArticleTeaserModel
import ch.valneza.disco.ui.screens.feeds.adapter.ArticleItemViewHolderController

abstract class BaseFeedDelegate<VB : ViewBinding> @JvmOverloads constructor(
    @JvmField protected val activity: Activity,
    private val itemClickListener: ((DiscoFeedItem) -> Unit)? = null,
    private val teaserClickListener: ((UIArticleTeaserModel) -> Unit)? = null
) : BaseAdapterDelegate<List<DiscoFeedItem>>() {

    /**
     * Taken from the activity when the delegate is built, so subclasses can use it inside
     * getBinding.
     */
    @JvmField
    protected val inflater: LayoutInflater = activity.layoutInflater

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return TeaserViewHolder(
            context = activity,
            binding = getBinding(parent)
        )
    }

    /**
     * Subclasses choose the layout here; the controller later looks up its views in the holder's
     * itemView.
     */
    protected abstract fun getBinding(parent: ViewGroup): VB

    /**
     * The cast holds because onCreateViewHolder only creates TeaserViewHolder; payloads are
     * ignored, so every bind is a full bind.
     */
    override fun onBindViewHolder(
        items: List<DiscoFeedItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as TeaserViewHolder).bind(
            item = items[position],
            itemClickListener = itemClickListener,
            teaserClickListener = teaserClickListener
        )
    }

    class TeaserViewHolder(context: Context, binding: ViewBinding) : BindingViewHolder<DiscoFeedItem, ViewBinding>(binding) {

        private val controller = ArticleItemViewHolderController()

        init {
            // findViews runs once per holder, before the first bind, because bindView is only ever
            // called later from bind.
            controller.findViews(itemView)
        }

        fun bind(
            item: DiscoFeedItem,
            itemClickListener: ((DiscoFeedItem) -> Unit)? = null,
            teaserClickListener: ((UIArticleTeaserModel) -> Unit)? = null
        ) {
            // Every item routed to this delegate must be a UIArticleTeaserModel; any other
            // DiscoFeedItem makes this cast throw ClassCastException.
            controller.bindView(
                item as UIArticleTeaserModel,
                teaserClickListener
            )
            // A fresh listener is set on each bind, so a recycled row reports the item it
            // currently shows.
            itemView.setOnClickListener(
                OptionalItemClickListener(
                    itemClickListener,
                    item
                )
            )
        }
    }
}
