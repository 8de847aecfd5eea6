package com.longtailvideo.jwplayer.ads2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.ads.interactivemedia.v3.api.Ad;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent;
import com.google.ads.interactivemedia.v3.api.CuePoint;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.google.ads.interactivemedia.v3.api.StreamDisplayContainer;
import com.google.ads.interactivemedia.v3.api.StreamManager;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;
import com.longtailvideo.jwplayer.ads.WebViewTracker;
import com.longtailvideo.jwplayer.core.AdsController;
import com.longtailvideo.jwplayer.core.CorePlayer;
import com.longtailvideo.jwplayer.core.Session;
import com.longtailvideo.jwplayer.core.dispatch.EventDispatcher;
import com.longtailvideo.jwplayer.core.dispatch.TypedEventKey;
import com.longtailvideo.jwplayer.core.event.type.AdvertisingEventType;
import com.longtailvideo.jwplayer.core.event.type.PlayerEventType;
import com.longtailvideo.jwplayer.core.event.type.PlaylistEventType;
import com.longtailvideo.jwplayer.core.event.type.SeekEventType;
import com.longtailvideo.jwplayer.events.AdBreakEndEvent;
import com.longtailvideo.jwplayer.events.FirstFrameEvent;
import com.longtailvideo.jwplayer.events.PlaylistItemEvent;
import com.longtailvideo.jwplayer.events.SeekedEvent;
import com.longtailvideo.jwplayer.events.listeners.AdvertisingEvents;
import com.longtailvideo.jwplayer.events.listeners.VideoPlayerEvents;
import com.longtailvideo.jwplayer.media.ads.dai.ImaDaiSettings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.media.ads.ima.host.ImaSdkHost;

/**
 * IMA adaptation for DAI streams.
 */
public final class ImaAdManager implements AdErrorEvent.AdErrorListener, AdEvent.AdEventListener,
        AdsLoader.AdsLoadedListener, AdvertisingEvents
        .OnAdBreakEndListener, VideoPlayerEvents
        .OnFirstFrameListener, VideoPlayerEvents.OnPlaylistItemListener, VideoPlayerEvents
        .OnSeekedListener {

    /**
     * Handler for callbacks when an ad break ends or fails.
     */
    public interface AdBreakHandler {
        void onAdBreakComplete();

        void onAdBreakFailed();
    }

    /**
     * Handler that receives the fallback URL when the stream reports an error.
     */
    public interface FallbackHandler {
        void onFallback(FallbackUrl fallbackUrl);
    }
    // AdsLoader manages and requests ads from the DAI SDK
    public AdsLoader adsLoader;
    public StreamManager streamManager;
    // Container stores all the UI elements for playing ads
    public StreamDisplayContainer displayContainer;
    // The stream player is implemented externally and plays ad media
    public ImaStreamPlayer videoStreamPlayer;
    public ImaSdkFactory sdkFactory;
    // Context for the ads loader.
    public Context context;

    public Session corePlayer;

    public AdBreakHandler adBreakHandler;
    public FallbackHandler fallbackCallback;

    public String fallbackUrl;

    // Source of seek events
    public TypedEventKey<SeekEventType> seekRegistry;

    // Source of ad break events
    public TypedEventKey<AdvertisingEventType> adBreakRegistry;

    // Source of first frame events
    public TypedEventKey<PlayerEventType> firstFrameRegistry;

    // Source of playlist item events
    public TypedEventKey<PlaylistEventType> playlistRegistry;

    // Value at which the stored seeked position is reset to
    public final long noPosition = -1;

    // Position the viewer seeked to, restored once the ad break ends
    public long pendingSeekPosition = noPosition;

    // When set, the stored seek position is not restored after an ad break
    public boolean suppressResume = false;

    public boolean adPlaying = false;

    public ViewGroup adContainer;

    public EventLogger eventLogger;

    public List<View> overlayViews;

    public ImaHost imaHost;

    public ImaDaiSettings daiSettings;
    public WebViewTracker webViewTracker;

    /**
     * Constructs and creates an instance of this class.
     *
     * @param context            Context used to create the ads loader
     * @param videoStreamPlayer  Stream player that plays the stream for IMA
     * @param imaHost            Host of the IMA functionality
     * @param corePlayer         The main player implementation.
     * @param firstFrameRegistry Key for registering for first frame events
     * @param adBreakRegistry    Key for registering for ad break events
     * @param playlistRegistry   Key for registering for playlist item events
     * @param seekRegistry       Key for registering for seek events
     * @param adContainer        View to host the ads.
     * @param daiSettings        IMA-specific settings
     * @param overlayViews       Views overlaid on top of the player
     * @param webViewTracker     Listener for hierarchy changes of the ad container
     */
    public ImaAdManager(Context context, ImaStreamPlayer videoStreamPlayer, ImaHost imaHost,
                 Session corePlayer,
                 TypedEventKey<PlayerEventType> firstFrameRegistry,
                 TypedEventKey<AdvertisingEventType> adBreakRegistry,
                 TypedEventKey<PlaylistEventType> playlistRegistry,
                 TypedEventKey<SeekEventType> seekRegistry,
                 ViewGroup adContainer,
                 ImaDaiSettings daiSettings,
                 List<View> overlayViews,
                 WebViewTracker webViewTracker) {
        this.context = context;

        this.corePlayer = corePlayer;

        this.firstFrameRegistry = firstFrameRegistry;
        this.adBreakRegistry = adBreakRegistry;
        this.playlistRegistry = playlistRegistry;
        this.seekRegistry = seekRegistry;

        this.adContainer = adContainer;

        // initSdk uses sdkFactory, so it is assigned first.
        this.sdkFactory = ImaSdkFactory.getInstance();

        this.videoStreamPlayer = videoStreamPlayer;

        this.imaHost = imaHost;

        // Needed by initSdk(), which registers the overlay views
        this.overlayViews = overlayViews;

        // initSdk reads context, sdkFactory, videoStreamPlayer, adContainer and overlayViews, so
        // all of them must be set above this call.
        initSdk();

        this.eventLogger = new EventLogger(corePlayer);

        this.daiSettings = daiSettings;

        // From here seek, ad break, playlist item and first frame events reach this manager until
        // unregisterListeners.
        registerListeners();

        this.webViewTracker = webViewTracker;
        if (this.webViewTracker != null)
            adContainer.setOnHierarchyChangeListener(this.webViewTracker);
    }

    /**
     * Called when an AdEvent occurs.
     *
     * @param adEvent AdEvent that occurred.
     */
    @Override
    public void onAdEvent(AdEvent adEvent) {

        // Find out the current position of the player
        final VideoProgressUpdate vpu = displayContainer.getVideoStreamPlayer().getContentProgress();

        switch (adEvent.getType()) {
            case AD_BREAK_STARTED:
                adPlaying = true;
                break;
            case AD_BREAK_ENDED:
                adPlaying = false;
                break;
            default:
                break;
        }

        // Log everything to the debug text field
        eventLogger.logAdEvent(adEvent, vpu, streamManager);

        // Pass updated cue points on to the player
        if (adEvent.getType() == AdEvent.AdEventType.CUEPOINTS_CHANGED) {
            // The old cues are cleared first, so if getCuePoints returns null the player keeps no
            // stale cues.
            if (corePlayer != null) {
                // Clear out the old values
                ((CorePlayer) corePlayer).setCues(Collections.<Float>emptyList());

                List<CuePoint> cuePoints = streamManager.getCuePoints();
                if (cuePoints != null) {
                    List<Float> pointsList = new ArrayList<Float>();
                    // Collect the cue start times as floats
                    for (int i = 0; i < cuePoints.size(); i++) {
                        CuePoint cuePoint = cuePoints.get(i);

                        // Skip cue points at the very start
                        if (cuePoint.getStartTime() != 0d) {
                            // A double start time is narrowed to float for setCues; e.g. 12.5
                            // stays 12.5.
                            final Double startTime = cuePoint.getStartTime();
                            pointsList.add(startTime.floatValue());
                        }
                    }
                    ((CorePlayer) corePlayer).setCues(pointsList);
                }
            }
        }
    }

    /**
     * Called when an error occurs while the stream plays.
     *
     * @param adErrorEvent AdErrorEvent that occurred.
     */
    @Override
    public void onAdError(AdErrorEvent adErrorEvent) {
        eventLogger.logAdError(adErrorEvent);

        logMessage(String.format("Error: %s\n", adErrorEvent.getError().getMessage()));

        logMessage("Playing fallback Url\n");

        // fallbackCallback is nulled after one call, so one handler gets at most one fallback. The
        // flag is always passed as false here.
        if (fallbackCallback != null) {
            FallbackUrl fallbackUrl = new FallbackUrl(this.fallbackUrl, false);
            fallbackCallback.onFallback(fallbackUrl);
            fallbackCallback = null;
        }

        if (adBreakHandler != null) {
            // Must run before resetBreakState, which nulls adBreakHandler.
            adBreakHandler.onAdBreakFailed();
        }

        resetBreakState();
    }

    /**
     * Called when an ad break ends; restores a seek that was held back for the break.
     *
     * @param event Details about the ad break now completed.
     */
    @Override
    public void onAdBreakEnd(AdBreakEndEvent event) {
        // Only a positive held position is restored. noPosition (-1) and 0 skip the whole block,
        // including onAdBreakComplete.
        if (pendingSeekPosition > 0) {
            if (adBreakHandler != null)
                adBreakHandler.onAdBreakComplete();

            // Copied first, because resetBreakState sets pendingSeekPosition back to noPosition.
            long seekTarget = pendingSeekPosition;

            // With suppressResume the break state is still cleared, but the viewer stays where the
            // break left off.
            if (suppressResume) {
                resetBreakState();
                return;
            }

            resetBreakState();

            ((CorePlayer) corePlayer).seek(seekTarget);
        }
    }

    /**
     * Called when the stream manager has loaded.
     *
     * @param adsManagerLoadedEvent Event carrying the stream manager
     */
    @Override
    public void onAdsManagerLoaded(AdsManagerLoadedEvent adsManagerLoadedEvent) {
        streamManager = adsManagerLoadedEvent.getStreamManager();
        // Listeners are attached before init() so that no event raised by init() is missed.
        streamManager.addAdErrorListener(this);
        streamManager.addAdEventListener(this);
        streamManager.init();
    }

    /**
     * Callback for the first frame on the player.
     *
     * @param playerEvent First frame event
     */
    @Override
    public void onFirstFrame(FirstFrameEvent playerEvent) {
        ((AdsController) ((CorePlayer) corePlayer).getAdsController()).setAwaitingFirstFrame(false);
    }

    /**
     * Event that is fired when a playlist item changes.
     *
     * @param playlistItemEvent Playlist item event
     */
    @Override
    public void onPlaylistItem(PlaylistItemEvent playlistItemEvent) {
        // suppressResume and any held seek belong to the previous item and must not carry over to
        // the new stream.
        suppressResume = false;

        ((AdsController) ((CorePlayer) corePlayer).getAdsController()).setAwaitingFirstFrame(true);

        // Reset the seek now that we're loading another stream.
        resetBreakState();
    }

    @Override
    public void onSeeked(SeekedEvent seekedEvent) {
        long position = (long) seekedEvent.getPosition();

        // Is a seek already occuring?
        boolean seekAlreadyEnqueued = this.pendingSeekPosition != noPosition;

        final boolean duplicateSeeksAreHappening =
                pendingSeekPosition == seekedEvent.getPosition();

        if (duplicateSeeksAreHappening || seekAlreadyEnqueued) {
            return;
        }

        if (streamManager != null) {
            final CuePoint previousCuePoint =
                    streamManager.getPreviousCuePointForStreamTime(position);

            // Nothing to do without an earlier cue point or when its break has already played.
            if (previousCuePoint == null || previousCuePoint.isPlayed()) {
                return;
            }

            // Seek back to the unplayed cue point
            final long seekTarget = (long) previousCuePoint.getStartTime();
            ((CorePlayer) corePlayer).seek(seekTarget);

            // Hold the actual seek position until the ad break ends
            pendingSeekPosition = (long) seekedEvent.getPosition();
        }
    }

    /**
     * Creates the display container and the ads loader.
     */
    public void initSdk() {

        ImaSdkSettings sdkSettings = ImaSdkFactory.getInstance().createImaSdkSettings();
        sdkSettings.setPlayerType("DAISamplePlayer");

        displayContainer = this.sdkFactory.createStreamDisplayContainer();

        // Setup displayContainer with the stream player and ad container and video controls
        // overlay view.
        displayContainer.setVideoStreamPlayer(videoStreamPlayer);
        displayContainer.setAdContainer(adContainer);
        if (overlayViews != null) {
            for (View v : overlayViews) {
                displayContainer.registerVideoControlsOverlay(v);
            }
        }
        // Construct the loader
        adsLoader = this.sdkFactory.createAdsLoader(context, sdkSettings, displayContainer);

    }

    public void registerListeners() {
        // DAI notifications
        ((EventDispatcher) seekRegistry).addListener(SeekEventType.SEEKED, this);
        ((EventDispatcher) adBreakRegistry).addListener(AdvertisingEventType.AD_BREAK_END, this);
        ((EventDispatcher) playlistRegistry).addListener(PlaylistEventType.PLAYLIST_ITEM, this);
        ((EventDispatcher) firstFrameRegistry).addListener(PlayerEventType.FIRST_FRAME, this);
    }

    public void unregisterListeners() {
        // Stop receiving player notifications
        ((EventDispatcher) seekRegistry).removeListener(SeekEventType.SEEKED, this);
        ((EventDispatcher) adBreakRegistry).removeListener(AdvertisingEventType.AD_BREAK_END, this);
        ((EventDispatcher) playlistRegistry).removeListener(PlaylistEventType.PLAYLIST_ITEM, this);
        ((EventDispatcher) firstFrameRegistry).removeListener(PlayerEventType.FIRST_FRAME, this);
    }

    /**
     * Restores controls and cue requests, then tears down the loader, the stream manager, the
     * event listeners and the tracker. Each of these is nulled, so a second call skips them.
     */
    public void release() {
        adPlaying = false;
        resetBreakState();

        ((CorePlayer) corePlayer).setControlsEnabled(true);

        ((AdsController) ((CorePlayer) corePlayer).getAdsController()).setCueRequestsEnabled(true);

        if (adsLoader != null) {
            // Tell the loader that the content is complete
            adsLoader.contentComplete();

            // Remove listeners specific to the AdsLoaded
            adsLoader.removeAdErrorListener(this);
            adsLoader.removeAdsLoadedListener(this);

            adsLoader = null;
        }

        if (streamManager != null) {
            streamManager.destroy();
            streamManager = null;
        }

        unregisterListeners();

        // Release the tracker registered as the container's hierarchy listener
        if (webViewTracker != null) {
            webViewTracker.removeWebView();
            webViewTracker = null;
        }
    }


    public void notifyAdPaused() {
        // A synthetic event goes through onAdEvent so it is logged like SDK events. getAd reads
        // streamManager only when called, not when the event is built.
        onAdEvent(new AdEvent() {
            @Override
            public AdEventType getType() {
                return AdEventType.PAUSED;
            }

            @Override
            public Ad getAd() {
                return streamManager.getCurrentAd();
            }

            @Override
            public Map<String, String> getAdData() {
                return null;
            }
        });
    }
    public void notifyAdResumed() {
        // Same as notifyAdPaused, reporting RESUMED.
        onAdEvent(new AdEvent() {
            @Override
            public AdEventType getType() {
                return AdEventType.RESUMED;
            }

            @Override
            public Ad getAd() {
                return streamManager.getCurrentAd();
            }

            @Override
            public Map<String, String> getAdData() {
                return null;
            }
        });
    }

    /**
     * Drops the handler as well. Callers that need to notify it must do so before calling this.
     */
    public void resetBreakState() {
        pendingSeekPosition = noPosition;
        adBreakHandler = null;
    }

    public void logMessage(String message) {
        if (imaHost != null) {
            ImaSdkHost sdkHost = (ImaSdkHost) imaHost;
            ImaAdManagerFactory.log(message);
        }
    }

    public interface ImaHost {
    }
}
