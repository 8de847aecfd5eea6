/*
 * Hosts one Google Ad Manager banner inside an inflated layout and drives its load, show, hide and
 * lifecycle. Dependencies are injected in init, before the tenant-specific layout is inflated.
 * loadAd checks the hide policy and tenant rules, asks AdSizesViewModel for sizes, and starts a
 * new AdManagerAdView. DfpAdListener then attaches that view to adViewContainer and calls showAd.
 * Loading, loaded, closed and expanded state lives in the UnityAdViewModel shared by these
 * methods, so adViewModel must be assigned before any of them runs.
 */
package ch.valneza.unity.ui.feature.ads

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider

import ch.valneza.unity.sdk.model.data.UnityArticle
import ch.valneza.unity.ui.R
import ch.valneza.unity.ui.base.config.UnityTargetConfig
import ch.valneza.unity.ui.base.config.UnityTenantsGroup
import ch.valneza.unity.ui.base.domain.AdStatusController
import ch.valneza.unity.ui.base.misc.extensions.beVisibleIf
import ch.valneza.unity.ui.base.misc.extensions.isVisible
import ch.valneza.unity.ui.feature.ads.di.inject
import ch.valneza.unity.ui.misc.extensions.getComponentActivity
import ch.valneza.unity.ui.misc.extensions.getScreenWidthDP
import ch.valneza.unity.ui.misc.extensions.isLandscapeOrientation
import ch.valneza.unity.ui.misc.extensions.isTablet

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdView

import java.lang.ref.WeakReference

import javax.inject.Inject

import timber.log.Timber

class UnityAdView : NonSwipableLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var unityTargetConfig: UnityTargetConfig

    @Inject
    lateinit var adStatusController: AdStatusController

    /**
     * Lazy and scoped to the hosting activity, so it is first read after injection has set
     * viewModelFactory. It throws if the context does not resolve to a ComponentActivity.
     */
    private val adSizeModel: AdSizesViewModel by context.getComponentActivity()!!.viewModels { viewModelFactory }

    lateinit var adViewModel: UnityAdViewModel

    var adListener: UnityAdListener? = null
    lateinit var adViewContainer: ViewGroup
    /**
     * Newest view created by loadAd. It may not be attached to adViewContainer yet;
     * DfpAdListener.onAdLoaded attaches it.
     */
    private var adManagerAdView: AdManagerAdView? = null
    var adTitle: TextView? =  null
    var adContainer: View? = null

    /**
     * Reassigned on every loadAd that gets past the hide check. It is read by
     * updateAdTitleVisibility.
     */
    private var hideAdHeader: Boolean = false

    init {
        init(context)
    }

    private fun init(context: Context) {
        // Must run before inflate, because the layout id comes from the injected
        // unityTargetConfig.
        inject(this)

        inflate(context, unityTargetConfig.adsParameters.dfp.dfpAdLayoutId, this)
        adViewContainer = findViewById(R.id.adViewContainer)!!
        adTitle = findViewById(R.id.adTitle)
        adContainer = findViewById(R.id.adContainer)

        if (unityTargetConfig.unityTenantsGroup == UnityTenantsGroup.DISCO) {
            swipeEnabled = true
        }
    }



    override val containerView: View
        get() = this

    /**
     * Returns the ad view attached as the first child of the ad container, if any.
     */
    private fun getAdView(): AdManagerAdView? {
        // Assumes the only child ever added is an AdManagerAdView, which is how onAdLoaded
        // attaches it.
        return if (adViewContainer.childCount > 0) adViewContainer.getChildAt(0) as AdManagerAdView else null
    }

    /**
     * Only hides views and never destroys the ad. onHideAd fires on every call, even when
     * everything is already hidden.
     */
    fun hideAd() {
        if (adViewContainer.isVisible()) {
            adViewContainer.visibility = View.GONE
        }
        if (adTitle?.isVisible() == true) adTitle?.visibility = View.GONE
        if (adContainer?.isVisible() == true) adContainer?.visibility = View.GONE
        adListener?.onHideAd()
    }

    fun isAdLoading() = adViewModel.isAdLoading

    fun loadAd(
        unitId: String?,
        story: UnityArticle? = null,
        contentUrl: String? = null,
        forceHideAdHeader: Boolean = false,
        correlator: String? = null
    ): UnityAdView {

        // When ads should be hidden, no request is made and the current views keep their
        // visibility.
        if (adStatusController.isAdsShouldBeHidden()) {
            adListener?.onHideAd()
            return this
        }

        Timber.d("[ads] load ads with ID $unitId correlator = $correlator")

        this.hideAdHeader = forceHideAdHeader
        val container = adContainer

        if (story != null && unityTargetConfig.unityTenantsGroup == UnityTenantsGroup.DISCO) {
            // Requires adContainer to exist with margin layout params; otherwise this non-null
            // cast throws.
            val params = container?.layoutParams as MarginLayoutParams
            params.topMargin = 0
            container?.layoutParams = params
        }

        // Full sticky units on Prometheus tenants never show the ad header
        if (unityTargetConfig.unityTenantsGroup == UnityTenantsGroup.PROMETHEUS
            && unitId?.contains("inside-full-sticky") == true) {
            this.hideAdHeader = true
        }

        // Example: a PROMETHEUS unit ID containing "inside-full-sticky" forces hideAdHeader to
        // true, so both vertical margins of adViewContainer become 0.
        if (this@UnityAdView.hideAdHeader && unityTargetConfig.unityTenantsGroup == UnityTenantsGroup.PROMETHEUS) {
            val params = this@UnityAdView.adViewContainer.layoutParams as? MarginLayoutParams
            params?.let {
                it.topMargin = 0
                it.bottomMargin = 0
                this@UnityAdView.adViewContainer.layoutParams = it
            }
        }


        // The same ID that is already loaded is not requested again. The header and margin changes
        // above still take effect.
        if(adViewModel.isAdLoaded && adViewModel.isSameAdId(unitId)) return this


        // Hides first, so a blank unitId leaves the ad hidden with nothing loading.
        hideAd()
        if (unitId.isNullOrBlank()) return this

        adViewModel.setAdParameters(unitId)

        val adView = adManagerAdView

        val adSizes = adSizeModel.getValidAdSizes(
            adUnitId = adViewModel.getFullAdUnitId(),
            screenWidthDP = context.getScreenWidthDP(),
            isTablet = context.isTablet(),
            isPortrait = !context.isLandscapeOrientation()
        )


        // With no valid sizes, no request is made and the previous adManagerAdView stays in place.
        if (adSizes.isNotEmpty()) {
            // Destroys the previous view, but it stays in the container until onAdLoaded calls
            // reset.
            adView?.destroy()

            adManagerAdView = AdManagerAdView(this@UnityAdView.context).apply {
                // Cleared again in onAdLoaded or onAdFailedToLoad.
                adViewModel.isAdLoading = true
                setAdSizes(*adSizes.toTypedArray())
                adUnitId = adViewModel.getFullAdUnitId()
                // Weak references let the SDK listeners be held without keeping this view alive.
                adListener = DfpAdListener(WeakReference(this@UnityAdView))
                appEventListener = DfpAppEventListener(WeakReference(this@UnityAdView))
                loadAd(adViewModel.getAdRequest(story, contentUrl, correlator))
            }
        }
        return this
    }

    fun pause() {
        getAdView()?.pause()
    }


    fun reset() {
        // Destroys and detaches whatever is attached. adManagerAdView itself is left untouched,
        // which is why onAdLoaded can call this before attaching the new view.
        if (adViewContainer.childCount > 0) {
            getAdView()?.destroy()
            adViewContainer.removeAllViews()
        }
    }


    fun resume() {
        getAdView()?.resume()
        // Marks that a new expansion has to come from onAdOpened.
        adViewModel.isAdWasExpanded = false
    }

    fun destroy() {
        Timber.d("destroy")
        // adViewModel is reset only when a view exists. adListener is cleared in either case.
        if (adManagerAdView != null) {
            adManagerAdView?.destroy()
            adManagerAdView = null
            adViewModel.reset()
        }
        adListener = null
    }

    fun showAd() {
        // A closed ad stays hidden even after it has loaded.
        if (!adViewModel.isAdLoaded || adViewModel.isAdClosed) {
            hideAd()
        } else {

            if (adContainer?.visibility != View.VISIBLE) adContainer?.visibility = View.VISIBLE
            // onDisplayAd fires only on the transition to visible. The title update follows the
            // container change because it checks that container's visibility.
            if (adViewContainer.visibility != View.VISIBLE) {
                adViewContainer.visibility = View.VISIBLE
                updateAdTitleVisibility()
                adListener?.onDisplayAd()
            }

        }
    }

    fun updateAdTitleVisibility() {
        adTitle?.apply {
            // Example: with hideAdHeader false, title text "Ad" and the container VISIBLE, the
            // title is shown. An empty text or a GONE container hides it.
            beVisibleIf(!this@UnityAdView.hideAdHeader && !TextUtils.isEmpty(text) && adViewContainer.visibility == View.VISIBLE)
        }
    }


    fun adClose(){
        // Setting the closed flag makes later showAd calls hide the ad rather than show it.
        adViewModel.isAdClosed = true
        adListener?.onAdClose()
        hideAd()
    }

    class DfpAdListener(private val unityAdView: WeakReference<UnityAdView>) : AdListener() {
        override fun onAdLoaded() {
            try {
                unityAdView.get()?.let { adView ->
                    Timber.d("[ads] onAdLoaded for ID=${adView.adViewModel.getFullAdUnitId()}")
                    adView.adViewModel.isAdLoading = false
                    // A destroy that came before this callback nulled the view, so the result is
                    // dropped.
                    if (adView.adManagerAdView == null) return
                    adView.adViewModel.setAdLoaded()
                    // Attaches the view only when it is not already the child. reset destroys the
                    // old child first.
                    if (adView.getAdView() !== adView.adManagerAdView) {
                        adView.reset()
                        adView.adViewContainer.addView(
                            adView.adManagerAdView, FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT,
                                FrameLayout.LayoutParams.WRAP_CONTENT,
                            )
                        )
                    }
                    adView.adViewContainer.requestLayout()
                    adView.adListener?.onAdLoaded()
                    adView.showAd()
                }
            } catch (e: Throwable) {
                // Any failure while attaching or notifying is only printed, so it never propagates
                // into the ads SDK.
                e.printStackTrace()
            }
        }

        override fun onAdClosed() {

        }

        override fun onAdOpened() {
            unityAdView.get()?.let {
                it.adViewModel.isAdWasExpanded = true
                it.adListener?.onAdOpened()
            }
        }

        override fun onAdFailedToLoad(error: LoadAdError) {
            unityAdView.get()?.let { adView ->
                Timber.d("[ads] onAdFailedToLoad for ID=${adView.adViewModel.getFullAdUnitId()}, error: $error")
                // Clears the loading flag and hides the views, but adManagerAdView is kept. A
                // later loadAd destroys it.
                adView.adViewModel.isAdLoading = false
                adView.adListener?.onAdFailedToLoad("dfp")
                adView.hideAd()
            }
        }
    }

}
