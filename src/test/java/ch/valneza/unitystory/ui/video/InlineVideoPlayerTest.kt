package ch.valneza.unitystory.ui.video

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.startup.AppInitializer
import ch.valneza.disco.MainActivityRule
import ch.valneza.disco.misc.appintializers.jetpackappstartup.FirebaseInitializer
import ch.valneza.disco.ui.screens.MainActivity
import ch.valneza.disco.ui.screens.story.StoryDetailsFragment
import ch.valneza.unity.domain.usecases.video.VideoPortalUseCase
import ch.valneza.unity.sdk.model.data.MediaElement
import ch.valneza.unitystory.R
import ch.valneza.unitystory.domain.model.DomainArticleElement
import ch.valneza.unitystory.ui.UnityWebView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.longtailvideo.jwplayer.JWPlayerView
import com.longtailvideo.jwplayer.core.PlayerState
import com.longtailvideo.jwplayer.media.ads.Advertising
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A story's inline video from the start: MainActivity opens story 1101 from the content stand-in;
 * the page reports the video's slot, the story's overlay factory puts the inline player there, a
 * tap sets the JW player up with the video and its preroll, and the player's licence check refuses.
 */
@RunWith(RobolectricTestRunner::class)
class InlineVideoPlayerTest {
    @get:Rule
    val screen = MainActivityRule()
    private var configBefore: Map<String, Any>? = null

    @After
    fun tearDown() {
        configBefore?.let { FirebaseRemoteConfig.getInstance().setDefaultsAsync(it) }
    }

    private fun start(): MainActivity {
        AppInitializer.getInstance(RuntimeEnvironment.getApplication()).initializeComponent(FirebaseInitializer::class.java)
        return Robolectric.buildActivity(MainActivity::class.java).also { screen.controller = it }.setup().get()
    }

    /** A story's inline player for [element], on its own in a started MainActivity. */
    private fun addPlayer(element: MediaElement): InlineVideoPlayerView {
        val activity = start()
        val graph = activity.activityComponent
        return InlineVideoPlayerView(
            context = activity,
            element = element,
            articleElement = DomainArticleElement(type = "videocms"),
            lifecycleOwner = activity,
            categoryName = "news",
            trackingManager = graph.provideUnityTrackingManager(),
            unityBrivetroManager = graph.provideUnityBrivetroManager(),
            unityTargetConfig = graph.provideUnityTargetConfig(),
            storyId = "1001",
            videoPortalUseCase = VideoPortalUseCase(graph.provideUnityFBConfigValuesProvider())
        ).also { activity.findViewById<FrameLayout>(android.R.id.content)!!.addView(it) }
    }

    @Test
    fun aStoryWithAVideoReachesThePlayerAndItsLicenceCheck() {
        val activity = start()
        // The config server's preroll rule (Remote Config ad_config), with the app's other values.
        val config = FirebaseRemoteConfig.getInstance()
        val preroll = "http://127.0.0.1:8765/ads/preroll.xml"
        configBefore = config.getKeysByPrefix("").associateWith<String, Any> { config.getString(it) }
        config.setDefaultsAsync(configBefore!! + ("ad_config" to """{"preroll-ad_rule-value": "$preroll"}"""))
        screen.idle()
        activity.topNavigatorController.openStoryDetails("1101")
        screen.idle()
        val fragment = activity.topNavigatorController.currentScreen!!.fragment as StoryDetailsFragment
        val webView = fragment.requireView().findViewById<UnityWebView>(R.id.webView)!!
        screen.idleUntil { shadowOf(webView).lastLoadDataWithBaseURL != null }
        assertTrue(shadowOf(webView).lastLoadDataWithBaseURL.data.contains("<div id=\"video-v1101\">"))

        // The page reports the video's slot as it scrolls into view; a tap starts the video.
        fragment.storyJSObject!!.onScrolledIntoView("video-v1101", "120")
        screen.idle()
        val view = fragment.requireView().findViewWithTag<InlineVideoPlayerView>("video-v1101")!!
        view.performClick()
        val player = view.findViewById<FrameLayout>(R.id.usivpPlayerPanel)!!.getChildAt(3) as JWPlayerView
        assertEquals("http://127.0.0.1:8765/video/v1101.m3u8", player.config.playlist.single().file)
        assertEquals(preroll, (player.config.advertising as Advertising).schedule.single().tag)
        screen.idle()

        // Refused; the one retry with the progressive file, without ads, is refused too.
        assertEquals("http://127.0.0.1:8765/video/v1101.mp4", player.config.playlist.single().file)
        assertNull(player.config.advertising)
        assertEquals(PlayerState.IDLE, player.state)
        assertEquals(View.GONE, view.findViewById<View>(R.id.usivpThumbnailImageView)!!.visibility)
        val shown = (0 until player.childCount).map { player.getChildAt(it) }
            .filterIsInstance<TextView>().single { it.visibility == View.VISIBLE }
        assertEquals("License error", shown.text.toString())
        // the ad buttons were registered as friendly obstructions when the handlers attached
        assertTrue(player.jwFriendlyAdObstructions.contains(view.findViewById(R.id.usivapAdButtonsPanel)))
    }

    @Test
    fun videoWithoutAPlayableStreamIsNotSetUp() {
        val view = addPlayer(MediaElement(title = "Video", video_id = "v2"))
        view.performClick()
        screen.idle()

        val player = view.findViewById<FrameLayout>(R.id.usivpPlayerPanel)!!.getChildAt(3) as JWPlayerView
        assertEquals(null, player.config)
        assertEquals(PlayerState.IDLE, player.state)
    }

    @Test
    fun videoWithAnEmptyChannelListOpensInline() {
        val view = addPlayer(MediaElement(title = "Video", video_id = "v3", channel_list = emptyList()))
        view.performClick()
        screen.idle()

        assertTrue(view.findViewById<FrameLayout>(R.id.usivpPlayerPanel)!!.getChildAt(3) is JWPlayerView)
        assertEquals(View.GONE, view.findViewById<View>(R.id.usivpThumbnailImageView)!!.visibility)
    }
}
