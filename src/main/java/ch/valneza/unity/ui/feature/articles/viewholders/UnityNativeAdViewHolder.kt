/*
 * Hosts a UnityNativeAdView in a feed row, and binding a NativeAdTeaser asks that view to load an
 * ad using the teaser's id, cell type and correlator. A function supplied by the caller picks the
 * native ad layout. The owning list must report attachment through onAttach and onDetach, and
 * onAttach also asks the view to record a manual impression if needed. NativeAdListener forwards
 * events to the optional outer listener, sets a content description and passes loaded ads to
 * adLoadedCallback.
 */
package ch.valneza.unity.ui.feature.articles.viewholders

import android.view.ViewGroup
import ch.valneza.unity.sdk.model.domain.FeedItem
import ch.valneza.unity.sdk.model.domain.NativeAdTeaser
import ch.valneza.unity.ui.R
import ch.valneza.unity.ui.base.BaseArticleTeaserHolder
import ch.valneza.unity.ui.feature.ads.AdStateManager
import ch.valneza.unity.ui.feature.ads.UnityAdListener
import ch.valneza.unity.ui.feature.ads.UnityNativeAdListener
import ch.valneza.unity.ui.feature.ads.UnityNativeAdView
import ch.valneza.unity.ui.feature.ads.data.UnityTemplateAd

class UnityNativeAdViewHolder(
    layoutResId: Int,
    parent: ViewGroup,
    val unityAdListener: UnityAdListener? = null,
    private val getNativeAdLayoutId: (String?, UnityTemplateAd?) -> Int,
    adsStateManager: AdStateManager,
    private val adLoadedCallback: ((UnityTemplateAd?, UnityNativeAdView) -> Unit)? = null,
    private val allowPlaceholder: Boolean = false,
    private val nativeAdLoadingLayoutId: Int = 0
) : BaseArticleTeaserHolder(parent.context, layoutResId, parent) {

    /**
     * Assigned once in init and registered with the state manager there.
     */
    private var unityNativeAdView: UnityNativeAdView

    init {
        unityNativeAdView = itemView.findViewById(R.id.adViewContainer)!!
        unityNativeAdView.setAdListener(NativeAdListener())
        adsStateManager.addAdViewForStateTracking(unityNativeAdView)
    }

    /**
     * Marks the view attached before asking it to record an impression.
     */
    fun onAttach() {
        unityNativeAdView.apply {
            setAdViewAttachedState(attached = true)
            recordManualImpressionIfNeed()
        }
    }

    fun onDetach() {
        unityNativeAdView.setAdViewAttachedState(attached = false)
    }

    /**
     * Unlike the other holders, this does not call super.onBind, and items that are not
     * NativeAdTeaser are ignored. Every bind calls loadAd, because there is no check for an item
     * that was already loaded.
     */
    override fun onBind(item: FeedItem) {
        (item as? NativeAdTeaser)?.let {
            unityNativeAdView.loadAd(it.id, it.cellType, getNativeAdLayoutId, it.correlator, allowPlaceholder, nativeAdLoadingLayoutId)
        }
    }

    inner class NativeAdListener : UnityNativeAdListener() {

        /**
         * Because also runs on the possibly null result of the safe call, the content description
         * is set even when no outer listener exists. The elvis then yields Unit.
         */
        override fun onAdFailedToLoad() =
            unityAdListener?.onAdFailedToLoad().also {
                unityNativeAdView.contentDescription = "ad_failed"
            } ?: Unit

        override fun onAdLoaded() =
            unityAdListener?.onAdLoaded() ?: Unit

        override fun onDisplayAd() =
            unityAdListener?.onDisplayAd() ?: Unit

        override fun onHideAd() = unityAdListener?.onHideAd().also {
            unityNativeAdView.contentDescription = "ad_hidden"
        } ?: Unit

        /**
         * The outer listener hears onAdLoaded before adLoadedCallback runs, and the content
         * description is set last.
         */
        override fun onAdLoaded(customTemplateAd: UnityTemplateAd?, parent: UnityNativeAdView) {
            onAdLoaded()
            adLoadedCallback?.invoke(customTemplateAd, parent)

            unityNativeAdView.contentDescription = "ad_loaded"
        }
    }
}
