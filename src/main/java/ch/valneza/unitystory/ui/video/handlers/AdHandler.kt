/*
 * Drives the ad overlay for a JW Player view. attach keeps the player weakly, finds its WebView
 * child and, only then, subscribes to ad events; it also wires the overlay's mute and play/pause
 * buttons. An ad request arms a five-second timer on the Handler this class extends, which skips
 * the ad through JavaScript unless an ad play event cancels it first. Completion or a skip hides
 * the overlay, unmutes the player and notifies the listener.
 */
package ch.valneza.unitystory.ui.video.handlers

import android.os.Handler
import android.view.View
import android.webkit.WebView
import android.widget.ImageView

import ch.valneza.unity.ui.base.misc.extensions.beGone
import ch.valneza.unity.ui.base.misc.extensions.beVisible
import ch.valneza.unitystory.R

import com.longtailvideo.jwplayer.JWPlayerView
import com.longtailvideo.jwplayer.core.PlayerState
import com.longtailvideo.jwplayer.events.AdClickEvent
import com.longtailvideo.jwplayer.events.AdCompleteEvent
import com.longtailvideo.jwplayer.events.AdImpressionEvent
import com.longtailvideo.jwplayer.events.AdPauseEvent
import com.longtailvideo.jwplayer.events.AdPlayEvent
import com.longtailvideo.jwplayer.events.AdRequestEvent
import com.longtailvideo.jwplayer.events.AdSkippedEvent
import com.longtailvideo.jwplayer.events.listeners.AdvertisingEvents.OnAdClickListener
import com.longtailvideo.jwplayer.events.listeners.AdvertisingEvents.OnAdCompleteListener
import com.longtailvideo.jwplayer.events.listeners.AdvertisingEvents.OnAdImpressionListener
import com.longtailvideo.jwplayer.events.listeners.AdvertisingEvents.OnAdPauseListener
import com.longtailvideo.jwplayer.events.listeners.AdvertisingEvents.OnAdPlayListener
import com.longtailvideo.jwplayer.events.listeners.AdvertisingEvents.OnAdRequestListener
import com.longtailvideo.jwplayer.events.listeners.AdvertisingEvents.OnAdSkippedListener

import java.lang.ref.WeakReference

/**
 * A null adButtonLayout means no buttons are wired and no visibility changes happen.
 * onAdChangeListener receives onAdRequest and onAdClosed.
 */
class AdHandler(private val adButtonLayout: View?, private var onAdChangeListener: OnAdChangeListener? = null): Handler(), PlayerHandler,
    OnAdPlayListener, OnAdPauseListener, OnAdCompleteListener,
    OnAdRequestListener ,OnAdSkippedListener, OnAdImpressionListener, OnAdClickListener {

    companion object {
        private const val AD_LOAD_TIMEOUT = 5 * 1000 // 5 seconds
        private const val JS_SKIP_AD = "javascript:(function(){jwplayer().skipAd();})()"
    }

    /**
     * Mirrors the last ad pause or play event, so the play button knows whether to call play or
     * pause.
     */
    private var isAdPaused = false
    private var isVideoAdPlaying = false
    private var refPlayerView: WeakReference<JWPlayerView>? = null
    private var mRefWebView: WeakReference<WebView>? = null

    /**
     * Runs after the load timeout. It injects the skip script only while both weak references are
     * alive and the player is not PLAYING, so an ad that already started is left alone.
     */
    private val mSkipAdRunnable = Runnable {
        val playerView = mRefWebView?.get()
        playerView?.apply {
            refPlayerView?.get()?.apply {
                if (this.state != PlayerState.PLAYING) {
                    playerView.loadUrl(JS_SKIP_AD)
                }
            }
        }
    }

    private fun addAdButtonsPanel(playerView: JWPlayerView) {
        // Adds the overlay to the player's friendly obstruction list when that list exists.
        playerView.jwFriendlyAdObstructions?.add(adButtonLayout)

        // Video Ad Sound Mute/Unmute
        adButtonLayout?.findViewById<ImageView>(R.id.usivpAdMute)?.also { imageView ->
            imageView.setOnClickListener {

                // Reads the current mute flag, shows the icon for the state it is about to switch
                // to, then flips the flag. A cleared player counts as unmuted: tapping then shows
                // the mute icon and sets mute to true.
                val isMute: Boolean = refPlayerView?.get()?.mute ?: false
                if (!isMute) {
                    imageView.setImageResource(R.drawable.ic_unity_jw_mute)
                } else {
                    imageView.setImageResource(R.drawable.ic_unity_jw_volume)
                }

                try {
                    refPlayerView?.get()?.mute=!isMute
                } catch (e: Exception) {
                    // Ignore
                }
            }
        }

        // Video Ad Play/Pause
        adButtonLayout?.findViewById<ImageView>(R.id.usivpAdPlayButton)?.also { imageView ->
            imageView.setOnClickListener {
                // Decides by isAdPaused, not by player state; onAdPause and onAdPlay update the
                // icon afterwards.
                if (!isAdPaused) { refPlayerView?.get()?.pause() } else { refPlayerView?.get()?.play() }
            }
        }

    }

    private fun addSkipAdLoadingTimeout() {
        // Registers this object for all seven ad events; attach calls it only after a WebView
        // child was found.
        refPlayerView?.get()?.apply {
            addOnAdRequestListener(this@AdHandler)
            addOnAdPlayListener(this@AdHandler)
            addOnAdPauseListener(this@AdHandler)
            addOnAdCompleteListener(this@AdHandler)
            addOnAdSkippedListener(this@AdHandler)

            addOnAdImpressionListener(this@AdHandler)
            addOnAdClickListener(this@AdHandler)
        }
    }

    /**
     * Keeps a weak reference to the first direct WebView child and returns true. With no children,
     * or no WebView, it returns false and leaves mRefWebView unchanged.
     */
    private fun getWebView(player: JWPlayerView): Boolean {
        val count = player.childCount
        if (count > 0) {
            for (child in 0 until count) {
                if (player.getChildAt(child) is WebView) {
                    mRefWebView = player.getChildAt(child).let { WeakReference(it as WebView) }
                    return true
                }
            }
        }
        return false
    }

    /**
     * Shared end-of-ad path for complete and skip: it resets both flags, hides the overlay, forces
     * the player unmuted, then tells the listener.
     */
    private fun onAdClosed() {
        isAdPaused = false
        adButtonLayout?.beGone()
        try {
            refPlayerView?.get()?.apply {
                mute = false
            }
        } catch (e: Exception) {
            // Ignore
        }

        isVideoAdPlaying = false
        onAdChangeListener?.onAdClosed()
    }

    private fun updatePlayState(isPaused: Boolean) {
        adButtonLayout?.findViewById<ImageView>(R.id.usivpAdPlayButton)?.also { imageView ->
            if (isPaused) {
                imageView.setImageResource(R.drawable.ic_unity_jw_play)
            } else {
                imageView.setImageResource(R.drawable.ic_unity_jw_pause)
            }
        }
    }

    override fun attach(playerView: JWPlayerView?) {
        refPlayerView = WeakReference(playerView)
        playerView?.apply {
            if (getWebView(this)) {
                addSkipAdLoadingTimeout()
            }
            addAdButtonsPanel(this)
        }
    }

    override fun detach() {
        // Removes all seven listeners even if attach never added them, then clears the weak
        // reference.
        refPlayerView?.get()?.apply {
            removeOnAdRequestListener(this@AdHandler)
            removeOnAdPlayListener(this@AdHandler)
            removeOnAdPauseListener(this@AdHandler)
            removeOnAdCompleteListener(this@AdHandler)
            removeOnAdSkippedListener(this@AdHandler)
            removeOnAdImpressionListener(this@AdHandler)
            removeOnAdClickListener(this@AdHandler)
        }
        refPlayerView?.clear()
    }

    override fun onAdComplete(adCompleteEvent: AdCompleteEvent) {
        onAdClosed()
    }

    override fun onAdPause(adPauseEvent: AdPauseEvent?) {
        isAdPaused = true
        updatePlayState(true)
    }

    override fun onAdPlay(adPlayEvent: AdPlayEvent) {
        isVideoAdPlaying = true
        adButtonLayout?.beVisible()

        isAdPaused = false
        updatePlayState(false)

        // Drops every pending callback on this Handler, including the skip runnable posted in
        // onAdRequest, so a loaded ad is not skipped.
        removeCallbacksAndMessages(null)
    }

    override fun onAdRequest(adRequestEvent: AdRequestEvent) {
        // Each request posts another skip runnable. Several requests before a play leave several
        // queued checks, and the next onAdPlay cancels them all.
        postDelayed(mSkipAdRunnable, AD_LOAD_TIMEOUT.toLong())
        onAdChangeListener?.onAdRequest()
    }

    override fun onAdSkipped(adSkippedEvent: AdSkippedEvent) {
        onAdClosed()
    }

    override fun onAdClick(adClickEvent: AdClickEvent) {
    }

    override fun onAdImpression(adImpressionEvent: AdImpressionEvent) {
    }

    interface OnAdChangeListener {
        fun onAdClosed()
        fun onAdRequest()
    }
}
