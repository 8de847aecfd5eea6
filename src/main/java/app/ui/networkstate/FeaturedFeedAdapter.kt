/*
 * Turns a paged list of feed items into featured teaser rows. getItemViewType reports the featured
 * layout for every position, so holders come from the single featured delegate. At bind time each
 * ArticleTeaser is converted with the current sectionName and its display flags are reset before
 * binding. Network-state holders get only the retry callback.
 */
package app.ui.networkstate

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.feed.FeedDependencies
import app.feed.adapter.delegates.ArticleFeaturedDelegate
import app.feed.adapter.delegates.BaseFeedDelegate
import app.feed2.transformArticleTeaserToSingleUIModel
import app.feeds.listeners.item.FeedItemAdapter
import app.ui.base.BindingViewHolder
import ch.valneza.disco.R
import ch.valneza.disco.model.DiscoFeedItem
import ch.valneza.unity.sdk.model.domain.ArticleTeaser
import ch.valneza.unity.sdk.model.domain.FeedItem

/**
 * A paged adapter that shows featured article teasers.
 */
class FeaturedFeedAdapter(
                  private val activity: Activity,
                  private val provider: FeedDependencies,
                  private val callback: (DiscoFeedItem) -> Unit,
                  private val retryCallback: () -> Unit) :
        PagedListAdapter<FeedItem, RecyclerView.ViewHolder>(FeedItemAdapter.feedItemDiffCallback) {

    /**
     * The search query that the observer sets after each list, used as the teasers' section name.
     */
    var sectionName: String = ""
    /**
     * Created once per adapter and reused for every onCreateViewHolder call, so all rows share the
     * same activity and click callback.
     */
    private val featuredHolderFactory = ArticleFeaturedDelegate(activity, callback)

    override fun getItemViewType(position: Int): Int {
        return R.layout.item_article_featured
    }

    override fun getItemCount(): Int {
        return super.getItemCount()
    }

    /**
     * Null (placeholder) items are left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when {
            // Binds no state, only the retry action, so the row's content depends on its layout
            // alone.
            holder is NetworkStateViewHolder -> (holder as NetworkStateViewHolder).binding.let {
                NetworkStateViewHolder.bindTo(it, null, null, retryCallback)
            }
        }
        when {
            // getItem returns null for paging placeholders, and items that are not ArticleTeaser
            // are skipped, so such holders keep whatever they showed before.
            holder is BaseFeedDelegate.TeaserViewHolder -> getItem(position)?.let { feedItem ->
                if (feedItem is ArticleTeaser) {
                    // sectionName is read at bind time, so a new value reaches only rows bound
                    // after it is set.
                    val textTeaser = feedItem.transformArticleTeaserToSingleUIModel(provider, sectionName)

                    // These assignments overwrite whatever the transform produced, so every
                    // featured row shows as a plain, image-less, non-breaking teaser.
                    textTeaser.apply {
                        isFocus = false
                        articleType = null
                        isBreakingNews = false
                        isImageHidden = true
                    }
                    holder.bind(textTeaser, callback)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
    if (viewType == R.layout.item_article_featured) {
        featuredHolderFactory.onCreateViewHolder(parent)
    } else {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_network_state, parent, false)
        NetworkStateViewHolder(parent, retryCallback)
    }
}
