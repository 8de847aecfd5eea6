package ch.valneza.unitystory.ui.video

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import ch.valneza.disco.ui.screens.MainActivity
import ch.valneza.unity.domain.usecases.video.VideoPortalUseCase
import ch.valneza.unity.sdk.model.data.MediaElement
import ch.valneza.unitystory.R
import ch.valneza.unitystory.domain.model.DomainArticleElement
import com.longtailvideo.jwplayer.JWPlayerView
import com.longtailvideo.jwplayer.core.PlayerState
import com.longtailvideo.jwplayer.events.SetupErrorEvent
import com.longtailvideo.jwplayer.events.listeners.VideoPlayerEvents
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A story's inline video from the start: MainActivity, through the real application and its graph,
 * builds the player view as the story's overlay factory does; a tap puts
 * the JW player into the player panel and sets it up with the element's stream; the player's
 * licence check refuses the setup, so the player shows the licence error and stays idle.
 */
@RunWith(RobolectricTestRunner::class)
class InlineVideoPlayerTest {
    private val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    private val activity = controller.get()
    private val graph = activity.activityComponent
    private val stream = "http://127.0.0.1:8765/video/1001.m3u8"

    private fun videoView(media: MediaElement) = InlineVideoPlayerView(
        context = activity,
        element = media,
        articleElement = DomainArticleElement(type = "video"),
        showAds = true,
        lifecycleOwner = activity,
        categoryName = "news",
        trackingManager = graph.provideUnityTrackingManager(),
        unityBrivetroManager = graph.provideUnityBrivetroManager(),
        unityTargetConfig = graph.provideUnityTargetConfig(),
        storyId = "1001",
        videoPortalUseCase = VideoPortalUseCase(graph.provideUnityFBConfigValuesProvider())
    ).also { activity.findViewById<FrameLayout>(android.R.id.content)!!.addView(it) }

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
    }

    @Test
    fun tappedStoryVideoReachesThePlayerAndItsLicenceCheckRefusesIt() {
        val view = videoView(MediaElement(url_adaptive = stream, title = "Video", video_id = "v1", duration = 90))
        val panel = view.findViewById<FrameLayout>(R.id.usivpPlayerPanel)!!
        assertEquals(4, panel.childCount)

        view.performClick()
        val player = panel.getChildAt(3) as JWPlayerView
        val errors = mutableListOf<SetupErrorEvent>()
        player.addOnSetupErrorListener(VideoPlayerEvents.OnSetupErrorListener { errors += it })
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(stream, player.config.playlist.single().file)
        assertEquals(View.GONE, view.findViewById<View>(R.id.usivpThumbnailImageView)!!.visibility)
        assertEquals(listOf("License error"), errors.map { it.message })
        assertEquals(PlayerState.IDLE, player.state)
        val shown = (0 until player.childCount).map { player.getChildAt(it) }
            .filterIsInstance<TextView>().single { it.visibility == View.VISIBLE }
        assertEquals("License error", shown.text.toString())

        // a second tap does not make a second player
        view.performClick()
        assertEquals(5, panel.childCount)
    }

    @Test
    fun videoWithoutAPlayableStreamIsNotSetUp() {
        val view = videoView(MediaElement(title = "Video", video_id = "v2"))
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val player = view.findViewById<FrameLayout>(R.id.usivpPlayerPanel)!!.getChildAt(3) as JWPlayerView
        assertEquals(null, player.config)
        assertTrue(player.state == PlayerState.IDLE)
    }
}
