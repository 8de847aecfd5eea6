/*
 * Shows native ad teasers in a feed list through UnityNativeAdViewHolder. Each ad item gets its
 * own view type, derived from its linked element's id and its position. Every such type is
 * recorded in a set, so that isAdsLayoutType can later recognise it. Holders are told when they
 * are attached and detached, and binding passes the teaser's linked element to the holder.
 */
package ch.valneza.disco.ui.screens.feeds.adapter.adapterDelegate

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.feed.adapter.BaseAdapterDelegate
import ch.valneza.disco.R
import ch.valneza.disco.model.DiscoFeedItem
import ch.valneza.disco.model.DiscoNativeAdTeaser
import ch.valneza.unity.ui.feature.ads.AdStateManager
import ch.valneza.unity.ui.feature.ads.UnityAdListener
import ch.valneza.unity.ui.feature.ads.data.UnityTemplateAd
import ch.valneza.unity.ui.feature.articles.viewholders.UnityNativeAdViewHolder
import ch.valneza.unity.ui.misc.extensions.model.getAdsUniqueId

class NativeAdsDelegate(
    val unityAdListener: UnityAdListener,
    val adsStateManager: AdStateManager,
    val adsLayoutTypesSet: MutableSet<Int> = mutableSetOf()
) : BaseAdapterDelegate<MutableList<DiscoFeedItem?>>() {

    override fun isAdsLayoutType(viewType: Int): Boolean? {
        return adsLayoutTypesSet.contains(viewType)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return UnityNativeAdViewHolder(
            parent = parent,
            layoutResId = R.layout.item_unity_native_ad,
            unityAdListener = unityAdListener,
            getNativeAdLayoutId = { _, item: UnityTemplateAd? ->
                when (item?.teaserType) {
                    "paid" -> R.layout.item_native_ad_view_paid
                    else -> R.layout.item_native_ad_view_sponsored
                }
            },
            adsStateManager = adsStateManager,
            allowPlaceholder = true,
            nativeAdLoadingLayoutId = R.layout.item_native_ad_view_loading
        )
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        (holder as? UnityNativeAdViewHolder)?.onAttach()
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        (holder as? UnityNativeAdViewHolder)?.onDetach()
    }

    /**
     * A null list gives a null item, so the base delegate's view type is returned, just as for any
     * non-ad item.
     */
    override fun getViewType(items: MutableList<DiscoFeedItem?>?, position: Int): Int? {
        val item = items?.get(position)
        // Ad view types are remembered so they can be recognised as ad layouts later.
        return if (item is DiscoNativeAdTeaser) item.linkedElement.id.getAdsUniqueId(position)
            .also { adsLayoutTypesSet.add(it) }
        else super.getViewType(items, position)
    }

    override fun isForViewType(items: MutableList<DiscoFeedItem?>, position: Int): Boolean {
        return items[position] is DiscoNativeAdTeaser
    }

    /**
     * Assumes the position holds a DiscoNativeAdTeaser and the holder came from
     * onCreateViewHolder. Both casts throw otherwise.
     */
    override fun onBindViewHolder(
        items: MutableList<DiscoFeedItem?>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any?>
    ) {
        (holder as UnityNativeAdViewHolder).onBind((items[position] as DiscoNativeAdTeaser).linkedElement)
        // Stores the bound feed item on the item view under the viewType id, alongside the element
        // the holder received.
        holder.itemView.setTag(ch.valneza.disco.R.id.viewType, items[position])
    }

    companion object

}
