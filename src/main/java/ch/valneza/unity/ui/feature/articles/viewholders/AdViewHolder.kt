/*
 * Binds an ArticleTeaser feed item to one UnityAdView and loads an ad only when the teaser's
 * transformTime differs from the last one this holder loaded. The ad view is registered with the
 * AdStateManager once, at construction. Ad callbacks go through DfpAdListener, which shows or
 * hides the container card, sets a content description and forwards each event to the optional
 * outer listener.
 */
package ch.valneza.unity.ui.feature.articles.viewholders

import android.content.Context
import android.view.ViewGroup
import ch.valneza.unity.sdk.model.domain.ArticleTeaser
import ch.valneza.unity.sdk.model.domain.FeedItem
import ch.valneza.unity.ui.R
import ch.valneza.unity.ui.base.BaseArticleTeaserHolder
import ch.valneza.unity.ui.base.misc.extensions.beVisibleIf
import ch.valneza.unity.ui.feature.ads.AdStateManager
import ch.valneza.unity.ui.feature.ads.UnityAdListener
import ch.valneza.unity.ui.feature.ads.UnityAdView

class AdViewHolder @JvmOverloads constructor(
        context: Context,
        layoutResId: Int,
        parent: ViewGroup,
        val unityAdListener: UnityAdListener? = null,
        adsStateManager: AdStateManager,
        val hideAdHeader: Boolean = false
) : BaseArticleTeaserHolder(context, layoutResId, parent) {

    var unityAdView: UnityAdView = itemView.findViewById(R.id.araiRectangleUnityAdView)!!
    var araiAdContainerCardView: ViewGroup = itemView.findViewById(R.id.araiAdContainerCardView)!!

    /**
     * Null until the first ArticleTeaser is bound. For example, a bind with transformTime 100
     * loads an ad, a rebind with 100 returns early, and a bind with 200 resets the view and loads
     * again.
     */
    var lastAdsCallTime: Long? = null

    init {
        // Set in init, before any onBind, so callbacks from the first loadAd already reach
        // DfpAdListener.
        unityAdView.adListener = DfpAdListener()
        adsStateManager.addAdViewForStateTracking(unityAdView)
    }

    override fun onBind(item: FeedItem) {
        super.onBind(item)

        (item as? ArticleTeaser)
            ?.let {
                val currentAdsCallTime = it.transformTime
                // The return inside this inline let exits onBind itself, so nothing below runs for
                // a repeated time.
                lastAdsCallTime?.let { lastCallTime ->
                    if (lastCallTime == currentAdsCallTime) return
                }

                // Recorded before loading, so a failed load is not retried when the same teaser is
                // bound again.
                lastAdsCallTime = currentAdsCallTime

                // The view and its view model are both reset before loadAd is called.
                unityAdView.reset()
                unityAdView.adViewModel.reset()
                unityAdView.loadAd(unitId = it.id, forceHideAdHeader = hideAdHeader, correlator = it.correlator)
            }
    }

    inner class DfpAdListener : UnityAdListener() {
        /**
         * The base handling runs first, then the outer listener is told.
         */
        override fun onAdFailedToLoad() {
            super.onAdFailedToLoad()
            unityAdListener?.onAdFailedToLoad()
            unityAdView.contentDescription = "ad_failed"
        }

        override fun onAdOpened() {
            unityAdListener?.onAdOpened()
        }

        override fun onDisplayAd() {
            // The container card is visible only while an ad is displayed.
            araiAdContainerCardView.beVisibleIf(true)
            unityAdListener?.onDisplayAd()
            unityAdView.contentDescription = "ad_loaded"
        }

        override fun onHideAd() {
            araiAdContainerCardView.beVisibleIf(false)
            unityAdListener?.onHideAd()
            unityAdView.contentDescription = "ad_hidden"
        }
    }
}
