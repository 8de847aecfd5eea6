package ch.valneza.unitystory.ui.video

import android.app.Application
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import ch.valneza.unitystory.databinding.UnityStoryInlineVideoAdsButtonsBinding
import ch.valneza.unitystory.ui.video.handlers.AdHandler
import com.longtailvideo.jwplayer.JWPlayerView
import com.longtailvideo.jwplayer.core.PlayerState
import com.longtailvideo.jwplayer.events.AdCompleteEvent
import com.longtailvideo.jwplayer.events.AdPlayEvent
import com.longtailvideo.jwplayer.events.AdRequestEvent
import com.longtailvideo.jwplayer.media.ads.AdPosition
import com.longtailvideo.jwplayer.media.ads.AdSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The inline player's ad handler on a player view, as InlineVideoPlayerView joins it through
 * VideoViewLifecycleObserver.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VideoPlayerTest {

    private lateinit var player: JWPlayerView
    private lateinit var buttons: UnityStoryInlineVideoAdsButtonsBinding
    private lateinit var lifecycle: LifecycleRegistry
    // Held here: the registry keeps its owner only weakly.
    private val owner = object : LifecycleOwner {
        override fun getLifecycle(): Lifecycle = this@VideoPlayerTest.lifecycle
    }

    @Before
    fun setUp() {
        val context = RuntimeEnvironment.getApplication()
        player = JWPlayerView(context, null as AttributeSet?)
        buttons = UnityStoryInlineVideoAdsButtonsBinding.inflate(LayoutInflater.from(context))
        lifecycle = LifecycleRegistry.createUnsafe(owner)
    }

    private fun webView() = (0 until player.childCount).map { player.getChildAt(it) }.filterIsInstance<WebView>().first()

    @Test
    fun adThatDoesNotStartIsSkippedAndClosingAnAdRestoresSound() {
        val adHandler = AdHandler(buttons.root, null)
        lifecycle.addObserver(VideoViewLifecycleObserver(player, listOf(adHandler)))
        lifecycle.currentState = Lifecycle.State.RESUMED
        val looper = shadowOf(Looper.getMainLooper())

        // an ad that starts playing cancels the skip timeout
        adHandler.onAdRequest(AdRequestEvent(AdPosition.PRE, AdSource.IMA, "", "tag"))
        adHandler.onAdPlay(AdPlayEvent("video", PlayerState.PLAYING, PlayerState.BUFFERING, "tag"))
        looper.idleFor(Duration.ofSeconds(6))
        assertNull(shadowOf(webView()).lastLoadedUrl)
        assertEquals(View.VISIBLE, buttons.root.visibility)

        // the mute button mutes the player; closing the ad hides the buttons and unmutes it
        buttons.usivpAdMute.performClick()
        assertTrue(player.mute)
        adHandler.onAdComplete(AdCompleteEvent(AdSource.IMA, "tag", "video"))
        assertEquals(View.GONE, buttons.root.visibility)
        assertEquals(false, player.mute)

        // an ad that has not started after five seconds is skipped through the web player
        adHandler.onAdRequest(AdRequestEvent(AdPosition.PRE, AdSource.IMA, "", "tag"))
        looper.idleFor(Duration.ofSeconds(4))
        assertNull(shadowOf(webView()).lastLoadedUrl)
        looper.idleFor(Duration.ofSeconds(2))
        assertEquals("javascript:(function(){jwplayer().skipAd();})()", shadowOf(webView()).lastLoadedUrl)

        // after destroy the handler is detached and the player released
        lifecycle.currentState = Lifecycle.State.DESTROYED
    }
}
