package ch.valneza.unity.ui.feature.ads

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider

import ch.valneza.unity.ui.base.config.UnityTargetConfig
import ch.valneza.unity.ui.feature.ads.data.AdType
import ch.valneza.unity.ui.feature.ads.di.inject
import ch.valneza.unity.ui.misc.extensions.getComponentActivity

import javax.inject.Inject

import timber.log.Timber

import tv.melsadex.sdk.android.engine.ui.view.AdView

/**
 * Hosts one Melsadex in-feed ad. The placement comes from the ad config of the Ad Manager unit
 * (or the tenant's default placement); with Melsadex disabled or no placement the load fails at
 * once, so a waterfall moves on.
 */
class UnityMelsadexAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    @Inject
    lateinit var unityTargetConfig: UnityTargetConfig

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val adConfigViewModel by context.getComponentActivity()!!.viewModels<AdConfigViewModel> { viewModelFactory }

    var adListener: UnityAdListener? = null

    private var adView: AdView? = null

    init {
        inject(this)
        visibility = View.GONE
    }

    fun loadAd(dfpAdUnitId: String?, shareUrl: String?) {
        reset()
        val placementId = adConfigViewModel.getMelsadexPlacementId(dfpAdUnitId)
        if (!unityTargetConfig.adsParameters.melsadex.isMelsadexEnabled || placementId.isNullOrEmpty()) {
            adFailed()
            return
        }
        adView = AdView(context).also {
            addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
            it.load(placementId, shareUrl, object : AdView.AdListener {
                override fun onAdLoaded(adView: AdView) {
                    visibility = View.VISIBLE
                    adListener?.onAdLoaded()
                    adListener?.onDisplayAd()
                }

                override fun onNoAd(adView: AdView) {
                    Timber.d("[ads] Melsadex has no ad for $placementId")
                    adFailed()
                }
            })
        }
    }

    private fun adFailed() {
        reset()
        visibility = View.GONE
        adListener?.onAdFailedToLoad(type = AdType.MELSADEX)
    }

    fun reset() {
        adView?.destroy()
        adView = null
        removeAllViews()
    }
}
