/*
 * Builds the Android views that replace placeholder elements inside a story and keeps track of the
 * video players and waterfall ad views it creates. createView reads the current article data from
 * the story view model, picks a branch by the element id's exact value or prefix, and returns a
 * configured view, or null when the data or the id does not match. Video players and ad views go
 * into internal lists, which onBackPressed, onScroll and onDestroy later walk through. Only views
 * made by createView take part in those calls, so the host must route its back presses, scroll
 * positions and destruction through this factory.
 */
package ch.valneza.unitystory.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.lifecycle.LifecycleOwner

import ch.valneza.unity.domain.usecases.analytics.UnityTrackingManager
import ch.valneza.unity.domain.usecases.tda.UnityBrivetroManager
import ch.valneza.unity.domain.usecases.video.VideoPortalUseCase
import ch.valneza.unity.sdk.model.data.UnityArticle
import ch.valneza.unity.ui.base.config.UnityTargetConfig
import ch.valneza.unity.ui.base.config.UnityTenantsGroup
import ch.valneza.unity.ui.base.domain.AdStatusController
import ch.valneza.unity.ui.feature.ads.UnityWaterfallAdView
import ch.valneza.unity.ui.feature.ads.data.AdType
import ch.valneza.unitysdk.data.local.UnityPreferenceUtils
import ch.valneza.unitystory.di.UnityStoryComponent
import ch.valneza.unitystory.domain.targetcomponents.StoryTargetSpecificAPI
import ch.valneza.unitystory.misc.events.UnityArticleCommunityEventsHandler
import ch.valneza.unitystory.misc.events.UnityArticleEventsHandler
import ch.valneza.unitystory.misc.extensions.getElementByVideoId
import ch.valneza.unitystory.misc.util.StorySlideshowUtils
import ch.valneza.unitystory.ui.actionbar.InlineActionBarView
import ch.valneza.unitystory.ui.rating.ContentRatingContainerView
import ch.valneza.unitystory.ui.slideshow.SlideshowInArticleView
import ch.valneza.unitystory.ui.storyfooter.StoryFooterView
import ch.valneza.unitystory.ui.video.InlineVideoPlayerView
import ch.valneza.unitystory.ui.viewmodel.ContentRatingViewModel
import ch.valneza.unitystory.ui.viewmodel.UnityStoryViewModel

/**
 * The constructor dependencies are handed on to the views created here. The nullable preference
 * utils and destination listener reach each video player unchanged.
 */
class OverlayViewFactory(
    private val viewLifecycleOwner: LifecycleOwner,
    private val context: Context,
    private val eventHandler: UnityArticleEventsHandler,
    private val unityArticleCommunityEventsHandler: UnityArticleCommunityEventsHandler,
    private val unityTargetConfig: UnityTargetConfig,
    private val trackingManager: UnityTrackingManager,
    private val unityBrivetroManager: UnityBrivetroManager,
    private val videoPortalUseCase: VideoPortalUseCase?,
    private var unityPreferenceUtils: UnityPreferenceUtils? = null,
    private var adStatusController: AdStatusController,
    private var unityStoryComponent: UnityStoryComponent,
    private var addDestinationListener: ((() -> Unit) -> Unit)? = null,
    private var storyTargetSpecificActions: StoryTargetSpecificAPI
) {

    /**
     * These are substrings that are searched for inside ad unit ids. Which one counts depends on
     * the tenant group.
     */
    companion object {
        const val WATERFALL_AD_UNIT_DISCO = "inside-full-top"
        const val WATERFALL_AD_UNIT_PROM = "inside-full-content-pos1"
    }

    /**
     * The utility is created only when the first slideshow element is built.
     */
    private val storySlideshowUtils: StorySlideshowUtils by lazy { StorySlideshowUtils() }

    /**
     * Ad views are kept so that onScroll can trigger their loading and onDestroy can reset them.
     */
    private val adsElements = arrayListOf<UnityWaterfallAdView>()

    /**
     * Video players are kept so that onBackPressed and onDestroy can reach them.
     */
    private val videoViews: ArrayList<InlineVideoPlayerView> = arrayListOf()

    /**
     * A fresh params object is returned on each call because every child gets its own. The child
     * fills the width and wraps its content height.
     */
    private fun getNewViewLayoutParams(): FrameLayout.LayoutParams {
        return FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
    }


    /**
     * For a PROMETHEUS tenant, an id containing "inside-full-content-pos1" returns true. Any other
     * tenant only checks for "inside-full-top", so the same id would return false there.
     */
    private fun isWaterfallAdUnitId(adUnitId: String): Boolean {
        return if (unityTargetConfig.unityTenantsGroup == UnityTenantsGroup.PROMETHEUS) {
            adUnitId.contains(WATERFALL_AD_UNIT_PROM)
        } else {
            adUnitId.contains(WATERFALL_AD_UNIT_DISCO)
        }
    }

    /**
     * Parses the index that follows the first "-" of the element id.
     * Ids without a "-" fall back to "1".
     */
    private fun parseIdFromElementId(elementId: String): Int {
        // For example, "adview-3" yields 3. A non-numeric suffix such as "adview-x" makes toInt
        // throw NumberFormatException, which propagates out of createView.
        val id = elementId.substringAfter("-", "1")
        return id.toInt()
    }

    /**
     * Ids that match no branch leave newView null, so the caller gets null for them.
     */
    fun createView(
        elementId: String,
        unityStoryViewModel: UnityStoryViewModel,
        contentRatingViewModel: ContentRatingViewModel,
        footerView: ViewGroup? = null
    ): View? {
        // With no loaded article, nothing can be built and the method returns null at once.
        val unityArticle =
            unityStoryViewModel.articleData.value?.data?.unityArticle ?: return null

        // The element list may be null. The ad branch checks for that, while the slideshow and
        // newsletter branches rely on safe calls.
        val elements =
            unityStoryViewModel.articleData.value?.data?.elements
        var newView: View? = null
        var shareUrl: String? = null

        when {
            // The rating panel takes its tracking metadata from storyTrackModel. isNow falls back
            // to false when there is no track model.
            elementId == "rating-panel" -> {
                newView = ContentRatingContainerView(context).apply {
                    viewModel = contentRatingViewModel
                }.also {
                    it.setMetaData(
                        metaDataId = unityArticle.id,
                        article = unityArticle,
                        positionPage = contentRatingViewModel.storyTrackModel?.storyPositionPage,
                        isNow = contentRatingViewModel.storyTrackModel?.isNow ?: false,
                        channelUnity = contentRatingViewModel.storyTrackModel?.channelUnity,
                    )
                }
            }
            elementId == "topActionBar" -> {
                newView = InlineActionBarView(context).apply {
                    setStory(unityArticle, viewLifecycleOwner)
                    setEventHandler(this@OverlayViewFactory.unityArticleCommunityEventsHandler)

                }.also {
                 // PROMETHEUS tenants get the action bar without its like button.
                 if (unityTargetConfig.unityTenantsGroup == UnityTenantsGroup.PROMETHEUS){
                     it.hideLikeButton()
                 }

                }
            }
            elementId.startsWith("video-") -> {
                // The video id is everything after the first dash, so "video-ab-7" gives "ab-7".
                val videoId = elementId.substringAfter("-", "")

                // When the article has no video with this id, createView returns null.
                val video = unityArticle.getVideoById(videoId) ?: return null
                // The tracking flags are written onto the article's own video object before the
                // player is built.
                video.apply {
                    isNow = contentRatingViewModel.storyTrackModel?.isNow ?: false
                    channelUnity = contentRatingViewModel.storyTrackModel?.channelUnity
                }.also { video ->
                    val videoElement = unityArticle.getElementByVideoId(videoId) ?: return null
                    // Video ads need both the article's ads flag and the controller not asking for
                    // ads to be hidden.
                    val areVideoAdsEnable =
                        unityArticle.isAdsEnabled && !adStatusController.isAdsShouldBeHidden()
                    val trackingPageName =
                        unityArticle.content?.meta?.mainCategoryFullUrlPath

                    InlineVideoPlayerView(
                        context = context,
                        element = video,
                        articleElement = videoElement,
                        showAds = areVideoAdsEnable,
                        lifecycleOwner = viewLifecycleOwner,
                        categoryName = trackingPageName,
                        trackingManager = trackingManager,
                        unityBrivetroManager = unityBrivetroManager,
                        unityTargetConfig = unityTargetConfig,
                        storyId = unityArticle.id,
                        videoPortalUseCase = videoPortalUseCase,
                        unityPreferenceUtils = unityPreferenceUtils,
                        addDestinationListener = addDestinationListener
                    ).also {
                        it.setTrackingData(unityArticle, video)
                        it.setEventHandler(eventHandler)
                    }.also {
                        // The player is registered for back-press and destroy handling.
                        videoViews.add(it)

                    }.also {
                        newView = it
                    }



                }


            }
            elementId == "storyFooter" -> {
                // A vertical container stacks the caller's footer, if one is given, above a newly
                // created StoryFooterView.
                newView = LinearLayout(context).apply {
                    layoutParams = getNewViewLayoutParams()
                    orientation = LinearLayout.VERTICAL
                    footerView?.let { footer ->
                        // detach the footer from a previous parent before reusing it
                        (footer.parent as? ViewGroup)?.removeView(footer)
                        addView(footer, getNewViewLayoutParams())
                    }
                    addView(StoryFooterView(context, eventHandler), getNewViewLayoutParams())
                }
            }
            elementId.startsWith("adview-") -> {
                // The parsed number is a position in the article's element list, not an ad id.
                val adUnitPos = parseIdFromElementId(elementId)
                shareUrl = unityStoryViewModel.articleData.value?.data?.shareUrl

                // With 4 elements, "adview-4" or a null list gives a null ad unit id, so no ad
                // view is made.
                val adUnitId = if (elements == null || adUnitPos < 0 || adUnitPos >= elements.size) {
                    null
                } else {
                    elements[adUnitPos].adUnitId
                }

                // A null or empty ad unit id leaves newView null.
                if (!adUnitId.isNullOrEmpty()) {
                    newView = UnityWaterfallAdView(
                        context = context,
                        adStatusController = adStatusController
                    ).also {
                        adsElements.add(it)
                    }.also {
                        it.onBind(
                            adsModels = if (isWaterfallAdUnitId(adUnitId)) {
                                listOf(
                                    AdType.DfpAd(
                                        adUnitId = adUnitId,
                                        unityArticle = unityArticle,
                                        shareUrl = shareUrl
                                    ),
                                    AdType.BbwAd(adUnitId = adUnitId),
                                    AdType.MelsadexAd(adUnitId = adUnitId, shareUrl = shareUrl)
                                )

                            } else {
                                listOf(
                                    AdType.DfpAd(
                                        adUnitId = adUnitId,
                                        unityArticle = unityArticle,
                                        shareUrl = shareUrl
                                    ),
                                )
                            },
                            isSeen = false,
                            correlator = unityStoryViewModel.correlator
                        )
                    }
                }
            }
            elementId.startsWith("slideshow-") -> {
                // Unlike the ad branch, an index outside the element list makes get throw
                // IndexOutOfBoundsException.
                val index = parseIdFromElementId(elementId)
                val slideshowElement = elements?.get(index)
                val images = storySlideshowUtils.getSlideshowImages(slideshowElement)
                // Each image is tagged with the slideshow's element id so it can be traced back to
                // this slideshow.
                images?.forEach { image ->
                    image?.apply {
                        parentSlideshowElementId = elementId
                    }
                }
                // No images means no view. Null images are dropped before being passed to the
                // slideshow.
                val view: SlideshowInArticleView? = images?.let { slides ->
                    SlideshowInArticleView(
                        id = elementId,
                        context = context,
                        images = slides.filterNotNull(),
                        story = unityArticle,
                        eventHandler = eventHandler,
                        unityStoryComponent = unityStoryComponent
                    )
                }

                // The slideshow's next-page URL is stored in shareUrl and handed to the view
                // model. That call happens even when the view is null.
                shareUrl = slideshowElement?.slideshow?.nextpage


                unityStoryViewModel.loadSlideShowNextPageIfAvailable(elementId, shareUrl)

                newView = view
            }
            elementId.startsWith("newsletter-") -> {
                val index = parseIdFromElementId(elementId)
                // A null element list gives a null element, and the else branch then returns
                // newView, which is still null here.
                val element = elements?.get(index)?:null
                return if(element!=null){
                  // This branch returns directly and does not reach the final return.
                  storyTargetSpecificActions.getNewsletterView(element)
                }else {
                    newView
                }
            }
        }

        return newView
    }

    /**
     * The first player that consumes the back press stops the loop, and true tells the caller it
     * was handled. False means no player took it.
     */
    fun onBackPressed(): Boolean {
        videoViews.forEach {
            if (it.onBackPressed()) return true
        }
        return false
    }

    /**
     * Ads are reset first and video players destroyed afterwards. The lists themselves are left as
     * they are.
     */
    fun onDestroy() {
        adsElements.forEach {
            it.reset()
        }

        videoViews.forEach {
            it.onDestroy()
        }
    }

    /**
     * Each ad view receives the bottom Y of the visible scroll area and decides from it whether to
     * load.
     */
    fun onScroll(scrollBottomY: Int) {
        adsElements.forEach { it.checkAdsPositionAndLoad(scrollBottomY) }
    }
}
