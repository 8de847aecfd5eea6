/*
 * Bridges the IMA VideoAdPlayer interface onto the app's own player stack. loadAd() creates a
 * playback player for the ad URL through playUrl(), and playAd() marks the ad active and starts
 * it. Player state changes from onStateChanged() are turned into IMA onPlay, onResume, onPause and
 * onEnded callbacks, and a ProgressTimer runs while the ad plays. The active flag gates every IMA
 * callback except progress. urlChanged tells the first start of a freshly loaded URL apart from a
 * resume. stopAd() and release() end in reset(), which frees the ad player only if it is still the
 * current one.
 */
package com.longtailvideo.jwplayer.ads;

import android.text.TextUtils;

import com.google.ads.interactivemedia.v3.api.AdPodInfo;
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;
import com.longtailvideo.jwplayer.core.CorePlayer;
import com.longtailvideo.jwplayer.core.Session;
import com.longtailvideo.jwplayer.core.progress.ProgressTimer;
import com.longtailvideo.jwplayer.listeners.PlayerListener;
import com.longtailvideo.jwplayer.player.Playable;
import com.longtailvideo.jwplayer.player.PlaybackPlayer;
import com.longtailvideo.jwplayer.player.PlayerController;
import com.longtailvideo.jwplayer.player.PlayerHolder;
import com.longtailvideo.jwplayer.player.PlayerItemListener;

import java.util.ArrayList;
import java.util.List;

public class JwAdVideoPlayer implements VideoAdPlayer, PlayerListener {
    /**
     * IMA registers its callbacks here, and every notification loops over all of them.
     */
    public final List<VideoAdPlayer.VideoAdPlayerCallback> callbacks = new ArrayList<>(1);
    public final Session corePlayer;
    public final PlayerHolder playerHolder;
    public AdMediaInfo adMediaInfo;
    public Playable adPlayback;
    public boolean active;
    /**
     * -1 means unknown. reset() restores it, and playUrl() passes it as the start position.
     */
    public long currentTime = -1;
    public long duration = -1;
    public ProgressTimer progressTimer;
    /**
     * Set by loadAd() and consumed by the first ready-and-playing state.
     */
    public boolean urlChanged = false;
    public String contentUrl;

    public AdTracker tracker;

    public JwAdVideoPlayer(PlayerHolder playerHolder, Session corePlayer) {
        this.corePlayer = corePlayer;
        this.playerHolder = playerHolder;
    }

    public final void notifyVolumeChanged(int percentage) {
        // Volume changes reach IMA only while the ad is active.
        if (active)
        for (VideoAdPlayerCallback c : callbacks) {
            c.onVolumeChanged(adMediaInfo, percentage);
        }
    }

    @Override
    public void addCallback(VideoAdPlayerCallback callback) {
        callbacks.add(callback);
    }

    public final void cancelProgressTimer() {
        if (progressTimer != null) {
            progressTimer.cancel();
            // Cleared so that the next ready-and-playing state builds a new timer.
            progressTimer = null;
        }
    }

    @Override
    public VideoProgressUpdate getAdProgress() {
        VideoProgressUpdate update;
        // Until the player knows a duration, IMA gets VIDEO_TIME_NOT_READY. The same update is
        // also pushed to each callback's onAdProgress.
        if (active && adPlayback != null && ((PlaybackPlayer) adPlayback).getDuration() != -1) {
            currentTime = ((PlaybackPlayer) adPlayback).getPosition();
            duration = ((PlaybackPlayer) adPlayback).getDuration();
            update = new VideoProgressUpdate(currentTime, duration);
        } else {
            update = VideoProgressUpdate.VIDEO_TIME_NOT_READY;
        }
        for (VideoAdPlayerCallback c : callbacks) {
            c.onAdProgress(adMediaInfo, update);
        }
        return update;
    }

    @Override
    public int getVolume() {
        float volume = (adPlayback != null) ? ((PlaybackPlayer) adPlayback).getVolume() : 0;
        // Player volume is a fraction, so 0.5 becomes 50. With no player the result is 0.
        return (int)(volume * 100);
    }

    @Override
    public void loadAd(AdMediaInfo adMediaInfo, AdPodInfo adPodInfo) {
        new StringBuilder("loadAd() : ").append(adMediaInfo.getUrl());
        this.adMediaInfo = adMediaInfo;
        // Inactive while preloading, so state changes before playAd() send no IMA callbacks.
        this.active = false;
        // A URL different from the loaded one makes the next start count as onPlay rather than
        // onResume.
        urlChanged = !adMediaInfo.getUrl().equals(contentUrl);
        playUrl(adMediaInfo.getUrl());
    }

    @Override
    public void pauseAd(AdMediaInfo adMediaInfo) {
        this.adMediaInfo = adMediaInfo;
        if (adPlayback != null) {
            // Pauses only if the holder still plays this ad's URL, so content playback is left
            // alone.
            if (contentUrl != null && TextUtils.equals(contentUrl, ((PlayerController) playerHolder).getCurrentUrl())) {
                ((PlaybackPlayer) adPlayback).setPlayWhenReady(false);
            }
        }
    }

    @Override
    public void playAd(AdMediaInfo adMediaInfo) {
        this.active = true;
        this.adMediaInfo = adMediaInfo;
        startPlayback();
    }

    public final void reset() {
        cancelProgressTimer();

        // The holder's player is released only when it is still the ad player, so a content player
        // that replaced it survives.
        if (adPlayback != null && ((PlayerController) playerHolder).getCurrentPlayer() == adPlayback) {
            ((PlayerController) playerHolder).releaseCurrentPlayer(true);
            adPlayback = null;
        }
        currentTime = -1;
        duration = -1;
        active = false;
        // Cleared so that the next loadAd() counts any URL as changed.
        contentUrl = null;
    }

    @Override
    public void release() {
        adMediaInfo = null;
        // release() also drops the pending first-start flag, which reset() alone keeps.
        urlChanged = false;
        reset();
    }

    @Override
    public void removeCallback(VideoAdPlayerCallback callback) {
        callbacks.remove(callback);
    }

    @Override
    public void stopAd(AdMediaInfo adMediaInfo) {
        this.adMediaInfo = adMediaInfo;
        ((CorePlayer) corePlayer).setControlsEnabled(true);
        reset();
    }

    public final void setMuted(boolean mute) {
        ((PlaybackPlayer) adPlayback).setVolume(mute ? 0f : 1f);
        notifyVolumeChanged(mute ? 0 : 100);
    }

    public final void startPlayback() {
        this.active = true;
        if (adPlayback == null) {
            // Rebuilds the player from the last URL when none exists.
            playUrl(contentUrl);
        }

        ((CorePlayer) corePlayer).setControlsEnabled(false);
        if (adPlayback != null) {
            ((PlaybackPlayer) adPlayback).setPlayWhenReady(true);
        }

    }

    @Override
    public final void onStateChanged(boolean playWhenReady, int playbackState) {
        // Only states 2, 3 and 4 are handled; state 2 and any unhandled value just stop the timer
        // or do nothing.
        switch(playbackState) {
            case 2:
                cancelProgressTimer();
                break;
            case 3:
                if (playWhenReady) {
                    // The first ready-and-playing state after a URL change reports onPlay and
                    // tells the core player an ad started. Later ones report onResume.
                    if (urlChanged) {
                        urlChanged = false;
                        if (active) {
                            for (VideoAdPlayerCallback c : callbacks) {
                                c.onPlay(adMediaInfo);
                            }
                            ((CorePlayer) corePlayer).notifyAdStarted();
                        }
                    } else {
                        if (active) {
                            for (VideoAdPlayerCallback c : callbacks) {
                                c.onResume(adMediaInfo);
                            }
                        }
                    }
                    // The timer is created lazily and reused across resumes.
                    if (progressTimer == null) {
                        progressTimer = new ProgressTimer(adPlayback, tracker);
                    }
                    progressTimer.start();
                } else {
                    // Ready but not playing counts as a pause, and progress reporting stops.
                    if (active) {
                        for (VideoAdPlayerCallback c : callbacks) {
                            c.onPause(adMediaInfo);
                        }
                    }
                    cancelProgressTimer();
                }
                break;
            case 4:
                cancelProgressTimer();
                // Ending cancels progress first, then reports onEnded only for an active ad.
                if (active)
                for (VideoAdPlayerCallback c : callbacks) {
                    c.onEnded(adMediaInfo);
                }
                break;
        }
    }


    @Override
    public final void onVideoSize(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {

    }

    @Override
    public final void onError(Exception ex) {
        ex.printStackTrace();
        // Errors are printed always, but forwarded to IMA only while active.
        if (active)
        for (VideoAdPlayerCallback c : callbacks) {
            c.onError(adMediaInfo);
        }
    }

    @Override
    public final void onComplete() {
        // End handled by other method.
    }

    public final void playUrl(String url) {
        // The URL is stored before creating the player, so startPlayback() can rebuild from it.
        contentUrl = url;
        // Any current player, content included, is released first, because the holder keeps one
        // current player.
        if (((PlayerController) playerHolder).getCurrentPlayer() != null) {
            ((PlayerController) playerHolder).releaseCurrentPlayer(true);
        }
        // Playback starts from currentTime, which is -1 after reset().
        adPlayback = ((PlayerController) playerHolder).createPlayer(contentUrl, false, currentTime, false, -1, null, 1f);
        if (adPlayback != null) {
            // Reports the core player's volume to IMA; this reaches callbacks only if the ad is
            // already active.
            notifyVolumeChanged(((CorePlayer) corePlayer).getVolume());
            ((PlayerItemListener) ((PlaybackPlayer) adPlayback).getEventListeners()).addListener(this);
        }
    }
}
