package ch.valneza.unitystory.ui.video.extensions

import ch.valneza.unity.sdk.model.data.firebase.AdConfig
import ch.valneza.unity.sdk.model.data.firebase.VideoConfig
import ch.valneza.unity.sdk.model.domain.VideoElement
import ch.valneza.unity.ui.base.config.UnityTargetConfig
import ch.valneza.unity.ui.misc.extensions.getActivity
import ch.valneza.unity.ui.misc.extensions.updateWakeLock
import ch.valneza.unitystory.R

import com.longtailvideo.jwplayer.JWPlayerView
import com.longtailvideo.jwplayer.configuration.PlayerConfig
import com.longtailvideo.jwplayer.media.ads.AdBreak
import com.longtailvideo.jwplayer.media.ads.AdSource
import com.longtailvideo.jwplayer.media.ads.Advertising
import com.longtailvideo.jwplayer.media.playlists.PlaylistItem

/**
 * Sets the player up with the element's video and starts it. The preferred source comes from
 * provideVideoSource(); the high-quality progressive file, when it is another one, is kept on the
 * view's tag as the fallback for one retry. A preroll is scheduled only when the element allows
 * ads and the remote ad config holds a preroll tag.
 */
fun JWPlayerView.setupAndPlayVideo(
    videoElement: VideoElement,
    targetConfig: UnityTargetConfig,
    videoConfig: VideoConfig?,
    advertisingConfig: AdConfig?,
) {
    val media = videoElement.mediaElement ?: return
    val source = media.provideVideoSource() ?: return
    setTag(R.id.jwPlayerFallbackUrl, media.url_high?.takeIf { it.isNotEmpty() && it != source })

    val builder = PlayerConfig.Builder()
        .playlist(listOf(playlistItem(source, media.thumbnail, media.title, media.video_id)))
        .autostart(true)
    val prerollTag = advertisingConfig?.adRuleValue
    if (media.show_ads && !prerollTag.isNullOrEmpty()) {
        val client = if (videoConfig?.jwAdClient == "vast") AdSource.VAST else AdSource.IMA
        builder.advertising(Advertising(client, listOf(AdBreak("pre", prerollTag))))
    }
    setup(builder.build())
}

/**
 * Sets the player up again with the fallback file stored on its tag, without ads, and clears the
 * tag so the fallback is tried once.
 */
fun retryWithFallback(playerView: JWPlayerView?) {
    val fallbackUrl = playerView?.getTag(R.id.jwPlayerFallbackUrl) as? String ?: return
    playerView.setTag(R.id.jwPlayerFallbackUrl, null)
    val current = playerView.config?.playlist?.firstOrNull()
    playerView.setup(
        PlayerConfig.Builder()
            .playlist(listOf(playlistItem(fallbackUrl, current?.image, current?.title, current?.mediaId)))
            .autostart(true)
            .build()
    )
}

/**
 * Keeps the screen on while the player plays; the flag is set on the window of the activity that
 * holds the player.
 */
fun updateWakeLock(playerView: JWPlayerView?, enable: Boolean) {
    playerView?.context?.getActivity()?.updateWakeLock(enable)
}

private fun playlistItem(file: String, image: String?, title: String?, mediaId: String?) =
    PlaylistItem.Builder().file(file).image(image).title(title).mediaId(mediaId).build()
