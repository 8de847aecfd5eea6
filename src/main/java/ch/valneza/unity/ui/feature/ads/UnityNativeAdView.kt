/*
 * Loads a Google Mobile Ads custom-format native ad into this FrameLayout and reveals it once it
 * has content. loadAd filters out repeated or in-flight requests, clears old content, can show a
 * loading placeholder, and starts an AdLoader using the template id from remote config. When the
 * ad arrives, onAdLoaded inflates the layout that the caller's lambda picks, binds text and image,
 * and calls showAd. showAd makes the view visible and records a manual impression once. The
 * injected view model holds the state shared across these steps: loading, loaded, attached and
 * impression flags, plus the last correlator.
 */
package ch.valneza.unity.ui.feature.ads

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes

import ch.valneza.unity.ui.R
import ch.valneza.unity.ui.base.misc.extensions.beGone
import ch.valneza.unity.ui.base.misc.extensions.beVisible
import ch.valneza.unity.ui.base.misc.extensions.fromHtml
import ch.valneza.unity.ui.base.misc.extensions.isVisible
import ch.valneza.unity.ui.feature.ads.data.UnityTemplateAd
import ch.valneza.unity.ui.feature.ads.di.inject
import ch.valneza.unity.ui.misc.extensions.loadImageWithPlaceholder
import ch.valneza.unity.ui.misc.extensions.openInternalFullscreenBrowser
import ch.valneza.unity.ui.misc.extensions.setKickWord
import ch.valneza.unity.ui.misc.extensions.setVisibilityAndText
import ch.valneza.unitysdk.data.remote.firebase.UnityFBConfigValuesProvider

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeCustomFormatAd

import javax.inject.Inject

import timber.log.Timber

class UnityNativeAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : FrameLayout(context, attrs, defStyle) {

    @Inject
    lateinit var adViewModel: UnityAdViewModel

    @Inject
    lateinit var fbConfigValuesProvider: UnityFBConfigValuesProvider

    /**
     * Always this view itself, so every inflate, removeAllViews and visibility change acts on the
     * ad view directly.
     */
    private val adViewContainer: ViewGroup
    private var adTitle: TextView? = null
    private var adSubTitle: TextView? = null
    private var adImage: ImageView? = null
    private var adKickword: TextView? = null

    private var customTemplateAd: NativeCustomFormatAd? = null
    private var unityTemplateAd: UnityTemplateAd? = null
    private var adListener: UnityNativeAdListener? = null

    init {
        // Injection runs first in init so that adViewModel and fbConfigValuesProvider are set
        // before any public method reads them.
        inject(this)
        adViewContainer = this
    }

    /**
     * Inflates the layout into this view and then looks up the four parts. An id the layout lacks
     * leaves its field null, and updateUi's safe calls then skip that part.
     */
    private fun addAdView(@LayoutRes nativeAdLayoutId: Int) {
        inflate(context, nativeAdLayoutId, this)
        adTitle = adViewContainer.findViewById(R.id.adTitle)
        adSubTitle = adViewContainer.findViewById(R.id.adSubTitle)
        adImage = adViewContainer.findViewById(R.id.adImage)
        adKickword = adViewContainer.findViewById(R.id.adKickword)
    }

    private fun addLoadingView(@LayoutRes layoutId: Int) {
        inflate(context, layoutId, this)
    }

    private fun getTemplateId(): String? {
        return fbConfigValuesProvider.adConfig?.nativeAd?.templateId
    }

    private fun onAdLoaded(
        nativeCustomTemplateAd: NativeCustomFormatAd,
        cellType: String? = null,
        @LayoutRes getNativeAdLayoutId: (cellType: String?, unityTemplateAd: UnityTemplateAd?) -> Int,
        allowPlaceholder: Boolean
    ) {
        // With a placeholder the loading layout is still inflated, so it is removed before the
        // real ad layout is added.
        if (allowPlaceholder && adViewContainer.childCount > 0) {
            adViewContainer.removeAllViews()
        }
        // The placeholder left the view visible, so it is hidden again and showAd() reveals the ad.
        if (allowPlaceholder) adViewContainer.beGone()

        customTemplateAd = nativeCustomTemplateAd
        this.unityTemplateAd = adViewModel.getNativeAd(nativeCustomTemplateAd)

        // The layout is chosen after mapping, so the caller's lambda can pick one from both the
        // cell type and the mapped ad's content.
        addAdView(getNativeAdLayoutId(cellType, unityTemplateAd))

        // The loaded flag must be set before showAd runs, because showAd hides the view when
        // isAdLoaded is false.
        adViewModel.setAdLoaded()
        updateUi()

        adListener?.onAdLoaded(unityTemplateAd, this)

        showAd()
    }

    /**
     * Reached through the custom click listener passed to forCustomFormatAd, which fires when
     * updateUi's container click calls performClick.
     */
    private fun onAdOpened() {
        context.openInternalFullscreenBrowser(unityTemplateAd?.clickThroughUrl)
        adViewModel.isAdWasExpanded = true
    }

    private fun showAd() {
        if (adViewModel.isAdLoaded) {
            // The visibility check means onDisplayAd fires only when the view goes from hidden to
            // shown, not on every call.
            if (adViewContainer.isVisible().not()) {
                adViewContainer.beVisible()
                adListener?.onDisplayAd()

                recordManualImpressionIfNeed()
            }
        } else {
            hideAd()
        }
    }

    private fun updateUi() {
        adTitle?.text = unityTemplateAd?.title?.fromHtml()
        adSubTitle?.setVisibilityAndText(unityTemplateAd?.headerText)
        adKickword?.setKickWord(unityTemplateAd?.kickwordText, unityTemplateAd?.kickwordColor)
        adImage?.loadImageWithPlaceholder(url = unityTemplateAd?.imageUrl)
        // The whole container forwards clicks to the ad as the "Container" asset, which leads to
        // the custom click callback and onAdOpened.
        adViewContainer.setOnClickListener {
            customTemplateAd?.performClick("Container")
        }
    }

    /**
     * Clears content and view model state, drops the listener, then removes this view from its
     * parent.
     */
    fun destroy() {
        Timber.d("UnityNativeAdView destroy")
        reset()
        adListener = null
        (parent as ViewGroup).removeView(this)
    }

    fun getContainerView(): View = this

    fun getAdImage() = adImage

    fun getAdKickword(): TextView? {
        return adKickword
    }

    fun getAdListener(): UnityNativeAdListener? {
        return adListener
    }

    fun getAdSubTitle(): TextView? {
        return adSubTitle
    }

    fun getAdTitle(): TextView? {
        return adTitle
    }

    fun hideAd() {
        if (adViewContainer.isVisible()) {
            adViewContainer.beGone()
        }
        // onHideAd is reported even when the view was already hidden.
        adListener?.onHideAd()
    }

    fun loadAd(
        unitId: String?,
        cellType: String? = null,
        @LayoutRes getNativeAdLayoutId: (cellType: String?, unityTemplateAd: UnityTemplateAd?) -> Int,
        correlator: String? = null,
        allowPlaceholder: Boolean = false,
        @LayoutRes nativeAdLoadingLayoutId: Int = 0
    ) {
        // A request already in flight wins, and later calls are ignored until it succeeds or
        // fails.
        if (adViewModel.isAdLoading) {
            return
        }

        // A repeated correlator reuses the current ad. For example, calling loadAd twice with "A"
        // only retries the impression on the second call.
        if (adViewModel.lastAdsCallTime == correlator) {
            recordManualImpressionIfNeed()
            return
        }

        reset()

        // Without a placeholder the view stays hidden during loading. With one, reset has already
        // emptied it and the loading layout shows instead.
        if (allowPlaceholder.not()) hideAd()

        val templateId = getTemplateId()

        // Both a unit id and a remote-config template id are required. If either is null or blank,
        // the listener gets a failure and no request is made.
        if (unitId.isNullOrBlank() || templateId.isNullOrBlank()) {
            adListener?.onAdFailedToLoad()
            return
        }

        if (allowPlaceholder) {
            addLoadingView(nativeAdLoadingLayoutId)

            adViewContainer.beVisible()
        }

        adViewModel.setAdParameters(unitId)

        val adLoader = AdLoader.Builder(context, adViewModel.getFullAdUnitId())
            .forCustomFormatAd(
                templateId,
                { ad ->
                    Timber.d("[ads] Native Ad loaded for : $unitId")
                    onAdLoaded(ad, cellType,
                        getNativeAdLayoutId, allowPlaceholder)
                },
                { _, _ -> onAdOpened() }
            )
            .withAdListener(object : AdListener() {
                // Clearing isAdLoading here lets the next loadAd call proceed after a failure.
                override fun onAdFailedToLoad(error: LoadAdError) {
                    Timber.d("[ads] failed for : $unitId")
                    adViewModel.isAdLoading = false
                    adListener?.onAdFailedToLoad()
                    hideAd()
                }
            })
            .withNativeAdOptions(NativeAdOptions.Builder().build())
            .build()

        // The correlator and loading flag are stored before the request starts, so calls that come
        // in meanwhile return early.
        adViewModel.lastAdsCallTime = correlator
        adViewModel.isAdLoading = true

        // reset manual impression value for new ad
        adViewModel.isImpressionsRecorded = false

        Timber.d("[ads] load Native Ad with ID: $unitId correlator = $correlator")

        adLoader.loadAd(adViewModel.getAdRequest(correlator = correlator))
    }

    /**
     * An impression needs all of these: not yet recorded, attached, an ad object present, and
     * loaded. The flag is set before recordImpression, so each load records at most once.
     */
    fun recordManualImpressionIfNeed() {
        if (adViewModel.isImpressionsRecorded.not() &&
            adViewModel.isAttached &&
            customTemplateAd != null &&
            adViewModel.isAdLoaded
        ) {
            adViewModel.isImpressionsRecorded = true
            customTemplateAd?.recordImpression()
        }
    }

    /**
     * Removes inflated layouts and forgets the mapped ad, then resets the view model's flags.
     */
    fun reset() {
        if (adViewContainer.childCount > 0) {
            adViewContainer.removeAllViews()
        }
        unityTemplateAd = null
        adViewModel.reset()
    }

    /**
     * Replaces the bound view, and later calls to updateUi write into whatever view is set here.
     */
    fun setAdImage(value: ImageView?) {
        adImage = value
    }

    fun setAdKickword(value: TextView?) {
        adKickword = value
    }

    fun setAdListener(value: UnityNativeAdListener?) {
        adListener = value
    }

    fun setAdSubTitle(value: TextView?) {
        adSubTitle = value
    }

    fun setAdTitle(value: TextView?) {
        adTitle = value
    }

    /**
     * The attached state gates recordManualImpressionIfNeed, so a detached view records no
     * impression.
     */
    fun setAdViewAttachedState(attached: Boolean) {
        adViewModel.isAttached = attached
    }
}
