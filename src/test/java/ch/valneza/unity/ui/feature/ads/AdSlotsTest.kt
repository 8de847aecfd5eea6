package ch.valneza.unity.ui.feature.ads

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.AppInitializer
import ch.valneza.disco.MainActivityRule
import ch.valneza.disco.model.domain.DomainCategoryItem
import ch.valneza.disco.R
import ch.valneza.disco.misc.appintializers.jetpackappstartup.FirebaseInitializer
import ch.valneza.disco.ui.screens.MainActivity
import ch.valneza.disco.ui.screens.feeds.FeedsFragment
import ch.valneza.disco.ui.screens.main.MainFragment
import ch.valneza.disco.ui.screens.story.StoryDetailsFragment
import ch.valneza.unity.ui.feature.ads.data.AdState
import ch.valneza.unity.ui.feature.articles.viewholders.AdViewHolder
import ch.valneza.unity.ui.feature.articles.viewholders.UnityNativeAdViewHolder
import ch.valneza.unitystory.ui.StoryDetailsJSObject
import ch.valneza.unitystory.ui.UnityWebView
import com.google.android.gms.ads.AdService
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Ad slots of feeds and stories from the start: MainActivity opens the Sport feed, whose first page
 * the content stand-in serves with an ad teaser (a crass slot: a native ad) among the feed's own
 * banner slots, and story 2101, whose elements hold an ad (the page reports its slot, adview-2, as
 * the story page's script does). With no ad service each slot requests its unit and ends hidden on
 * no fill. A user the paywall marks ad-free gets no banner request and sees no slot; crass slots
 * stay for ad-free users while the ad config does not say otherwise (CRASS_for_adfree_users).
 */
@RunWith(RobolectricTestRunner::class)
class AdSlotsTest {
    @get:Rule
    val screen = MainActivityRule(10)
    private val requestsBefore = AdService.requests().size

    private fun newRequests() = AdService.requests().drop(requestsBefore)

    private fun start(adFree: Boolean = false): MainActivity {
        // App Startup's provider sets the Remote Config defaults (the ad config) on a device; the
        // app's own defaults, as a new process has them
        AppInitializer.getInstance(RuntimeEnvironment.getApplication()).initializeComponent(FirebaseInitializer::class.java)
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.remote_config_defaults)
        val activity = Robolectric.buildActivity(MainActivity::class.java).also { screen.controller = it }.setup().get()
        // the flag the paywall's ad-free answer sets
        if (adFree) activity.activityComponent.providePaywallUtils().setIsAdFreeSubscription(true)
        screen.idle()
        return activity
    }

    /** The ad slots of the Sport feed (native, banner, banner), once each has taken its path. */
    private fun MainActivity.openSportFeedSlots(): List<RecyclerView.ViewHolder> {
        val main = supportFragmentManager.findFragmentById(R.id.amMainContentContainer) as MainFragment
        screen.idleUntil { main.binding!!.fmToolbarView.tabs.tabCount > 0 }
        main.binding!!.fmToolbarView.tabs.getTabAt(2)!!.select()
        screen.idleUntil { (main.mainNavigatorController.currentScreen?.fragment?.arguments?.getSerializable("feed_url") as? DomainCategoryItem)?.name == "Sport" }
        val feeds = main.mainNavigatorController.currentScreen!!.fragment as FeedsFragment
        val slots = {
            feeds.feedAdapter.differ.currentList.indices.mapNotNull {
                feeds.binding!!.ffRecyclerView.findViewHolderForAdapterPosition(it)
                    ?.takeIf { slot -> slot is AdViewHolder || slot is UnityNativeAdViewHolder }
            }
        }
        screen.idleUntil { slots().size == 3 }
        return slots()
    }

    /** Story 2101 on top; its page reports the ad slot at the top of the visible area. */
    private fun MainActivity.openStorySlot(): UnityWaterfallAdView {
        topNavigatorController.openStoryDetails("2101")
        screen.idle()
        val story = topNavigatorController.currentScreen!!.fragment as StoryDetailsFragment
        val webView = { story.view?.findViewById<UnityWebView>(ch.valneza.unitystory.R.id.webView) }
        screen.idleUntil { webView()?.let { shadowOf(it).lastLoadDataWithBaseURL } != null }
        assertTrue(shadowOf(webView()!!).lastLoadDataWithBaseURL.data.contains("id=\"adview-2\""))
        (shadowOf(webView()!!).getJavascriptInterface("storyDetails") as StoryDetailsJSObject).onScrolledIntoView("adview-2", "0")
        screen.idle()
        return (webView()!!.parent as ViewGroup).findViewWithTag("adview-2")
    }

    private fun RecyclerView.ViewHolder.adView(): View =
        (this as? AdViewHolder)?.araiAdContainerCardView ?: itemView.findViewById<View>(ch.valneza.unity.ui.R.id.adViewContainer)!!

    @Test
    fun feedSlotsRequestTheirUnitsAndHideOnNoFill() {
        val slots = start().openSportFeedSlots()

        // the served teaser's crass slot, the wideboard after two articles, the end slot
        assertEquals(
            setOf("/disco/app/paid-inside-full-pos1/sport", "/disco/app/inside-full-top/sport", "/disco/app/inside-full-pos1/sport"),
            newRequests().filter { it.endsWith("/sport") }.toSet()
        )
        slots.forEach { assertEquals(View.GONE, it.adView().visibility) }
        // a rebind of the same items (same transform time, same correlator) requests nothing
        val count = AdService.requests().size
        @Suppress("UNCHECKED_CAST")
        slots.forEach { (it.bindingAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).onBindViewHolder(it, it.bindingAdapterPosition) }
        screen.idle()
        assertEquals(count, AdService.requests().size)
    }

    @Test
    fun eachBannerSlotResizesItsOwnRow() {
        // the wideboard after two articles and the end slot, both bound
        val banners = start().openSportFeedSlots().filterIsInstance<AdViewHolder>()
        assertEquals(2, banners.size)

        // the earlier slot's ad is shown, as on a fill; then the later one's is hidden
        banners[0].unityAdView.adListener!!.onDisplayAd()
        banners[1].unityAdView.hideAd()
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, banners[0].itemView.layoutParams.height)
        assertEquals(0, banners[1].itemView.layoutParams.height)
    }

    @Test
    fun storySlotTriesEachNetworkAndEndsHidden() {
        val slot = start().openStorySlot()

        assertEquals(listOf("/disco/app/inside-full-top/sport"), newRequests().filter { it.endsWith("/sport") })
        // the Ad Manager had no ad, then Blue Billywig and Melsadex (no config here) had none
        assertEquals(AdState.Failed, slot.adState)
        assertEquals(View.GONE, slot.visibility)
        assertEquals(0, slot.childCount)
    }

    @Test
    fun anAdFreeUserSeesNoSlotAndGetsNoBannerRequest() {
        val activity = start(adFree = true)
        activity.openSportFeedSlots().forEach { assertEquals(View.GONE, it.adView().visibility) }
        val storySlot = activity.openStorySlot()

        assertEquals(View.GONE, storySlot.visibility)
        assertEquals(0, storySlot.childCount)
        assertEquals(listOf("/disco/app/paid-inside-full-pos1/sport"), newRequests())
    }
}
