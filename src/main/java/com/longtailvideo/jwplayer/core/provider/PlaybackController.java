/*
 * Drives one media player obtained through a PlayerHolder. It loads a URL into that player,
 * forwards play, pause, seek, speed, volume and track requests to it, and turns the player's
 * callbacks into events on the shared event sink. load() either sends an IMA DAI stream request
 * and returns early, or resets the player and calls reloadSource. reloadSource registers this
 * object as an attach listener, so onPlayerAttached later wires up listeners and a TrackSelector.
 * onSourceInfo sets the live and DVR flags that getDuration, getPosition, getTimeEvent and seek
 * all depend on. onStateChanged reports ready, playing, buffering and completion, and builds the
 * track lists the first time playback runs on each selector.
 */
package com.longtailvideo.jwplayer.core.provider;

import android.net.Uri;
import android.os.Handler;

import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.StreamRequest;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.BehindLiveWindowException;
import com.longtailvideo.jwplayer.ads.AdController;
import com.longtailvideo.jwplayer.ads.AdScheduler;
import com.longtailvideo.jwplayer.ads.ImaAdScheduler;
import com.longtailvideo.jwplayer.ads2.FallbackUrl;
import com.longtailvideo.jwplayer.ads2.ImaAdManager;
import com.longtailvideo.jwplayer.cast.CastController;
import com.longtailvideo.jwplayer.configuration.PlayerConfig;
import com.longtailvideo.jwplayer.controller.PlaybackReporter;
import com.longtailvideo.jwplayer.core.AdsController;
import com.longtailvideo.jwplayer.core.DefaultEventSink;
import com.longtailvideo.jwplayer.core.DefaultStateHolder;
import com.longtailvideo.jwplayer.core.FocusController;
import com.longtailvideo.jwplayer.core.MediaState;
import com.longtailvideo.jwplayer.core.PlayerState;
import com.longtailvideo.jwplayer.core.StateHolder;
import com.longtailvideo.jwplayer.core.jsbridge.LevelsBridge;
import com.longtailvideo.jwplayer.core.jsbridge.MetaBridge;
import com.longtailvideo.jwplayer.events.TimeEvent;
import com.longtailvideo.jwplayer.events.VisualQualityEvent;
import com.longtailvideo.jwplayer.freewheel.FwController;
import com.longtailvideo.jwplayer.fullscreen.FullscreenHandler;
import com.longtailvideo.jwplayer.fullscreen.FullscreenManager;
import com.longtailvideo.jwplayer.listeners.MessageHandler;
import com.longtailvideo.jwplayer.listeners.MetadataListener;
import com.longtailvideo.jwplayer.listeners.PlayerAttachListener;
import com.longtailvideo.jwplayer.listeners.PlayerListener;
import com.longtailvideo.jwplayer.listeners.TimelineListener;
import com.longtailvideo.jwplayer.listeners.TrackListListener;
import com.longtailvideo.jwplayer.media.adaptive.QualityLevel;
import com.longtailvideo.jwplayer.media.adaptive.QualityLevelFactory;
import com.longtailvideo.jwplayer.media.ads.dai.ImaDaiSettings;
import com.longtailvideo.jwplayer.media.audio.AudioTrack;
import com.longtailvideo.jwplayer.media.metadata.MetadataDispatcher;
import com.longtailvideo.jwplayer.media.metadata.TimedMetadataHandler;
import com.longtailvideo.jwplayer.media.playlists.PlaylistItem;
import com.longtailvideo.jwplayer.media.source.MediaUrlType;
import com.longtailvideo.jwplayer.player.Playable;
import com.longtailvideo.jwplayer.player.PlaybackPlayer;
import com.longtailvideo.jwplayer.player.PlayerController;
import com.longtailvideo.jwplayer.player.PlayerEventDispatcher;
import com.longtailvideo.jwplayer.player.PlayerHolder;
import com.longtailvideo.jwplayer.player.TrackSelector;
import com.longtailvideo.jwplayer.player.format.SupportedFormatFilter;
import com.longtailvideo.jwplayer.utils.MediaFormats;
import com.longtailvideo.jwplayer.utils.UrlParams;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Timeline;

import java.util.Collections;
import java.util.List;

import org.json.JSONException;

/**
 * Implements the player's listener interfaces so it can register itself on the player's event
 * dispatcher. Each registration in onPlayerAttached has a matching removal in resetPlayer, so a
 * released player stops calling back into this object.
 */
public final class PlaybackController extends BaseProvider implements TrackListListener,
    PlayerListener,

    PlayerAttachListener, TimelineListener, MessageHandler {

  /**
   * Start position in milliseconds, or -1 for none. load sets it, reloadSource passes it to the
   * player, and the DAI fallback converts it back to seconds.
   */
  public long startPositionMs = -1;

  /**
   * Last known speed. It is set by load and by onMediaTimeline, and reloadSource passes it to a
   * newly loaded player.
   */
  public float playbackRate = 1f;
  /**
   * Requested subtitle index, or -1. onPlayerAttached reapplies it to a new TrackSelector, and
   * resetPlayer clears it.
   */
  public int subtitleTrackIndex = -1;
  public final StateHolder stateHolder;
  public final LevelsBridge trackHolder;
  public final FullscreenManager fullscreenManager;
  public final Callback errorReporter;
  public MetaBridge metaBridge;
  public TimedMetadataHandler mediaTracker;
  public final FocusController focusController;

  /**
   * For live and DVR streams, getPosition and getTimeEvent report this value instead of the
   * player's position. seek sets it to minus the distance from the live edge. A live-edge seek or
   * a reset puts it back to -1.
   */
  public long positionOffset = -1;
  /**
   * Set by onSourceInfo only for a dynamic stream whose window is longer than 120000 ms. It makes
   * getDuration negative and makes seek treat negative targets as offsets from the end.
   */
  public boolean isDvr;
  /**
   * True when onSourceInfo finds a dynamic manifest (an HLS playlist with no end tag, or a dynamic
   * DASH manifest).
   */
  public boolean isLive2;
  public long windowDurationMs;
  /**
   * Null until onPlayerAttached runs, and null again after resetPlayer. Most methods below do
   * nothing or return 0 while it is null.
   */
  public Playable playable;
  /**
   * Starts true. onStateChanged ORs playWhenReady into it on each ready state, and nothing in this
   * class sets it to false. It gates the buffering report.
   */
  public boolean playbackStarted = true;

  public TrackSelector trackSelector;
  public final Handler handler;

  /**
   * Created again on each attach. It is registered as both the metadata listener and a player
   * listener, and resetPlayer removes both registrations.
   */
  public MetadataHandler playerListener;
  /**
   * Reset by load so that only the first ready state after each load sends onReady and notifies
   * FreeWheel.
   */
  public boolean readyNotified;
  public MetadataDispatcher sourceMonitor;
  /**
   * A null constructor argument becomes true. When it is false, a DVR seek to -25000 does not jump
   * to the live edge and goes on through the ordinary seek path.
   */
  public boolean liveRewindEnabled = true;
  /**
   * Taken from expectOverlay in load. While it is true, buffering is not reported, and the first
   * play() clears it and the reporter's pending state.
   */
  public boolean playRequested;
  /**
   * Set by every seek and reported once, on the next ready or ended state, by reportSeekIfPending.
   */
  public boolean seekPending;
  public AdController adController;
  public FwController fwController;
  public final PlayerHolder playerManager;
  /**
   * True while a DAI stream request is outstanding. play() then only records pendingPlay, and the
   * fallback callback replays it later.
   */
  public boolean adRequested = false;
  public boolean pendingPlay = false;
  /**
   * onPlayerAttached checks it and calls play(), but nothing in this class sets it to true.
   */
  public boolean pendingPlayOnReady = false;
  /**
   * When this is non-null and no request is outstanding, load goes through the DAI branch.
   */
  public ImaAdManager adsController = null;
  /**
   * Set while a seek waits for an ad break callback. Further seeks return without seeking until
   * onAdBreakStart or onAdBreakEnd, or the next load, clears it.
   */
  public boolean seekInProgress = false;
  /**
   * Its ignoreNextPlay flag is read and then cleared by each play() call that reaches the cast
   * check.
   */
  public final CastController castSession;

  /**
   * Has no members. Each use casts the stored instance to PlaybackReporter.
   */
  public interface Callback {

  }

  /**
   * Only stores the collaborators. No player exists until reloadSource triggers onPlayerAttached.
   */
  public PlaybackController(Handler handler, PlayerHolder playerManager,
                            StateHolder stateHolder, LevelsBridge trackHolder,
                            PlayerConfig config, FullscreenManager fullscreenManager,
                            Callback errorReporter, CastController castSession,
                            TimedMetadataHandler mediaTracker,
                            MetaBridge metaBridge,
                            MetadataDispatcher sourceMonitor,
                            Boolean liveRewindEnabled, FocusController focusController) {
    super(config);
    this.stateHolder = stateHolder;
    this.handler = handler;
    this.playerManager = playerManager;
    this.trackHolder = trackHolder;
    this.fullscreenManager = fullscreenManager;
    this.errorReporter = errorReporter;
    this.castSession = castSession;
    this.mediaTracker = mediaTracker;
    this.metaBridge = metaBridge;
    this.sourceMonitor = sourceMonitor;
    if (liveRewindEnabled == null) {
      this.liveRewindEnabled = true;
    } else {
      this.liveRewindEnabled = liveRewindEnabled;
    }
    this.focusController = focusController;
  }

  /**
   * Posted through the handler from onPlayerAttached, so the config is applied on the handler's
   * thread after attachment finishes.
   */
  private void pushConfigToPlayer() {
    ((PlayerController) playerManager).applyConfig(config);
  }



  /**
   * Stores the config and then pushes it to the player manager at once, on the caller's thread.
   */
  @Override
  public final void setConfig(PlayerConfig config) {
    super.setConfig(config);
    ((PlayerController) playerManager).applyConfig(config);
  }

  /**
   * Returns the player's raw position even for live and DVR streams, unlike getPosition, and
   * returns 0 when no player is attached.
   */
  @Override
  public final synchronized long getCurrentPosition() {
    return playable != null ? ((PlaybackPlayer) playable).getCurrentPosition() : 0;
  }

  /**
   * The result encodes the stream kind: 0 with no player, -1000 for live without DVR, minus the
   * window for DVR, and the plain duration otherwise. For example, a DVR window of 600000 ms
   * returns -600000, and seek relies on that sign.
   */
  @Override
  public final synchronized long getDuration() {
    if (playable != null) {
      if (isLive2 && !isDvr) {
        return -1000;
      }

      return isDvr ? -1 * ((PlaybackPlayer) playable).getDuration()
          : ((PlaybackPlayer) playable).getDuration();
    } else {
      return 0;
    }
  }

  /**
   * Uses the same live rules as getPosition and getDuration, then divides both values by 1000. For
   * example, live without DVR gives a duration of -1000 / 1000 = -1.0.
   */
  @Override
  public final TimeEvent getTimeEvent() {
    if (playable == null) {
      return null;
    }

    double positionSeconds = isDvr || isLive2 ? (double)positionOffset
        : (double)((PlaybackPlayer) playable).getCurrentPosition();
    double durationSeconds = isLive2 && !isDvr ? -1000
        : isDvr ? -1 * ((PlaybackPlayer) playable).getDuration()
        : ((PlaybackPlayer) playable).getDuration();

    return new TimeEvent(positionSeconds / 1000, durationSeconds / 1000);

  }

  public final synchronized void setPlayRequested(boolean request) {
    playRequested = request;
  }

  /**
   * Clearing adRequested lets the next load send a new DAI request.
   */
  public final void resetPlayFlags() {
    this.pendingPlay = false;
    this.adRequested = false;
  }

  public final synchronized boolean isPlayRequested() {
    return playRequested;
  }

  /**
   * Only clears the ad controller's buffering flag. Completion itself is reported from
   * onStateChanged when the state is 4.
   */
  @Override
  public final void onComplete() {
    AdsController playerAds = (AdsController) ((DefaultEventSink) eventSink).getAdsController();
    playerAds.setBuffering(false);

  }

  @Override
  public final int getBufferPercentage() {
    return playable != null ? ((PlaybackPlayer) playable).getBufferedPercentage() : 0;
  }

  /**
   * The flag is cleared before reporting, so each seek is reported once. getPosition makes a live
   * or DVR seek report its offset.
   */
  public final void reportSeekIfPending() {
    if (seekPending) {
      seekPending = false;
      double seekPositionSeconds = getPosition() / 1000.0;
      ((DefaultEventSink) eventSink).onSeeked(getProviderId(), seekPositionSeconds);
    }
  }

  public final void clearPendingState() {
    ((PlaybackReporter) errorReporter).clearPending();
  }

  /**
   * Expects an attached player, since playable is used directly. It is true only when there is at
   * least one audio track and there are no video or text tracks.
   */
  @Override
  public final boolean isAudioFile() {
    // Track types: 0 video, 1 audio, 2 text
    boolean isAudioFile = false;
    List<Format> audioMetdata = ((PlaybackPlayer) playable).getTrackFormats(1);
    List<Format> videoMetadata = ((PlaybackPlayer) playable).getTrackFormats(0);
    List<Format> subtitleMetadata = ((PlaybackPlayer) playable).getTrackFormats(2);
    if (!audioMetdata.isEmpty() && videoMetadata.isEmpty() && subtitleMetadata.isEmpty()) {
      isAudioFile = true;
    }
    return isAudioFile;
  }

  @Override
  public final void load(String providerId, String url, String mediaType, String sourceType,
                         String params, boolean isLive, float startTimeSeconds, boolean expectOverlay,
                         float rate) {
    super.load(providerId, url, mediaType, sourceType, params, isLive, startTimeSeconds,
        expectOverlay, rate);
    this.playbackRate = rate;
    // Example: 12.5 s becomes 12500 ms, and -1 stays -1.
    this.startPositionMs = startTimeSeconds != -1 ?
        (int)(startTimeSeconds * 1000) : -1;
    this.seekInProgress = false;
    // When the fallback callback calls load again, adRequested is still true, so that nested call
    // skips this block and loads the fallback URL directly.
    if (adsController != null && !adRequested) {
      adsController.initSdk();
      adsController.registerListeners();
      // DAI settings on the item parsed from sourceType override the controller's settings. If
      // parsing fails, the controller's settings are kept.
      ImaDaiSettings imaDaiSettings = adsController.daiSettings;

      PlaylistItem item;
      try {
        item = PlaylistItem.parseJson(sourceType);
        if (item.getImaDaiSettings() != null) {
          imaDaiSettings = item.getImaDaiSettings();
        }
      } catch (JSONException e) {
        e.printStackTrace();
      }
      if (imaDaiSettings != null) {

        // Ends the previous content on the loader before a new stream is requested.
        if (adsController.adsLoader != null) {
          adsController.adsLoader.contentComplete();
        }

        // Rebuilds the playlist item with its file replaced by the fallback URL, infers the media
        // type from that URL, and treats the stream as live if it already was live or
        // fallback.enabled is set. Any play that was deferred during the request runs once the
        // reload returns.
        ImaAdManager.FallbackHandler fallbackCallback =
            new ImaAdManager.FallbackHandler() {
              @Override
              public void onFallback(FallbackUrl fallback) {
                boolean fallbackAds =
                    fallback.enabled;
                final String fallbackUrl = fallback.url;
                String fallbackType = MediaUrlType.inferMediaType(Uri.parse(fallbackUrl));

                String fallbackPlaylist = "";
                try {
                  PlaylistItem playlistItem = PlaylistItem.parseJson(playlistItemJson);
                  playlistItem.setFile(fallbackUrl);
                  fallbackPlaylist = playlistItem.toJson().toString();
                } catch (JSONException e) {
                  e.printStackTrace();
                }

                boolean fallbackLive = PlaybackController.this.isLive || fallbackAds;

                String fallbackParams = UrlParams.serialize(PlaybackController.this.params);

                // With fallback.enabled set, the current URL params are not carried over to the
                // fallback load.
                if (fallbackAds) {
                  fallbackParams = null;
                }

                load(getProviderId(), fallbackUrl, fallbackType,
                    fallbackPlaylist, fallbackParams,
                    fallbackLive, startPositionMs / 1000.0f, isPlayRequested(),
                    playbackRate);
                if (pendingPlay) {
                  pendingPlay = false;
                  play();
                }
              }
            };

        // Destroys the previous stream manager before the new request so two streams never run at
        // once.
        if (adsController.streamManager != null) {
          adsController.streamManager.destroy();
          adsController.streamManager = null;
        }

        AdsLoader adsLoader = adsController.adsLoader;
        // Removing before adding means repeated loads leave the controller registered once on each
        // listener list.
        adsLoader.removeAdErrorListener(adsController);
        adsLoader.removeAdsLoadedListener(adsController);
        adsLoader.addAdErrorListener(adsController);
        adsLoader.addAdsLoadedListener(adsController);

        // An asset key gives a live request. A CMS id together with a video id gives a VOD request
        // in DASH or HLS. With neither, request stays null and that null is what requestStream
        // receives.
        StreamRequest request = null;
        if (imaDaiSettings.getAssetKey() != null) {
          request = adsController.sdkFactory.createLiveStreamRequest(
                  imaDaiSettings.getAssetKey(), imaDaiSettings.getApiKey());
        } else if (imaDaiSettings.getCmsId() != null
                && imaDaiSettings.getVideoId() != null) {
          request = adsController.sdkFactory
                  .createVodStreamRequest(imaDaiSettings.getCmsId(), imaDaiSettings.getVideoId(),
                  imaDaiSettings.getApiKey());
          if (imaDaiSettings.getStreamType()
                  == ImaDaiSettings.StreamType.DASH) {
            request.setFormat(StreamRequest.StreamFormat.DASH);
          } else {
            request.setFormat(StreamRequest.StreamFormat.HLS);
          }
          if (imaDaiSettings.getAdTagParameters() != null) {
            request.setAdTagParameters(imaDaiSettings.getAdTagParameters());
          }
        }

        adsLoader.requestStream(request);
        // The original URL is kept as the fallback. The return skips the player reset and load
        // below for as long as the request is outstanding.
        adsController.fallbackUrl = url;
        adsController.fallbackCallback = fallbackCallback;
        adsController.videoStreamPlayer.fallbackHandler = fallbackCallback;
        adRequested = true;
        return;
      } else {
        // No DAI settings apply, so ad state is torn down first: controls are restored, loader
        // listeners are dropped, ad mode ends and any overlay web view is removed. Loading then
        // continues normally.
        adsController.adPlaying = false;
        adsController.resetBreakState();
        ((DefaultEventSink) adsController.corePlayer).setControlsEnabled(true);
        AdsController playerAds =
            (AdsController) ((DefaultEventSink) adsController.corePlayer).getAdsController();
        playerAds.setControlsVisible(true);
        if (adsController.adsLoader != null) {
          adsController.adsLoader.contentComplete();
          adsController.adsLoader.removeAdErrorListener(adsController);
          adsController.adsLoader.removeAdsLoadedListener(adsController);
        }
        adsController.unregisterListeners();
        playerAds =
            (AdsController) ((DefaultEventSink) adsController.corePlayer).getAdsController();
        playerAds.setAdMode(false);
        if (adsController.overlayManager != null) {
          adsController.overlayManager.removeWebView();
        }
      }
    }

    adRequested = false;
    // When no overlay is expected, the reporter's pending state is cleared at once. Otherwise the
    // first play() clears it.
    setPlayRequested(expectOverlay);
    if (expectOverlay == false) {
      clearPendingState();
    }

    ((DefaultEventSink) eventSink).onMediaUpdated();
    // Reset for each load, so the new media sends its own onReady and a stale seek is not
    // reported.
    readyNotified = false;
    seekPending = false;

    // Non-live media is released and reloaded straight away. Live media only reports ready, and
    // play() builds its player later.
    if (!this.isLive) {
      resetPlayer(true);
      reloadSource(false);
    } else {
      ((DefaultEventSink) eventSink).onReady(getProviderId());
    }
  }

  @Override
  public final void mute(boolean mute) {
    if (playable != null) {
      // Uses full or zero volume only. onPlayerAttached reapplies the config's mute setting to
      // each new player.
      float volumeLevel = mute ? 0 : 1;
      ((PlaybackPlayer) playable).setVolume(volumeLevel);
    }
  }

  @Override
  public final void pause() {
    if (playable != null) {
      ((PlaybackPlayer) playable).setPlayWhenReady(false);
    }
  }

  /**
   * The gates run in order. An outstanding ad request defers the call. A pending play request is
   * cleared. FreeWheel takes over content playback entirely. A cast flag can swallow one play. An
   * ad scheduler that cannot play blocks the start and reports onPlayBlocked.
   */
  @Override
  public final void play() {

    if (adRequested) {
      pendingPlay = true;
      return;
    }
    if (isPlayRequested()) {
      clearPendingState();
      setPlayRequested(false);
    }
    if (fwController != null) {
      fwController.onContentPlay();
      return;
    }

    boolean playState = true;
    if (castSession != null) {
      playState = !castSession.ignoreNextPlay;
      castSession.ignoreNextPlay = false;
    }
    if (adController != null) {
      boolean adSchedulerState = adController.adScheduler == null || adController.adScheduler.canPlay();
      if (!adSchedulerState) {
        if (adController.eventListener != null) {
          ((PlaybackReporter) adController.eventListener).onPlayBlocked();
        }
      }
      playState &= adSchedulerState;
    }
    if (playState) {
      if (playable != null) {
        ((PlaybackPlayer) playable).setPlayWhenReady(true);
      }
      // A live load creates no player in load, so the first play for live media builds one here,
      // with resetPosition true.
      if (playable == null && isLive) {
        resetPlayer(false);
        reloadSource(true);
      }
    }
  }

  /**
   * Worked examples. For VOD with a duration of 100000, seek(150) is clamped to 100000 and
   * seek(-10) becomes 90000. For DVR with a duration of -600000, seek(-30) becomes -30000 + 600000
   * = 570000, and positionOffset becomes -30000.
   */
  @Override
  public final void seek(float positionSeconds) {
    // Position converted from seconds to milliseconds
    seekPending = true;
    long positionMilliseconds = (long)(positionSeconds * 1000);
    long duration = getDuration();

    if (isDvr) {
      // -25000 is kept as-is here because it means the live edge and is handled below.
      if (positionMilliseconds < 0 && positionMilliseconds != -25000) {
        duration = Math.abs(duration);
        positionMilliseconds += duration;
      }
    } else {
      if (positionMilliseconds >= 0) {
        positionMilliseconds = Math.min(positionMilliseconds, duration);
      } else {
        positionMilliseconds += duration;
      }
    }
    if (playable != null && positionMilliseconds < Long.MAX_VALUE) {
      // A live-edge seek clears the offset so position reporting restarts from the edge.
      if (isDvr && positionMilliseconds == -25000 && liveRewindEnabled) {
        positionOffset = -1;
        ((PlaybackPlayer) playable).seekToLiveEdge();
        return;
      }
      // While an earlier seek waits for an ad break, this seek is dropped and positionOffset is
      // not updated.
      if (seekInProgress) {
        return;
      }
      long seekProcessedTime = Math.abs(positionMilliseconds);
      ((PlaybackPlayer) playable).seekTo(seekProcessedTime);
      // A pending seek position on the DAI manager means the seek may cross an ad break. Further
      // seeks stay locked until a break callback fires, and playback is forced on so the break can
      // start.
      if (adsController != null && adsController.pendingSeekPosition != -1) {
        seekInProgress = true;
        adsController.adBreakHandler = new ImaAdManager.AdBreakHandler() {

          @Override
          public void onAdBreakStart() {
            seekInProgress = false;
          }

          @Override
          public void onAdBreakEnd() {
            seekInProgress = false;
          }
        };
        ((PlaybackPlayer) playable).setPlayWhenReady(true);
      }
      // The offset is the negative distance from the end of the window. It is only reported when
      // the stream is live or DVR.
      positionOffset = (Math.abs(getDuration()) - seekProcessedTime) * -1;
    }
  }

  @Override
  public final void setCurrentAudioTrack(int index) {
    // 1 is the audio track type, matching the type numbers used in isAudioFile.
    trackSelector.setCurrentTrack(1, index);
  }

  @Override
  public final void setCurrentQuality(int index) {
    trackSelector.setCurrentTrack(0, index);
  }

  /**
   * Returns true whether or not a fullscreen handler is set.
   */
  @Override
  public final boolean setFullscreen(boolean fullscreen) {
    FullscreenHandler handler = fullscreenManager.fullscreenHandler;
    if (handler != null) {
      if (fullscreen) {
        handler.onFullscreenRequested();
      } else {
        handler.onFullscreenExitRequested();
      }
    }
    return true;
  }

  /**
   * Changes the player's speed but not the playbackRate field, which is updated when
   * onMediaTimeline reports the new speed.
   */
  @Override
  public final void setPlaybackRate(float playbackRate) {
    if (playable != null) {
      ((PlaybackPlayer) playable).setPlaybackSpeed(playbackRate);
    }
  }

  /**
   * The index is stored even when no selector exists yet, so the next attach can apply it. A later
   * resetPlayer discards it.
   */
  @Override
  public final void setSubtitlesTrack(int index) {
    if (trackSelector != null) {
      trackSelector.setCurrentTrack(2, index);
    }
    this.subtitleTrackIndex = index;
  }

  @Override
  public final void stop() {
    pendingPlay = false;
    resetPlayer(true);
  }

  /**
   * Clears the live state, releases the player through the manager and removes every listener this
   * object added to the player's dispatcher, including the metadata handler. Afterwards playable
   * is null, so the control methods do nothing until the next attach.
   */
  public final void resetPlayer(final boolean releasePlayer) {
    isDvr = false;
    isLive2 = false;
    windowDurationMs = 0;
    positionOffset = -1;
    ((PlayerController) playerManager).release(releasePlayer);
    ((PlayerController) playerManager).removeAttachListener(this);
    if (playable != null) {
      ((PlayerEventDispatcher) ((PlaybackPlayer) playable).getEventDispatcher())
          .removeListener((TimelineListener)this);
      ((PlayerEventDispatcher) ((PlaybackPlayer) playable).getEventDispatcher())
          .removeListener((PlayerListener)this);
      ((PlayerEventDispatcher) ((PlaybackPlayer) playable).getEventDispatcher())
          .removeListener((TrackListListener)this);
      ((PlayerEventDispatcher) ((PlaybackPlayer) playable).getEventDispatcher())
          .removeListener(playerListener);
      ((PlayerEventDispatcher) ((PlaybackPlayer) playable).getEventDispatcher())
          .removeListener((MessageHandler)this);
      ((PlayerEventDispatcher) ((PlaybackPlayer) playable).getEventDispatcher())
          .setMetadataListener((MetadataListener) null);
      playable = null;
    }
    subtitleTrackIndex = -1;
  }

  /**
   * The order matters. playable is set first, then listeners are registered and a new
   * TrackSelector is created and shared with trackHolder. Only after that are the stored subtitle
   * choice, mute state and config applied, the sink notified, and any deferred play started.
   */
  @Override
  public final void onPlayerAttached(Playable attachedPlayable) {
    this.playable = attachedPlayable;
    if (playable instanceof PlaybackPlayer) {
      mediaTracker.reset();
      mediaTracker.player = (PlaybackPlayer)playable;
    }
    this.playerListener = new MetadataHandler(playable, eventSink, metaBridge, sourceMonitor,
        getProviderId());
    ((PlayerEventDispatcher) ((PlaybackPlayer) playable).getEventDispatcher())
        .addListener((PlayerListener)this);
    ((PlayerEventDispatcher) ((PlaybackPlayer) playable).getEventDispatcher())
        .addListener((MessageHandler)this);
    ((PlayerEventDispatcher) ((PlaybackPlayer) playable).getEventDispatcher())
        .addListener(mediaTracker);
    ((PlayerEventDispatcher) ((PlaybackPlayer) playable).getEventDispatcher())
        .addListener((TrackListListener) this);
    ((PlayerEventDispatcher) ((PlaybackPlayer) playable).getEventDispatcher())
        .setMetadataListener((MetadataListener) playerListener);
    ((PlayerEventDispatcher) ((PlaybackPlayer) playable).getEventDispatcher())
        .addListener((PlayerListener)playerListener);
    ((PlayerEventDispatcher) ((PlaybackPlayer) playable).getEventDispatcher())
        .addListener((TimelineListener)this);
    trackSelector = new TrackSelector(playable, eventSink, getProviderId());
    if (trackHolder != null) {
      trackHolder.trackSelector = trackSelector;
    }

    if (this.subtitleTrackIndex != -1) {
      trackSelector.setCurrentTrack(2, subtitleTrackIndex);
    }
    mute(config.getMute());
    // Posted rather than run inline, so the config is applied after this callback returns.
    handler.post(this::pushConfigToPlayer);
    ((DefaultEventSink) eventSink).onProviderAttached();
    if (pendingPlayOnReady) {
      pendingPlayOnReady = false;
      play();
    }
  }

  /**
   * Looks for a format, other than the one the player has selected, whose height, width and
   * bitrate equal the decoder's current format. For example, if index 2 is selected but the
   * current format matches index 1 at 1280x720 with the same bitrate, currentVideoIndex becomes 1
   * and an AUTO quality change is reported.
   */
  @Override
  public final void onVideoSize(int width, int height, int unappliedRotationDegrees,
                          float pixelWidthHeightRatio) {

    if (playable instanceof PlaybackPlayer) {
      PlaybackPlayer pp = (PlaybackPlayer) playable;

      List<Format> videoMetadata = pp.getTrackFormats(0);
      final int videoPosition = pp.getSelectedTrackIndex(0);
      final Format currentFormat = pp.exoPlayer.getVideoFormat();
      for (int index = 0; index < videoMetadata.size(); index++) {
        Format metadata = videoMetadata.get(index);
        boolean formatChanged = (videoPosition != index);
        boolean sameVideoSize = metadata.height == currentFormat.height
            && metadata.width == currentFormat.width;
        boolean sameFps = metadata.bitrate == currentFormat.bitrate;
        // Matches a format other than the selected one on height, width and bitrate, and reports it as
        // an automatic quality change. Only the first match is used.
        if (sameVideoSize && sameFps && formatChanged) {
          pp.currentVideoIndex = index;
          QualityLevel matched = trackSelector.findQualityLevel(currentFormat);
          if (matched != null) {
            trackSelector.setVisualQuality(true, matched, VisualQualityEvent.Reason.AUTO.name());
          }
          break;
        }
      }
    }
  }

  @Override
  public final void onSourceInfo(Timeline timeline, Object manifest) {
    // When timeline.isEmpty() is true the event is ignored, so the last known duration and live flags
    // stay unchanged.
    if (!timeline.isEmpty()) {
      final Timeline.Window timelineWindow = new Timeline.Window();
      timeline.getWindow(0, timelineWindow);
      // Only the first window is read. Its length becomes the duration sent to the sink in
      // seconds.
      long newDuration = C.usToMs(timelineWindow.durationUs);
      windowDurationMs = newDuration;
      double durationSeconds = windowDurationMs / 1000.0f;
      ((DefaultEventSink) eventSink).onDuration(getProviderId(), durationSeconds);

      final boolean isDynamic;
      if (manifest instanceof com.google.android.exoplayer2.source.hls.HlsManifest) {
        isDynamic = !((com.google.android.exoplayer2.source.hls.HlsManifest) manifest).mediaPlaylist.hasEndTag;
      } else if (manifest instanceof com.google.android.exoplayer2.source.dash.manifest.DashManifest) {
        isDynamic = ((com.google.android.exoplayer2.source.dash.manifest.DashManifest) manifest).dynamic;
      } else {
        isDynamic = false;
      }
      this.isLive2 = isDynamic;
      // Example: a dynamic window of 90000 ms is live without DVR, while one of 300000 ms is DVR.
      this.isDvr = isLive2 && windowDurationMs > 120000;
    }
  }

  @Override
  public final synchronized void onMediaTimeline(PlaybackParameters timeline) {
    // A null value resets the player to normal speed. Otherwise the speed is stored and reported.
    if (timeline == null) {
      setPlaybackRate(1.0f);
    } else {
      playbackRate = timeline.speed;
      if (eventSink != null) {
        ((DefaultEventSink) eventSink).onPlaybackRate(getProviderId(), playbackRate);
      }
    }
  }

  /**
   * Returns positionOffset for live and DVR streams, the player position for VOD, and 0 without a
   * player.
   */
  @Override
  public final synchronized long getPosition() {
    return playable != null ? !isDvr && !isLive2
        ? ((PlaybackPlayer) playable).getCurrentPosition() : positionOffset : 0;
  }

  @Override
  public final void onTrackList(List<com.google.android.exoplayer2.text.Cue> tracks) {
    TrackSelector selector = trackSelector;
    if (selector != null) {
      int captionIndex = ((PlaybackPlayer) selector.player).getSelectedTrackIndex(2);
      // The selected text format decides whether captions are embedded, and the
      // embeddedCaptionsDetected flag limits the rebuild to once per selector. Text selection is
      // turned off (-1) before the list is rebuilt and reported.
      boolean embeddedCaption = captionIndex != -1
          && MediaFormats.isEmbeddedCaption(
              ((PlaybackPlayer) selector.player).getTrackFormats(2).get(captionIndex));
      // Once cues arrive for an embedded caption track, the caption list is rebuilt
      if (embeddedCaption && !selector.embeddedCaptionsDetected && tracks != null
          && !tracks.isEmpty()) {
        selector.embeddedCaptionsDetected = true;
        selector.selectedTracks[2] = -1;
        ((PlaybackPlayer) selector.player).selectTrack(2, selector.selectedTracks[2]);
        selector.resetCaptionTracks();
        selector.addTextTracks(selector.textTracks,
            ((PlaybackPlayer) selector.player).getTrackFormats(2), selector.selectedCaptionIndex);
        selector.reportCaptions(selector.captionTracks, selector.currentCaptionIndex);
      }
    }
  }

  /**
   * The attach listener is registered before the load call so that onPlayerAttached receives the
   * new player. Position, type, params and speed all come from the values stored by load.
   */
  public final void reloadSource(boolean resetPosition) {
    long startPositionMilliseconds = startPositionMs;
    String seamlessUrl = mediaUrl;
    int seamlessType = contentType;
    ((PlayerController) playerManager).addAttachListener(this);
    ((PlayerController) playerManager).load(seamlessUrl, resetPosition, startPositionMilliseconds,
        true, seamlessType, params, playbackRate);
  }

  @Override
  public final void onStateChanged(boolean playWhenReady, int playbackState) {
    // Player states: 1 idle, 2 buffering, 3 ready, 4 ended
    boolean paused = !playWhenReady;
    // Focus handling uses the player's own state, and counts as idle when there is no player.
    int newPlayerState = playable == null ? 1 : ((PlaybackPlayer) playable).getPlaybackState();
    if (paused) {
      focusController.onPaused();
    }

    // Focus is left alone in the idle and ended states.
    if (newPlayerState != 1 && newPlayerState != 4) {
      if (((PlaybackPlayer) playable).getPlayWhenReady() && newPlayerState == 3) {
        focusController.onPlaying();
      } else {
        focusController.onNotPlaying();
      }
    }

    if (playbackState == 3) {
      reportSeekIfPending();
      // A paused event is sent only when the state holder already shows paused or buffering and
      // the player is not set to play.
      final boolean pausedOrBuffering =
          ((DefaultStateHolder) stateHolder).getState() == PlayerState.PAUSED
          || ((DefaultStateHolder) stateHolder).getState() == PlayerState.BUFFERING;
      if (pausedOrBuffering && !playWhenReady) {
        ((DefaultEventSink) eventSink).onState(getProviderId(), MediaState.PAUSED);
      }
      if (!readyNotified) {
        readyNotified = true;
        ((DefaultEventSink) eventSink).onReady(getProviderId());
        if (fwController != null) {
          fwController.onContentLoaded();
        }
      }

      if (playWhenReady) {
        ((PlaybackReporter) errorReporter).onPlaying();
        TrackSelector selector = trackSelector;
        // The selector is rebound to the current player before the lists are built.
        Playable selectorPlayer = selector.player = playable;
        // Builds the quality, audio and caption track lists once per player
        if (!selector.initialized) {
          PlaybackPlayer playbackPlayer = (PlaybackPlayer) selectorPlayer;
          List<Format> videoFormats = playbackPlayer.getTrackFormats(0);
          List<Format> audioFormats = playbackPlayer.getTrackFormats(1);
          List<Format> textFormats = playbackPlayer.getTrackFormats(2);
          // If there are neither video nor audio formats, initialized stays false and building is
          // tried again on the next playing state.
          if (videoFormats.size() > 0 || audioFormats.size() > 0) {
            if (videoFormats.size() > 0) {
              // An Auto level is added only when there is more than one video format.
              if (videoFormats.size() > 1) {
                QualityLevel autoLevel = QualityLevelFactory.constructAutoQualityLevel();
                autoLevel.setTrackIndex(0);
                selector.qualityLevels.add(autoLevel);
              }
              for (int i = 0; i < videoFormats.size(); i++) {
                Format format = videoFormats.get(i);
                QualityLevel level = QualityLevelFactory.constructSimpleQualityLevel(format.width,
                    format.height, format.bitrate);
                level.setPlaylistPosition(i);
                selector.qualityLevels.add(level);
              }
              // Sorting and then reversing gives descending QualityLevel order. Track indices are
              // then renumbered by list position, which replaces the 0 given to Auto. For example,
              // Auto plus three levels ends with indices 0 to 3.
              Collections.sort(selector.qualityLevels);
              Collections.reverse(selector.qualityLevels);
              for (int i = 0; i < selector.qualityLevels.size(); i++) {
                selector.qualityLevels.get(i).setTrackIndex(i);
              }
              selector.selectedTracks[0] =
                  ((PlaybackPlayer) selector.player).getSelectedTrackIndex(0);
              selector.reportQualityLevels(selector.qualityLevels);
              if (selector.selectedTracks[0] >= 0) {
                selector.setVisualQuality(true,
                    selector.findQualityLevel(videoFormats.get(selector.selectedTracks[0])),
                    "initial choice");
              }
            } else {
              // Audio-only media reports an empty quality list and a 0x0 placeholder level.
              selector.reportQualityLevels(selector.qualityLevels);
              selector.setVisualQuality(true,
                  QualityLevelFactory.constructSimpleQualityLevelLabel(0, 0, 0, "0"),
                  "initial choice");
            }
            selector.selectedTracks[1] =
                ((PlaybackPlayer) selector.player).getSelectedTrackIndex(1);
            for (int i = 0; i < audioFormats.size(); i++) {
              Format format = audioFormats.get(i);
              AudioTrack track = new AudioTrack();
              track.setDefaultTrack(i == selector.selectedTracks[1]);
              track.setLanguage(format.language);
              // Example: a mime type of audio/mp4a-latm gives the group id mp4a-latm.
              track.setGroupId(format.sampleMimeType.replace("audio/", ""));
              // The track name is taken from the first of these that exists: the label, the
              // language's display name, the id, and finally a fixed text.
              if (format.label != null) {
                track.setName(format.label);
              } else if (format.language != null) {
                track.setName(TrackSelector.getDisplayLanguage(format.language));
              } else if (format.id != null) {
                track.setName(format.id);
              } else {
                track.setName("Unknown Audiotrack");
              }
              track.setAutoSelect(true);
              selector.audioTracks.add(track);
            }
            ((DefaultEventSink) selector.eventSink).onAudioTracks(selector.providerId,
                TrackSelector.toJson(selector.audioTracks), selector.selectedTracks[1]);
            ((PlaybackPlayer) selector.player).updateAudioSelection();
            selector.resetCaptionTracks();
            int captionIndex = ((PlaybackPlayer) selector.player).getSelectedTrackIndex(2);
            // A selected caption track is kept only if the format filter supports it. Otherwise
            // both caption indices are cleared to -1.
            if (captionIndex != -1) {
              Format format = textFormats.get(captionIndex);
              if (((SupportedFormatFilter) selector.formatFilter).isSupported(format)) {
                selector.selectedTracks[2] = captionIndex;
                selector.selectedCaptionIndex = captionIndex;
                ((PlaybackPlayer) selector.player).updateTextSelection();
              } else {
                selector.selectedCaptionIndex = -1;
                selector.selectedTracks[2] = -1;
              }
            }
            selector.addTextTracks(selector.textTracks, textFormats,
                selector.selectedCaptionIndex);
            // If there are no caption tracks, text selection goes back to the selector's default
            // index.
            if (selector.captionTracks.size() > 0) {
              selector.reportCaptions(selector.captionTracks, selector.currentCaptionIndex);
            } else {
              selector.selectedTracks[2] = selector.defaultCaptionIndex;
              ((PlaybackPlayer) selector.player).selectTrack(2, selector.selectedTracks[2]);
            }
            selector.initialized = true;
          }
        }
        ((DefaultEventSink) eventSink).onState(getProviderId(), MediaState.PLAYING);
        ((DefaultEventSink) eventSink).onMediaUpdated();

        List<Format> videoMetadata = ((PlaybackPlayer) trackSelector.player).getTrackFormats(0);
        List<Format> audioMetadata = ((PlaybackPlayer) trackSelector.player).getTrackFormats(1);
        ((DefaultEventSink) eventSink).setAudioOnly(
            videoMetadata.size() == 0 && audioMetadata.size() > 0);
      }

      // Latches to true once playback has been requested at a ready state.
      playbackStarted = playWhenReady || playbackStarted;
    } else {
      // Buffering is reported only after playback has started and while no play request is
      // pending.
      if (playbackState == 2 && playbackStarted && !isPlayRequested()) {
        AdsController playerAds = (AdsController) ((DefaultEventSink) eventSink).getAdsController();
        playerAds.setBuffering(true);
        ((DefaultEventSink) eventSink).onState(getProviderId(), MediaState.BUFFERING);
      } else if (playbackState == 4) {
        reportSeekIfPending();
        AdController adController = this.adController;
        if (adController == null && fwController == null) {
          ((DefaultEventSink) eventSink).onState(getProviderId(), MediaState.COMPLETE);
        } else {
          if (fwController != null) {
            fwController.onBeforeComplete();
            return;
          }
          AdsLoader adsLoader = adController.adsLoader;
          if (adsLoader != null) {
            adsLoader.contentComplete();
          }
          AdScheduler adScheduler = adController.adScheduler;
          if (adScheduler instanceof ImaAdScheduler) {
            adScheduler.onContentComplete();
            if (adController.adScheduler.isPlayingAd()) {
              return;
            }
          }
          else if (adScheduler == null
              || adScheduler.hasPendingBreaks() && !adController.adScheduler.isPlayingAd()) {
            return;
          }
          adController.completeContent();
        }

      }
    }
  }

  @Override
  public final void onError(Exception error) {
    boolean behindLiveWindow = false;
    if (error instanceof ExoPlaybackException) {
      ExoPlaybackException e = (ExoPlaybackException) error;
      if (e.type == ExoPlaybackException.TYPE_SOURCE) {
        Throwable cause = e.getSourceException();
        while (cause != null) {
          if (cause instanceof BehindLiveWindowException) {
            behindLiveWindow = true;
            break;
          } else {
            cause = cause.getCause();
          }
        }
      }
    }
    if (behindLiveWindow) {
      ((PlaybackPlayer) playable).clearResumePosition();
      resetPlayer(true);
      reloadSource(true);
    } else {
      ((DefaultEventSink) eventSink).onError(getProviderId(), error);
      ((PlaybackReporter) errorReporter).onError(error);
    }
  }
}
