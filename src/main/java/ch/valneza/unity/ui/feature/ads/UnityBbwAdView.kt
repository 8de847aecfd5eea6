/*
 * Shows a video ad from a player library inside a FrameLayout and reports its lifecycle to
 * `adListener`. `loadAd` fetches a config from the activity-scoped view model, builds a player,
 * binds player events to this view's methods by name and starts playback, inflating the ad layout
 * on the first run. Player events land in the public callback methods, which post to the view's
 * queue to change visibility and `adState` and notify the listener. Replies to `getPlayoutData`
 * and `getDimensions` set the in-view threshold and the aspect ratio. The host calls
 * `checkViewVisibility` to pause a started ad when too little of it is on screen and to resume it
 * later.
 */
package ch.valneza.unity.ui.feature.ads

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider

import ch.valneza.unity.ui.R
import ch.valneza.unity.ui.base.config.UnityTargetConfig
import ch.valneza.unity.ui.base.misc.extensions.beVisible
import ch.valneza.unity.ui.base.misc.extensions.beVisibleIf
import ch.valneza.unity.ui.base.misc.extensions.convertDpToPixels
import ch.valneza.unity.ui.feature.ads.data.AdState
import ch.valneza.unity.ui.feature.ads.data.AdType
import ch.valneza.unity.ui.feature.ads.di.inject
import ch.valneza.unity.ui.misc.extensions.getActivity
import ch.valneza.unity.ui.misc.extensions.getComponentActivity
import ch.valneza.unity.ui.misc.extensions.isOverlap

import com.bluebillywig.BBComponent
import com.bluebillywig.BBPlayer
import com.bluebillywig.BBPlayer.Playout
import com.bluebillywig.BBPlayerSetup

import javax.inject.Inject

import org.json.JSONException
import org.json.JSONObject

import timber.log.Timber

class UnityBbwAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    companion object {
        private val isBbwEnabled: Boolean = true

        const val BBplayout = "androidapp"
        const val BBpublication = "examplepublisher"

        const val DEFAULT_RATIO: Float = 16 / 9f
    }

    @Inject
    lateinit var unityTargetConfig: UnityTargetConfig

    var adUnitId: String? = null

    var adState: AdState = AdState.None

    var adListener: UnityAdListener? = null

    var stayVisible = false

    val containerView: View get() = this

    private var minPercentageViewed = 50
    private var bottomBarOffset: Int
    private var adViewContainer: ViewGroup? = null
    private var adContainer: ViewGroup? = null
    private var adTitle: TextView? = null

    private var bbPlayer: BBPlayer? = null
    private var playout: Playout? = null
    private var adStartedCalled = false
    private var shouldResume = false

    private var aspectRatio = DEFAULT_RATIO
    private val clipRect = Rect()
    /**
     * The `viewModels` call runs as this property is initialised, before `init`, so the context
     * must resolve to a component activity at construction or `!!` throws; the factory lambda runs
     * only on first access, after `inject` has set `viewModelFactory`.
     */
    private val adConfigViewModel by context.getComponentActivity()!!.viewModels<AdConfigViewModel> { viewModelFactory }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    init {
        // Fills `unityTargetConfig` and `viewModelFactory`, both `lateinit` and read later by
        // `loadAd`, `play` and the view model lookup.
        inject(this)
        bottomBarOffset = context.convertDpToPixels(12)
        visibility = View.GONE
    }

    /**
     * Height is the container width divided by the ratio plus 25dp, e.g. 1080 px at 16/9 gives 607
     * px plus 25dp; a container not yet laid out (width 0) gets just the 25dp.
     */
    private fun applyAspectRatio() {
        adViewContainer?.let { adViewContainer ->
            val adWidth = adViewContainer.width
            val params = adViewContainer.layoutParams
            if (params != null) {
                val targetHeight = (adWidth / aspectRatio).toInt() + context.convertDpToPixels(25)
                params.height = targetHeight
                adViewContainer.layoutParams = params
            }
        }
    }

    /**
     * Both steps are posted, so the hide runs before `onAdFailedToLoad` reaches the listener.
     */
    private fun bbwAdFailed() {
        hideAdView()
        post { adListener?.onAdFailedToLoad(type = "bbw") }
    }

    /**
     * Posted so it runs on the view's queue; `reset` sets `adState` to None, which is then
     * overwritten with Failed.
     */
    private fun hideAdView() {
        post {
            reset()
            visibility = View.GONE
            adState = AdState.Failed
            adListener?.onHideAd()
        }
    }

    private fun initAndPlay(dfpAdUnitId: String?) {
        val config = adConfigViewModel.getBbwAdConfig(dfpAdUnitId)

        // Missing config, blank host or unit, or the "NO_AD" marker end the load as a failure
        // without creating a player.
        if (config == null || config.bbwHost.isNullOrEmpty() || config.bbwAdUnit.isNullOrEmpty() || config.bbwAdUnit == "NO_AD") {
            // If there is no valid ad unit ID, there's nothing to do
            bbwAdFailed()
            return
        }

        val bbComponent = BBComponent(
            BBpublication,
            config.bbwHost
        )
        val opts = BBPlayerSetup()
        opts.playout = BBplayout
        opts.adunit = config.bbwAdUnit

        // Destroys any earlier player before replacing it, so a repeated load does not leave the
        // old one alive.
        bbPlayer?.destroy()
        bbPlayer = bbComponent.createPlayer(context, opts)
        bbPlayer?.setBackgroundColor(Color.TRANSPARENT)

        bbPlayer?.run {
            // The third argument names the method of this view called for the event; renaming
            // `adStarted`, `getDimensions` and the like needs the matching string changed too.
            on("resized", this@UnityBbwAdView, "resized")
            on("adstarted", this@UnityBbwAdView, "adStarted")
            on("adfinished", this@UnityBbwAdView, "adFinished")
            on("error", this@UnityBbwAdView, "adError")
            on("aderror", this@UnityBbwAdView, "onAdError")
            on("adnotfound", this@UnityBbwAdView, "onAdNotFound")
            on("loadeddata", this@UnityBbwAdView, "onLoadedData")
            onLoadedPlayoutData(this@UnityBbwAdView, "loadedAdPlayoutData")
            on("adCloseButtonClicked", this@UnityBbwAdView, "adCloseButtonClicked")
            on("loadedplayoutdata", this@UnityBbwAdView, "onLoadedPlayoutData")
            setCallbackParent(this@UnityBbwAdView)
        }

        play()
    }

    /**
     * The first call inflates the layout into this view and caches the containers; later calls
     * reuse them and only clear the old player view.
     */
    private fun play() {
        adViewContainer?.removeAllViews()
        if (adViewContainer == null) {
            val bbwAdLayoutId = unityTargetConfig.adsParameters.bbw.bbwAdLayoutId
            val parentView =
                View.inflate(context, bbwAdLayoutId, this)
            adViewContainer = parentView.findViewById(R.id.adViewContainer)
            adContainer = parentView.findViewById(R.id.adContainer)
            adTitle = findViewById(R.id.adTitle)
            // The title stays hidden when the inflated layout gives it no text.
            adTitle?.beVisibleIf(!adTitle?.text.isNullOrEmpty())
        }

        bbPlayer?.let {
            adViewContainer?.addView(
                it,
                LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT
                )
            )
            adViewContainer?.beVisible()
            adContainer?.beVisible()
            it.play()
        }
    }

    /************************************ call back ************************************/

    fun adCloseButtonClicked() {
        post { hideAdView() }
    }

    fun adError() {
        bbwAdFailed()
    }

    fun adFinished() {
        Timber.d("bbw adFinished")
        if (adStartedCalled) {
            post { adListener?.onAdFinished() }
            // With `stayVisible` unset, the view hides at the end unless playout data says
            // otherwise; no playout data counts as "hide".
            if (!stayVisible && (playout == null || "true" == playout!!.hidePlayerOnEnd)) {
                hideAdView()
            }
        } else {
            // An end without a prior start is treated as a failed load.
            bbwAdFailed()
        }
    }

    fun adStarted() {
        Timber.d("bbw adStarted")
        adStartedCalled = true
        if (!stayVisible) {
            // Unmutes only when the playout's in-view interactivity mentions "unmute" and the view
            // is not pinned visible.
            val playerHasMuteButton = playout?.interactivity_inView?.contains("unmute")
            if (true == playerHasMuteButton) {
                post { bbPlayer?.mute(false) }
            }
        }
        post {
            visibility = View.VISIBLE
            adState = AdState.Ready
            adListener?.onAdLoaded()
        }
    }

    fun onAdError() {
        bbwAdFailed()
    }

    fun onAdNotFound() {
        bbwAdFailed()
    }

    fun onLoadedData() {
        post {
            Timber.d("bbw onLoadedData")
            // A playout that starts collapsed stays hidden here until `adStarted` makes it
            // visible.
            if ("true" != playout?.startCollapsed) {
                visibility = View.VISIBLE
            }
            applyAspectRatio()
            adListener?.onDisplayAd()
        }
    }

    fun onLoadedPlayoutData() {
        post { bbPlayer?.call("getPlayoutData", "", "getPlayoutData") }
    }

    fun pause() {
        bbPlayer?.pause()
    }

    fun reset() {
        adState = AdState.None
        adViewContainer?.removeAllViews()
        bbPlayer?.destroy()
        bbPlayer = null
        shouldResume = false
    }

    fun resized() {
        Timber.d("bbw resized")
        post { bbPlayer?.call("getDimensions", "", "getDimensions") }
    }

    fun resume() {
        bbPlayer?.play()
    }

    /**
     * Re-layout is posted only when the ratio changes, so repeated identical dimension replies
     * cost nothing.
     */
    private fun setAspectRatio(ratio: Float) {
        if (aspectRatio != ratio) {
            aspectRatio = ratio
            post { applyAspectRatio() }
        }
    }

    fun volumechange() {
        post { bbPlayer?.call("getMuted", "", "getMuted") }
    }


    /************************************ callback parent ************************************/

    fun loadedAdPlayoutData(playout: Playout) {
        this.playout = playout
    }

    @Suppress("unused")
    fun getDimensions(res: Any?) {
        (res as? JSONObject)?.let {
            try {
                val width = it.getInt("width")
                val height = it.getInt("height")
                // E.g. 640x360 gives a ratio of about 1.78; a zero width or height hides the ad,
                // and a reply missing either field is ignored.
                if (0 != width && 0 != height) {
                    setAspectRatio(width / height.toFloat())
                } else {
                    hideAdView()
                }
            } catch (ignore: JSONException) {
            }
        }
    }

    @Suppress("unused")
    fun getMuted(res: Any?) {
        // A null or non-String reply becomes false; only "true", in any case, mutes.
        val b = (res as? String).toBoolean()
        adListener?.onMute(b)
    }

    @Suppress("unused")
    fun getPlayoutData(res: Any) {
        try {
            (res as? JSONObject)?.apply {
                val inviewMargin = optString("inviewMargin")
                // value is like 40% or 20%
                val inviewMarginNumber = inviewMargin.replace("%", "").toInt()
                Timber.i("BBW inviewMargin=$inviewMarginNumber")
                // assign only if it is percent 0-100
                if (inviewMarginNumber in 0..100) minPercentageViewed = inviewMarginNumber
            }
        } catch (ignore: Exception) {
        }
    }

    fun loadAd(dfpAdUnitId: String?) {
        if (isBbwEnabled && unityTargetConfig.adsParameters.bbw.isBbwEnabled) {
            // Cleared so that a finish event from this load, without a start, counts as failure.
            adStartedCalled = false
            initAndPlay(dfpAdUnitId)
        } else {
            bbwAdFailed()
        }
    }

    fun loadNowAd(id: String) {
        adUnitId = id
        Timber.i("[nowPlayer] NowAdHolder load Ad $adUnitId and pause")
        adState = AdState.Loading(AdType.BbwAd(id))
        // Pinned visible so the end of the ad neither hides the view nor forces unmute, and it is
        // paused right after loading until resumed.
        stayVisible = true
        loadAd(adUnitId)
        pause()
    }

    fun mute(forceMuteMode: Boolean = true) {
        bbPlayer?.mute(forceMuteMode)
        // Registers the volume listener on each call; each change triggers a `getMuted` query
        // whose answer goes to `onMute`.
        bbPlayer?.on("volumechange", this, "volumechange")
    }

    fun checkViewVisibility() {
        if (isViewVisible(this)) {
            // `shouldResume` makes pause and resume fire once per visibility change; a view that
            // never started is not paused.
            if (shouldResume) {
                shouldResume = false
                resume()
                Timber.i("bbw resume")
            }
        } else if (adStartedCalled && !shouldResume) {
            shouldResume = true
            pause()
            Timber.i("bbw pause")
        }
    }

    private fun isViewVisible(view: View): Boolean {
        var result = false
        if (view.isShown && getGlobalVisibleRect(clipRect)) {
            val visibleHeight = clipRect.height()
            // the bottom bar is stored as a tag on the window's decor view
            val bottomBar = context.getActivity()?.window?.decorView?.getTag(R.id.adViewContainer) as? View
            // When the bottom bar is laid out, not slid away, and overlaps this view within
            // `bottomBarOffset`, its height is removed from the visible height.
            val heightToCalc = if (bottomBar != null && bottomBar.height > 0 && bottomBar.translationY == 0f &&
                isOverlap(bottomBar, 0, bottomBarOffset)
            ) visibleHeight - bottomBar.height else visibleHeight
            val seenArea = clipRect.width() * heightToCalc
            val totalPixels = view.width * view.height
            // Integer comparison avoids division: a 1000x500 view with 1000x240 seen gives
            // 24,000,000 against 25,000,000 at 50%, so it counts as not visible.
            if (totalPixels > 0 && seenArea * 100 >= minPercentageViewed * totalPixels) {
                result = true
            }
        }
        return result
    }

}
