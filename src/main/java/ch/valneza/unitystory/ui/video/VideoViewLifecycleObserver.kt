package ch.valneza.unitystory.ui.video

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import ch.valneza.unitystory.ui.video.handlers.PlayerHandler

import com.longtailvideo.jwplayer.JWPlayerView

/**
 * Ties a player view to the lifecycle of its screen: the handlers are attached on create and
 * detached on destroy, and the player follows start, resume, pause, stop and destroy.
 */
class VideoViewLifecycleObserver(
    private val playerView: JWPlayerView,
    private val handlers: List<PlayerHandler>
) : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        handlers.forEach { it.attach(playerView) }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        playerView.onStart()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        playerView.onResume()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        playerView.onPause()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        playerView.onStop()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        handlers.forEach { it.detach() }
        playerView.onDestroy()
    }
}
