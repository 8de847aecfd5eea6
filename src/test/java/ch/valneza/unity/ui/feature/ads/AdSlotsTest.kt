package ch.valneza.unity.ui.feature.ads

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import app.feed.adapter.delegates.AdArticleDelegate
import ch.valneza.disco.R
import ch.valneza.disco.ui.screens.MainActivity
import ch.valneza.unity.sdk.model.domain.ArticleTeaser
import ch.valneza.unity.ui.feature.ads.data.AdState
import ch.valneza.unity.ui.feature.ads.data.AdType
import ch.valneza.unity.ui.feature.articles.viewholders.AdViewHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Ad slots of feeds and stories from the start: MainActivity, through the real application and its
 * graph, makes the slots as the feed's ad delegate and the story's overlay factory do. With no ad
 * service each slot ends on its no-fill path; a user the paywall marks ad-free (its tracking
 * answer, kept by PaywallUtils) gets no slot and no request.
 */
@RunWith(RobolectricTestRunner::class)
class AdSlotsTest {
    private val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    private val activity = controller.get()
    private val parent = FrameLayout(activity)
    private val graph = activity.activityComponent
    private val events = mutableListOf<String>()
    private val listener = object : UnityAdListener() {
        override fun onAdFailedToLoad() { events += "failed" }
        override fun onDisplayAd() { events += "display" }
        override fun onHideAd() { events += "hide" }
    }

    init {
        idle()
        // the ad-free status follows the user's status, as the feed screen sets it up
        graph.provideDiscoAdFreeController()
    }

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun feedSlot() =
        (AdArticleDelegate(activity, listener, AdStateManager()).onCreateViewHolder(parent) as AdViewHolder).also {
            // The activity's ad sizes are loaded once: the saved (here the built-in) sizes at once,
            // then the ad-size endpoint's answer replaces them on a background thread. Let that
            // refresh end before the slot reads the sizes.
            ViewModelProvider(activity, it.unityAdView.viewModelFactory)[AdSizesViewModel::class.java]
            Thread.sleep(500)
        }

    private fun storySlot() = UnityWaterfallAdView(activity, graph.provideAdStatusController()).also {
        // on screen, as the story's overlays are
        activity.findViewById<FrameLayout>(android.R.id.content)!!.addView(it)
        it.adListener = listener
        it.onBind(
            listOf(AdType.DfpAd("inside-full-top/story"), AdType.BbwAd("inside-full-top/story"), AdType.MelsadexAd("inside-full-top/story")),
            isSeen = false,
            correlator = "c1"
        )
    }

    @Test
    fun feedSlotRequestsAnAdAndHidesOnNoFill() {
        val slot = feedSlot()
        slot.onBind(ArticleTeaser(id = "inside-full-pos1/home", transformTime = 1L))
        // the slot is hidden while the request runs; the no-fill answer reports the failure
        assertEquals(listOf("hide"), events)
        idle()

        assertEquals(listOf("hide", "failed", "hide"), events)
        assertEquals(View.GONE, slot.araiAdContainerCardView.visibility)
        assertEquals("ad_hidden", slot.unityAdView.contentDescription)
        assertEquals(false, slot.unityAdView.adViewModel.isAdLoading)

        // a rebind with the same call time keeps the slot as it is and requests nothing
        slot.onBind(ArticleTeaser(id = "inside-full-pos1/home", transformTime = 1L))
        idle()
        assertEquals(3, events.size)
    }

    @Test
    fun storySlotTriesEachNetworkOnceSeenAndEndsHidden() {
        val slot = storySlot()
        idle()
        // nothing is loaded before the visible area reaches the slot
        assertEquals(AdState.None, slot.adState)

        slot.checkAdsPositionAndLoad(scrollBottomY = 0)
        idle()

        assertEquals(AdState.Failed, slot.adState)
        assertEquals(View.GONE, slot.visibility)
        assertEquals(0, slot.childCount)
        // one failure for the whole waterfall, after every network had no ad
        assertEquals(1, events.count { it == "failed" })
    }

    @Test
    fun adFreeUserGetsNoSlotAndNoRequest() {
        graph.providePaywallUtils().setIsAdFreeSubscription(true)
        val feed = feedSlot()
        feed.onBind(ArticleTeaser(id = "inside-full-pos1/home", transformTime = 1L))
        val story = storySlot()
        story.checkAdsPositionAndLoad(scrollBottomY = 0)
        idle()

        assertEquals(View.GONE, feed.araiAdContainerCardView.visibility)
        assertEquals(View.GONE, story.visibility)
        assertEquals(0, story.childCount)
        assertTrue(events.none { it == "failed" || it == "display" })
        assertEquals(false, feed.unityAdView.adViewModel.isAdLoading)
    }
}
