/*
 * Shared contract for player add-ons: attach binds a possibly null JW Player view, and detach
 * undoes that binding.
 */
package ch.valneza.unitystory.ui.video.handlers

import com.longtailvideo.jwplayer.JWPlayerView

interface PlayerHandler {
    fun attach(playerView: JWPlayerView?)
    fun detach()
}
