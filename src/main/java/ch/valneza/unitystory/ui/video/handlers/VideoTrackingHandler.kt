/*
 * Turns JW Player events into analytics calls on trackingManager and percentage-watched reports on
 * brivetroManager. attach stores a player view and registers this object as its listener, and
 * detach unregisters it. Assigning mediaElement rebuilds the milestone thresholds in seconds and
 * resets seek and pause state. onTime then reports each milestone once as the position passes it,
 * and onSeeked marks milestones behind the seek point as done. A pause sets videoWasPaused so that
 * the next play is reported as a resume.
 */
package ch.valneza.unitystory.ui.video.handlers

import ch.valneza.unity.domain.usecases.analytics.UnityTrackingManager
import ch.valneza.unity.domain.usecases.tda.UnityBrivetroManager
import ch.valneza.unity.sdk.model.data.ArticleContent
import ch.valneza.unity.sdk.model.data.MediaElement
import ch.valneza.unity.sdk.model.data.TrackingData
import ch.valneza.unity.sdk.model.data.UnityArticle
import ch.valneza.unity.sdk.model.domain.tda.TDAVideoPercentageWatchedModel
import ch.valneza.unity.ui.base.config.UnityTargetConfig
import ch.valneza.unity.ui.base.config.UnityTenantsGroup
import ch.valneza.unity.ui.base.config.isDiscoOr12App
import ch.valneza.unity.ui.base.misc.extensions.isVisible

import com.longtailvideo.jwplayer.JWPlayerView
import com.longtailvideo.jwplayer.core.PlayerState
import com.longtailvideo.jwplayer.events.AdCompleteEvent
import com.longtailvideo.jwplayer.events.AdPlayEvent
import com.longtailvideo.jwplayer.events.CompleteEvent
import com.longtailvideo.jwplayer.events.ErrorEvent
import com.longtailvideo.jwplayer.events.FirstFrameEvent
import com.longtailvideo.jwplayer.events.PauseEvent
import com.longtailvideo.jwplayer.events.PlayEvent
import com.longtailvideo.jwplayer.events.SeekedEvent
import com.longtailvideo.jwplayer.events.SetupErrorEvent
import com.longtailvideo.jwplayer.events.TimeEvent
import com.longtailvideo.jwplayer.events.listeners.AdvertisingEvents
import com.longtailvideo.jwplayer.events.listeners.VideoPlayerEvents

import kotlin.properties.Delegates

/**
 * The two Boolean flags switch off progress/seek/complete reports and pause/resume reports.
 * positionPage is passed unchanged into every percentage-watched model.
 */
class VideoTrackingHandler(
    private val trackingManager: UnityTrackingManager?,
    private val brivetroManager: UnityBrivetroManager,
    private val unityTargetConfig: UnityTargetConfig,
    private val trackVideoProgress: Boolean = true,
    private val trackVideoPauseResume: Boolean = true,
    private val positionPage: String? = null
) : PlayerHandler,
    AdvertisingEvents.OnAdPlayListener, AdvertisingEvents.OnAdCompleteListener,
    VideoPlayerEvents.OnPlayListener, VideoPlayerEvents.OnPauseListener, VideoPlayerEvents.OnCompleteListener,
    VideoPlayerEvents.OnTimeListener, VideoPlayerEvents.OnFirstFrameListener, VideoPlayerEvents.OnSeekedListener,
    VideoPlayerEvents.OnErrorListener, VideoPlayerEvents.OnSetupErrorListener {

    var article: UnityArticle? = null
    var articleContent: ArticleContent? = null
    /**
     * Holds the duration from the latest time event, which onSeeked prefers over the media
     * element's own duration.
     */
    private var lastDuration: Double? = null
    private var playerView: JWPlayerView? = null
    /**
     * Set by onSeeked and cleared after the next reported coarse milestone, so a non-null value
     * flags that report as following a seek.
     */
    private var lastSeekPosition: Double? = null
    private var lastSeekPositionRefined: Double? = null
    /**
     * onTime reads these fractions by fixed index 0 to 5, so their order and count must stay in
     * step with it; index 5 is full completion.
     */
    private val trackIndices = listOf(0.1, 0.25, 0.5, 0.75, 0.95, 1.0)
    /**
     * trackedDurations and trackedDurationsStatus are parallel to trackIndices: the threshold in
     * whole seconds and whether it is already handled.
     */
    private val trackedDurationsStatus = mutableListOf<Boolean>()
    private val trackedDurations = mutableListOf<Int>()
    /**
     * Refined thresholds are filled only for the PROMETHEUS tenant group; for other groups the
     * lists stay empty and the refined loops do nothing.
     */
    private val trackIndicesRefined = listOf(0.9, 0.8, 0.7, 0.6, 0.5, 0.4, 0.3, 0.2, 0.1)
    private val trackedDurationsRefined = mutableListOf<Int>()
    private val trackedDurationsRefinedStatus = mutableListOf<Boolean>()


    var trackingData: TrackingData? = null

    /**
     * The observer runs after each assignment, but assigning null leaves all lists and flags
     * untouched. For example, duration 200 gives coarse thresholds 20, 50, 100, 150, 190 and 200,
     * truncated by toInt.
     */
    var mediaElement: MediaElement? by Delegates.observable<MediaElement?>(null) { _, _, mediaElement ->
        mediaElement?.run {
            trackedDurations.clear()
            trackedDurationsStatus.clear()
            lastSeekPosition = null
            videoWasPaused = false
            trackIndices.forEach { value ->
                trackedDurations.add((duration.times(value)).toInt())
                trackedDurationsStatus.add(false)
            }

            if (unityTargetConfig.unityTenantsGroup == UnityTenantsGroup.PROMETHEUS) {
                trackedDurationsRefined.clear()
                trackedDurationsRefinedStatus.clear()
                lastSeekPositionRefined = null
                trackIndicesRefined.forEach { value ->
                    trackedDurationsRefined.add((duration.times(value)).toInt())
                    trackedDurationsRefinedStatus.add(false)
                }
            }
        }
    }

    var videoWasPaused: Boolean = false

    private fun handleEvent(index: Int) {
        // The milestone is marked before the tenant filter below, so a suppressed milestone is
        // never retried.
        trackedDurationsStatus[index] = true

        mediaElement?.run {
            val percentage = trackIndices[index]

            // Do not track 95 percent for Prometheus tenants nor 10 percent for Disco/12App targets
            if (percentage == 0.95 && unityTargetConfig.unityTenantsGroup == UnityTenantsGroup.PROMETHEUS
                || percentage == 0.1 && unityTargetConfig.isDiscoOr12App()) {
                // This return leaves handleEvent itself, so the seek flag below is not cleared and
                // carries over to the next milestone.
                return
            }

            // 100 percent is only reported as percentage watched, not as progress
            if (percentage != 1.0) {
                // The last argument tells the tracker whether a seek happened since the previous
                // coarse report.
                trackingManager?.trackVideoProgress(this, article, articleContent, percentage, lastSeekPosition != null)
            }
            brivetroManager.trackVideoPercentageWatched(
                TDAVideoPercentageWatchedModel(this.video_id, percentage, positionPage)
            )
        }

        // remove last seek
        if (lastSeekPosition != null) {
            lastSeekPosition = null
        }
    }

    /**
     * Refined milestones go only to trackingManager, with an extra true argument, and send no
     * percentage-watched model.
     */
    private fun handleEventRefined(index: Int) {
        trackedDurationsRefinedStatus[index] = true

        mediaElement?.run {
            trackingManager?.trackVideoProgress(
                this,
                article,
                articleContent,
                trackIndicesRefined[index],
                lastSeekPositionRefined != null,
                true
            )
        }

        // remove last seek
        if (lastSeekPositionRefined != null) {
            lastSeekPositionRefined = null
        }
    }

    override fun attach(playerView: JWPlayerView?) {
        // Keeping the view lets detach unregister from the same instance, and lets onPause and
        // onSeeked check its visibility.
        this.playerView = playerView

        this.playerView?.run {
            addOnAdPlayListener(this@VideoTrackingHandler)
            addOnAdCompleteListener(this@VideoTrackingHandler)
            addOnPlayListener(this@VideoTrackingHandler)
            addOnCompleteListener(this@VideoTrackingHandler)
            addOnTimeListener(this@VideoTrackingHandler)
            addOnSeekedListener(this@VideoTrackingHandler)
            addOnFirstFrameListener(this@VideoTrackingHandler)
            addOnPauseListener(this@VideoTrackingHandler)
            addOnErrorListener(this@VideoTrackingHandler)
            addOnSetupErrorListener(this@VideoTrackingHandler)
        }
    }

    override fun detach() {
        playerView?.run {
            removeOnAdPlayListener(this@VideoTrackingHandler)
            removeOnAdCompleteListener(this@VideoTrackingHandler)
            removeOnPlayListener(this@VideoTrackingHandler)
            removeOnCompleteListener(this@VideoTrackingHandler)
            removeOnTimeListener(this@VideoTrackingHandler)
            removeOnSeekedListener(this@VideoTrackingHandler)
            removeOnFirstFrameListener(this@VideoTrackingHandler)
            removeOnPauseListener(this@VideoTrackingHandler)
        }
    }

    /* advertising */

    override fun onAdComplete(ev: AdCompleteEvent) {
        mediaElement?.run {
            trackingManager?.trackVideoAdCompleted(this, article, articleContent)
        }
    }

    override fun onAdPlay(ev: AdPlayEvent?) {
        // An ad that starts playing from a paused state counts as a resume and is not reported. A
        // null event compares as not paused, so it is reported as an ad start.
        if (ev?.oldState != PlayerState.PAUSED) {
            mediaElement?.run {
                trackingManager?.trackVideoAdStart(this, article, articleContent)
            }
        }
    }

    /* complete */

    override fun onComplete(ev: CompleteEvent) {
        if (trackVideoProgress) {
            mediaElement?.run {
                trackingManager?.trackVideoCompleted(this, article, articleContent)
            }
        }
    }

    /* ErrorListener */

    override fun onError(event: ErrorEvent) {
        // Errors are reported even when no media element is set.
        trackingManager?.trackVideoError(mediaElement, article)
    }

    /* first frame */

    override fun onFirstFrame(event: FirstFrameEvent) {
        mediaElement?.run {
            trackingManager?.trackVideoPlaying(this, article, articleContent, trackingData)
        }
    }

    /* progress */

    override fun onPause(event: PauseEvent?) {
        // This flag is set before the visibility check, so even a hidden pause makes the next play
        // report a resume.
        videoWasPaused = true

        if (mediaElement != null && playerView?.isVisible() == true) {
            // Only a pause out of active playback is reported.
            if (event?.oldState == PlayerState.PLAYING) {
                if (trackVideoPauseResume) {
                    mediaElement!!.run {
                        trackingManager?.trackVideoPaused(this, article, articleContent, trackingData)
                    }
                }
            }
        }
    }

    override fun onPlay(ev: PlayEvent) {
        // Only the first play after a pause is treated as a resume; the flag is cleared at once.
        if (videoWasPaused) {
            videoWasPaused = false

            if(trackVideoPauseResume) {
                mediaElement?.run {
                    trackingManager?.trackVideoResume(this, article, articleContent, trackingData)
                }
            }
        }
    }

    override fun onSeeked(ev: SeekedEvent?) {
        // A null event clears both seek positions and skips the rest.
        lastSeekPosition = ev?.position
        lastSeekPositionRefined = ev?.position
        lastSeekPosition?.let { lastSeek ->

            for (index in trackedDurations.indices) {
                val duration = trackedDurations[index]
                // For a seek to 105.7 s with thresholds 20, 50, 100 and 150, the position
                // truncates to 105. The first three are marked handled and so are never reported;
                // 150 stays open.
                if (duration < lastSeek.toInt()) {
                    trackedDurationsStatus[index] = true
                }
            }

            for (index in trackedDurationsRefined.indices) {
                val duration = trackedDurationsRefined[index]
                if (duration < lastSeek.toInt()) {
                    trackedDurationsRefinedStatus[index] = true
                }
            }

            if (playerView?.isVisible() == true && trackVideoProgress) {
                mediaElement?.run {
                    // Falls back to the media element's duration until a time event has arrived.
                    val duration = lastDuration ?: duration.toDouble()
                    if (duration > 0) {
                        val progress = lastSeek / duration
                        // For example, 105.7 / 200 gives 0.5285, which is reported. A seek
                        // position beyond the known duration would exceed 1.0 and is dropped.
                        if (progress in 0.0..1.0) {
                            trackingManager?.trackVideoSeek(this@run, article, articleContent, progress)
                        }
                    }
                }
            }
        }
    }

    /* SetupErrorListener */

    override fun onSetupError(event: SetupErrorEvent) {
        trackingManager?.trackVideoError(mediaElement, article)
    }

    /* duration */

    override fun onTime(ev: TimeEvent?) {
        // The duration is stored even when progress tracking is off, so seek progress stays
        // accurate.
        lastDuration = ev?.duration

        // The lists are empty until a media element is assigned, which guards the fixed indices
        // below.
        if (trackedDurations.isNotEmpty() && trackVideoProgress) {
            ev?.position?.let { position ->
                when {
                    // The when takes only the first match, checking from 95% downwards, so at most
                    // one coarse milestone fires per tick. With duration 200 and position 160 and
                    // nothing handled, 75% fires first; 50%, 25% and 10% follow on later ticks.
                    position > trackedDurations[4] && !trackedDurationsStatus[4] -> handleEvent(4)
                    position > trackedDurations[3] && !trackedDurationsStatus[3] -> handleEvent(3)
                    position > trackedDurations[2] && !trackedDurationsStatus[2] -> handleEvent(2)
                    position > trackedDurations[1] && !trackedDurationsStatus[1] -> handleEvent(1)
                    position > trackedDurations[0] && !trackedDurationsStatus[0] -> handleEvent(0)
                    // Completion uses >= because the position may only reach the duration, never
                    // pass it. It is reached only when none of the lower branches matches.
                    position >= trackedDurations[5] && !trackedDurationsStatus[5] -> handleEvent(5)
                }

                // Unlike the coarse branch, this loop can fire several refined milestones in one
                // tick, in descending order.
                for (index in trackedDurationsRefined.indices) {
                    val duration = trackedDurationsRefined[index]
                    if (position > duration && !trackedDurationsRefinedStatus[index]) {
                        handleEventRefined(index)
                    }
                }
            }
        }
    }
}
