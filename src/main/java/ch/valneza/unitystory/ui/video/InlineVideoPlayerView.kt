/*
 * Shows an article's video inline. Until the user taps, it shows a thumbnail, a play button, the
 * duration and captions. After a tap it creates a JW Player view on demand and plays the media in
 * place. A tap either plays inline at once or asks the article event handler, which calls back
 * into handleVideo to decide. Once the player exists, a lifecycle observer drives playback-state,
 * ad, tracking and ratio handlers. An orientation listener, switched by resume, destroy and
 * fullscreen changes, sets the activity orientation. The host forwards back presses and teardown
 * through onBackPressed and onDestroy.
 */
package ch.valneza.unitystory.ui.video

import android.content.Context
import android.content.pm.ActivityInfo
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.OrientationEventListener
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

import ch.valneza.unity.domain.misc.utils.TimeUtils
import ch.valneza.unity.domain.usecases.analytics.UnityTrackingManager
import ch.valneza.unity.domain.usecases.tda.UnityBrivetroManager
import ch.valneza.unity.domain.usecases.video.VideoPortalUseCase
import ch.valneza.unity.sdk.model.data.MediaElement
import ch.valneza.unity.sdk.model.data.UnityArticle
import ch.valneza.unity.sdk.model.domain.VideoElement
import ch.valneza.unity.sdk.model.domain.tda.TDAOpenVideoTrackModel
import ch.valneza.unity.ui.base.config.UnityTargetConfig
import ch.valneza.unity.ui.base.config.isDiscoOr12App
import ch.valneza.unity.ui.base.misc.extensions.beGone
import ch.valneza.unity.ui.base.misc.extensions.beVisible
import ch.valneza.unity.ui.base.misc.extensions.convertDpToPixels
import ch.valneza.unity.ui.base.misc.extensions.setOrientation
import ch.valneza.unity.ui.misc.extensions.getActivity
import ch.valneza.unity.ui.misc.extensions.getScreenWidth
import ch.valneza.unity.ui.misc.extensions.isTablet
import ch.valneza.unity.ui.misc.extensions.loadImageWithPlaceholder
import ch.valneza.unitysdk.data.local.UnityPreferenceUtils
import ch.valneza.unitystory.R
import ch.valneza.unitystory.databinding.UnityStoryInlineVideoPlayerBinding
import ch.valneza.unitystory.domain.model.DomainArticleElement
import ch.valneza.unitystory.misc.events.UnityArticleEventsHandler
import ch.valneza.unitystory.misc.extensions.updateLeftPadding
import ch.valneza.unitystory.misc.extensions.updateRightPadding
import ch.valneza.unitystory.ui.video.extensions.getPlayerRatio
import ch.valneza.unitystory.ui.video.extensions.setupAndPlayVideo
import ch.valneza.unitystory.ui.video.handlers.AdHandler
import ch.valneza.unitystory.ui.video.handlers.PlaybackStateHandler
import ch.valneza.unitystory.ui.video.handlers.PlayerHandler
import ch.valneza.unitystory.ui.video.handlers.VideoTrackingHandler

import com.longtailvideo.jwplayer.JWPlayerView
import com.longtailvideo.jwplayer.events.AdPlayEvent
import com.longtailvideo.jwplayer.events.PlayEvent
import com.longtailvideo.jwplayer.events.listeners.AdvertisingEvents.OnAdPlayListener
import com.longtailvideo.jwplayer.events.listeners.VideoPlayerEvents.OnPlayListener

import java.lang.ref.WeakReference

/**
 * When showAds is false, setVideo sets show_ads to false on the passed element itself.
 * addDestinationListener, if given, receives a callback that pauses the player.
 */
class InlineVideoPlayerView(
    context: Context,
    val element: MediaElement,
    private val articleElement: DomainArticleElement,
    showAds: Boolean = true,
    private val lifecycleOwner: LifecycleOwner,
    private val categoryName: String?,
    trackingManager: UnityTrackingManager,
    private val unityBrivetroManager: UnityBrivetroManager,
    private val unityTargetConfig: UnityTargetConfig,
    private val storyId: String?,
    private val videoPortalUseCase: VideoPortalUseCase?,
    private var unityPreferenceUtils: UnityPreferenceUtils? = null,
    private var addDestinationListener: ((() -> Unit) -> Unit)? = null
) : ConstraintLayout(context) {

    private lateinit var binding: UnityStoryInlineVideoPlayerBinding
    /**
     * Stays null until the first inline play. The click listener also uses it as the "already
     * playing" flag.
     */
    private var jwPlayerView: GestureJWPlayerView? = null

    /**
     * Built up front so setTrackingData can fill it before or after the player exists.
     */
    private val trackingHandler =
        VideoTrackingHandler(trackingManager, unityBrivetroManager, unityTargetConfig)

    /**
     * Fires only while the activity's requested orientation is unspecified and the player is not
     * fullscreen. It then calls setOrientation and disables itself, so it acts once until resume
     * or leaving fullscreen enables it again.
     */
    private val orientationListener: OrientationEventListener =
        object : OrientationEventListener(context) {
            override fun onOrientationChanged(arg0: Int) {
                if (context.getActivity()?.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED &&
                    jwPlayerView?.fullscreen != true) {
                    context.getActivity()?.setOrientation()
                    disable()
                }
            }
        }

    /**
     * Registered only in addInlinePlayerView, so the lifecycle enables the listener only after a
     * player has been created.
     */
    private val orientationListenerLifecycle = object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun onResume() {
            orientationListener.enable()
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy() {
            orientationListener.disable()
        }
    }

    init {
        binding = UnityStoryInlineVideoPlayerBinding.inflate(LayoutInflater.from(context), this, true)
        setVideo(element, showAds)
        // Example: a tablet with density 2 and a screen width of 1600 px gives articleWidth 1240
        // and a padding of (1600 - 1240) / 2 = 180 px on each side. A screen narrower than the
        // article width clamps to 0.
        if (!unityTargetConfig.isDiscoOr12App() && articleElement.parentUnityArticle?.style?.isInfobox == true) {
            val margins = if (context.isTablet()) {
                val articleWidth = 620 * resources.displayMetrics.density
                maxOf(0f, (context.getScreenWidth() - articleWidth) / 2).toInt()
            } else {
                context.convertDpToPixels(10)
            }
            updateLeftPadding(margins)
            updateRightPadding(margins)
        }
    }

    private fun addInlinePlayerView() {
        // Makes repeated calls reuse the one player and never add observers or listeners twice.
        jwPlayerView?.let { return }
        val playerView = GestureJWPlayerView(context).apply { initGestureHandler() }
        jwPlayerView = playerView
        // Inserted at child index 3, so the panel must already hold at least three children. The
        // index sets its stacking order among them.
        binding.usivpPlayerPanel.addView(
            playerView,
            3,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        val adHandler = AdHandler(binding.usivapAdButtonsPanel.root, null)

        // The observer gets the handlers in this list order.
        lifecycleOwner.lifecycle.addObserver(
            VideoViewLifecycleObserver(
                playerView,
                listOf(
                    PlaybackStateHandler(),
                    adHandler,
                    trackingHandler,
                    PlayerRatioHandler()
                )
            )
        )
        lifecycleOwner.lifecycle.addObserver(orientationListenerLifecycle)

        // In fullscreen the listener is turned off so it does not change orientation. Leaving
        // fullscreen turns it back on.
        playerView.addOnFullscreenListener { event ->
            if (event.fullscreen) orientationListener.disable() else orientationListener.enable()
        }

        // The host can pause playback, for example when it navigates away.
        addDestinationListener?.invoke { playerView.pause() }
    }

    /**
     * Passed to playVideoById as the inline callback. Only true starts inline playback; false
     * leaves the thumbnail shown.
     */
    private fun handleVideo(isPlayVideoInPlayer: Boolean) {
        if (isPlayVideoInPlayer) {
            playInlineVideo()
        }
    }

    private fun onClick() {
        // Live items, or an explicit false from the use case, play inline. A null
        // videoPortalUseCase gives null rather than false, so it falls through to the event
        // handler.
        if (element.isNow || videoPortalUseCase?.isUseVideoPortalLinkInStoryDetails(element.metadataid) == false) {
            playInlineVideo()
            return
        }
        // Does nothing if no handler was set or if the weak reference has been cleared.
        eventHandler?.get()?.playVideoById(
            inlineCallback = ::handleVideo,
            videoId = this.element.metadataid,
            showAds = this.element.show_ads,
            categoryName = categoryName
        )
    }

    /**
     * Hides the placeholder views before the player is added. Every call also sends an open-video
     * tracking event.
     */
    private fun playInlineVideo() {
        binding.usivpThumbnailImageView.beGone()
        binding.usivpPlayButton.beGone()
        binding.usivpDurationTextView.beGone()
        addInlinePlayerView()
        jwPlayerView?.beVisible()
        jwPlayerView?.setupAndPlayVideo(
            VideoElement(mediaElement = element, storyId = storyId),
            targetConfig = unityTargetConfig,
            videoConfig = videoPortalUseCase?.getVideoConfig(),
            advertisingConfig = videoPortalUseCase?.getAdConfig(),
        )
        trackOpenVideo()
    }

    /**
     * Null or empty text hides the view. Otherwise only the text is set; visibility is left
     * unchanged.
     */
    private fun setTextOrHide(textView: TextView, newText: String?) {
        newText?.takeIf { it.isNotEmpty() }
            ?.let { textView.text = it }
            ?: textView.beGone()
    }

    /**
     * Disco-or-12 targets show the caption, caption title and credit views. Other targets show
     * only the duration.
     */
    private fun setVideo(element: MediaElement, showAds: Boolean = true) {
        if (!showAds)
            element.show_ads = false
        binding.usivpCaptionTitle.visibility = if (unityTargetConfig.isDiscoOr12App()) VISIBLE else GONE
        binding.usivpCaptionData.visibility = if (unityTargetConfig.isDiscoOr12App()) VISIBLE else GONE
        binding.usivpCaption.visibility = if (unityTargetConfig.isDiscoOr12App()) VISIBLE else GONE
        binding.usivpDurationTextView.visibility = if (!unityTargetConfig.isDiscoOr12App()) VISIBLE else GONE
        if (unityTargetConfig.isDiscoOr12App()) setTextOrHide(binding.usivpCaption, articleElement.caption?.text)
        if (unityTargetConfig.isDiscoOr12App()) {
            setTextOrHide(binding.usivpCaptionTitle, articleElement.captionTitle)
        } else {
            binding.usivpCaptionTitle.text = element.title
        }
        setTextOrHide(binding.usivpCaptionData, articleElement.credit)
        // Scales each dimension resource through the stored font-size preference. Sizes are set in
        // pixels. The step is skipped when no preferences were given.
        unityPreferenceUtils?.apply {
            binding.usivpCaption.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                getStoryCalculatedDetailsFontSize(resources.getDimensionPixelSize(R.dimen.unity_video_description_text_size)).toFloat())
            binding.usivpCaptionTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                getStoryCalculatedDetailsFontSize(resources.getDimensionPixelSize(R.dimen.unity_video_caption_text_size)).toFloat())
            binding.usivpCaptionData.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                getStoryCalculatedDetailsFontSize(resources.getDimensionPixelSize(R.dimen.unity_video_caption_data_text_size)).toFloat())
        }
        // The duration is widened to Long before formatting.
        binding.usivpDurationTextView.text = TimeUtils.Format.duration(element.duration.toLong())
        binding.usivpThumbnailImageView.loadImageWithPlaceholder(element.thumbnail)
        // Taps on the whole view start playback only before the player exists. After that they are
        // ignored here.
        setOnClickListener {
            if (jwPlayerView == null) onClick()
        }
    }

    /**
     * channelId comes from the first channel's legacyID. It is null when the list is null or
     * empty.
     */
    private fun trackOpenVideo() {
        unityBrivetroManager.trackOpenVideoEvent(
            TDAOpenVideoTrackModel(
                videoId = element.video_id,
                title = element.title,
                channelId = element.channel_list?.firstOrNull()?.legacyID?.toString()
            )
        )
    }

    /**
     * Returns true when it consumed the back press by leaving fullscreen, and false otherwise.
     */
    fun onBackPressed(): Boolean {
        jwPlayerView?.let {
            if (it.fullscreen) {
                it.setFullscreen(false, context.isTablet())
                return true
            }
        }
        return false
    }

    /**
     * Releases the player, if any, and stops orientation updates regardless of lifecycle state.
     */
    fun onDestroy() {
        jwPlayerView?.onDestroy()
        orientationListener.disable()
    }

    fun setEventHandler(handler: UnityArticleEventsHandler) {
        eventHandler = WeakReference(handler)
    }

    /**
     * A weak reference, so this view does not keep the handler alive.
     */
    private var eventHandler: WeakReference<UnityArticleEventsHandler>? = null

    /**
     * Handler that updates the player ratio when an ad or the video starts playing.
     */
    inner class PlayerRatioHandler : PlayerHandler, OnAdPlayListener, OnPlayListener {
        /**
         * Subscribes to both ad and content play events so the ratio switches between the two.
         */
        override fun attach(playerView: JWPlayerView?) {
            playerView?.addOnAdPlayListener(this)
            playerView?.addOnPlayListener(this)
        }

        /**
         * Removes itself from jwPlayerView, which is the view that addInlinePlayerView passes to
         * attach.
         */
        override fun detach() {
            jwPlayerView?.removeOnAdPlayListener(this)
            jwPlayerView?.removeOnPlayListener(this)
        }

        /**
         * Clones the root panel's constraints and rewrites only the player panel's dimension ratio
         * from getPlayerRatio. It then applies the set back, so other constraints stay as they
         * were.
         */
        private fun updateRatio(isAds: Boolean) {
            ConstraintSet()
                .apply {
                    clone(binding.usivpPlayerRootPanel)
                    getConstraint(R.id.usivpPlayerPanel)
                        .layout
                        .dimensionRatio = element.getPlayerRatio(context.isTablet(), isAds).toString()
                }
                .applyTo(binding.usivpPlayerRootPanel)
        }

        override fun onAdPlay(adPlayEvent: AdPlayEvent) {
            updateRatio(isAds = true)
        }

        override fun onPlay(event: PlayEvent) {
            updateRatio(isAds = false)
        }
    }

    /**
     * Stores the article and media on the shared tracking handler, which is also used once
     * playback begins.
     */
    fun setTrackingData(article: UnityArticle, video: MediaElement) {
        trackingHandler.article = article
        trackingHandler.mediaElement = video
    }

}
