/*
 * Keeps the wake lock and audio focus in step with JW Player playback. Play takes the wake lock
 * and asks for focus, while pause and completion release both. An error triggers one retry through
 * a fallback URL stored as a view tag. Focus changes reported back resume or pause the player.
 * attach with a non-null view must run before any event or focus callback, since it creates
 * audioFocusHandler.
 */
package ch.valneza.unitystory.ui.video.handlers

import ch.valneza.unity.domain.misc.audio.AudioFocusHandler
import ch.valneza.unitystory.R
import ch.valneza.unitystory.ui.video.extensions.retryWithFallback
import ch.valneza.unitystory.ui.video.extensions.updateWakeLock

import com.longtailvideo.jwplayer.JWPlayerView
import com.longtailvideo.jwplayer.core.PlayerState
import com.longtailvideo.jwplayer.events.CompleteEvent
import com.longtailvideo.jwplayer.events.ErrorEvent
import com.longtailvideo.jwplayer.events.PauseEvent
import com.longtailvideo.jwplayer.events.PlayEvent
import com.longtailvideo.jwplayer.events.SetupErrorEvent
import com.longtailvideo.jwplayer.events.listeners.VideoPlayerEvents.OnCompleteListener
import com.longtailvideo.jwplayer.events.listeners.VideoPlayerEvents.OnErrorListener
import com.longtailvideo.jwplayer.events.listeners.VideoPlayerEvents.OnPauseListener
import com.longtailvideo.jwplayer.events.listeners.VideoPlayerEvents.OnPlayListener
import com.longtailvideo.jwplayer.events.listeners.VideoPlayerEvents.OnSetupErrorListener

class PlaybackStateHandler: PlayerHandler, AudioFocusHandler.OnAudioFocusChangeListener,
    OnPlayListener, OnPauseListener, OnCompleteListener, OnErrorListener, OnSetupErrorListener{

    private var playerView: JWPlayerView? = null
    /**
     * One-shot retry flag. It is cleared when a fallback retry starts and set again only when a
     * video completes, so a second error before completion just releases the wake lock.
     */
    private var shouldRetryOnFail = true

    lateinit var audioFocusHandler: AudioFocusHandler

    private fun handleError() {
        // Retries only when the player view carries a fallback tag. For example, a first error
        // with the tag retries, and a second error before completion turns the wake lock off.
        if (shouldRetryOnFail && playerView?.getTag(R.id.jwPlayerFallbackUrl) != null) {
            shouldRetryOnFail = false
            retryWithFallback(playerView)
        } else {
            updateWakeLock(playerView, false)
        }
    }

    override fun attach(playerView: JWPlayerView?) {
        this.playerView = playerView
        if (playerView != null) {
            // Each attach creates a new AudioFocusHandler bound to this view's context, with this
            // object as its listener.
            audioFocusHandler = AudioFocusHandler(playerView.context, this)

            playerView.apply {
                addOnPlayListener(this@PlaybackStateHandler)
                addOnPauseListener(this@PlaybackStateHandler)
                addOnCompleteListener(this@PlaybackStateHandler)
                addOnErrorListener(this@PlaybackStateHandler)
                addOnSetupErrorListener(this@PlaybackStateHandler)
            }
        }
    }

    override fun detach() {
        playerView?.apply {
            removeOnPlayListener(this@PlaybackStateHandler)
            removeOnPauseListener(this@PlaybackStateHandler)
            removeOnCompleteListener(this@PlaybackStateHandler)
            removeOnErrorListener(this@PlaybackStateHandler)
            removeOnSetupErrorListener(this@PlaybackStateHandler)
        }
    }

    override fun onAudioFocusChange(focusChange: Int) {
        // A focus value of 2 resumes only a paused player; any other value pauses only a playing
        // player. Every other player state is left untouched.
        if (focusChange == 2) {
            if (playerView?.state == PlayerState.PAUSED) {
                playerView?.play()
            }
        } else {
            if (playerView?.state == PlayerState.PLAYING) {
                playerView?.pause()
            }
        }
    }

    override fun onComplete(event: CompleteEvent) {
        updateWakeLock(playerView, false)
        shouldRetryOnFail = true
        audioFocusHandler.giveUpAudioFocus()
    }

    override fun onError(errorEvent: ErrorEvent) {
        handleError()
    }

    override fun onPause(event: PauseEvent) {
        updateWakeLock(playerView, false)
        audioFocusHandler.giveUpAudioFocus()
    }

    override fun onPlay(event: PlayEvent) {
        updateWakeLock(playerView, true)
        audioFocusHandler.tryToGetAudioFocus()
    }

    override fun onSetupError(setupErrorEvent: SetupErrorEvent?) {
        handleError()
    }
}
