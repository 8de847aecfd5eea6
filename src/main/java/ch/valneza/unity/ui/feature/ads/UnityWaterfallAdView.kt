package ch.valneza.unity.ui.feature.ads

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import ch.valneza.unity.ui.base.domain.AdStatusController
import ch.valneza.unity.ui.feature.ads.data.AdState
import ch.valneza.unity.ui.feature.ads.data.AdType

import timber.log.Timber

/**
 * One ad slot of a story that tries its ad networks in turn: each ad type of the list is loaded in
 * its own view (Ad Manager banner, Blue Billywig, Melsadex) and the next one is tried when it
 * reports no ad. The first load starts once the slot is seen (onBind with isSeen, or
 * checkAdsPositionAndLoad when the visible area reaches it). Ad-free users get no slot: the view
 * stays gone and nothing is requested.
 */
class UnityWaterfallAdView(
    context: Context,
    private val adStatusController: AdStatusController
) : FrameLayout(context) {

    var adListener: UnityAdListener? = null

    var adState: AdState = AdState.None
        private set

    private var adsModels: List<AdType> = emptyList()
    private var correlator: String? = null
    private var currentIndex = -1
    private var currentView: View? = null

    init {
        visibility = View.GONE
    }

    fun onBind(adsModels: List<AdType>, isSeen: Boolean, correlator: String?) {
        reset()
        this.adsModels = adsModels
        this.correlator = correlator
        if (isSeen) loadAds()
    }

    /**
     * Starts the waterfall once the bottom of the visible area (in the coordinates of this view's
     * parent) has reached the slot.
     */
    fun checkAdsPositionAndLoad(scrollBottomY: Int) {
        if (adState == AdState.None && adsModels.isNotEmpty() && y <= scrollBottomY) {
            loadAds()
        }
    }

    private fun loadAds() {
        if (adStatusController.isAdsShouldBeHidden()) {
            adState = AdState.Failed
            visibility = View.GONE
            adListener?.onHideAd()
            return
        }
        currentIndex = -1
        loadNext()
    }

    private fun loadNext() {
        removeCurrentView()
        currentIndex++
        val adType = adsModels.getOrNull(currentIndex)
        if (adType == null) {
            Timber.d("[ads] waterfall ended without an ad")
            adState = AdState.Failed
            visibility = View.GONE
            adListener?.onAdFailedToLoad()
            return
        }
        adState = AdState.Loading(adType)
        val listener = WaterfallListener(adType)
        val view: View = when (adType) {
            is AdType.DfpAd -> UnityAdView(context).also {
                it.adListener = listener
                addAdView(it)
                it.loadAd(unitId = adType.adUnitId, story = adType.unityArticle, contentUrl = adType.shareUrl, correlator = correlator)
            }
            is AdType.BbwAd -> UnityBbwAdView(context).also {
                it.adListener = listener
                addAdView(it)
                it.loadAd(adType.adUnitId)
            }
            is AdType.MelsadexAd -> UnityMelsadexAdView(context).also {
                it.adListener = listener
                addAdView(it)
                it.loadAd(adType.adUnitId, adType.shareUrl)
            }
        }
        currentView = view
    }

    private fun addAdView(view: View) {
        addView(view, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    private fun removeCurrentView() {
        when (val view = currentView) {
            is UnityAdView -> view.destroy()
            is UnityBbwAdView -> view.reset()
            is UnityMelsadexAdView -> view.reset()
        }
        currentView = null
        removeAllViews()
    }

    fun reset() {
        removeCurrentView()
        adState = AdState.None
        currentIndex = -1
        visibility = View.GONE
    }

    private inner class WaterfallListener(private val adType: AdType) : UnityAdListener() {
        private fun isCurrent() = adState == AdState.Loading(adType) || adState == AdState.Ready

        override fun onAdLoaded() {
            if (!isCurrent()) return
            adState = AdState.Ready
            visibility = View.VISIBLE
            adListener?.onAdLoaded()
        }

        override fun onAdFailedToLoad() {
            if (adState != AdState.Loading(adType)) return
            Timber.d("[ads] ${adType.name} had no ad, trying the next network")
            post { loadNext() }
        }

        override fun onDisplayAd() {
            if (!isCurrent()) return
            visibility = View.VISIBLE
            adListener?.onDisplayAd()
        }

        override fun onHideAd() {
            if (adState == AdState.Ready) {
                visibility = View.GONE
                adListener?.onHideAd()
            }
        }
    }
}
