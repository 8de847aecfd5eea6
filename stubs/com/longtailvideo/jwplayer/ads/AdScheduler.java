/* Stand-in for the JW Player SDK (not served): player core type, with only the members the in-tree player files call. */
package com.longtailvideo.jwplayer.ads;

import com.longtailvideo.jwplayer.media.ads.AdvertisingBase;
import com.longtailvideo.jwplayer.media.playlists.PlaylistItem;

import java.util.List;

/**
 * Decides when the player's ad breaks play. Each in-tree scheduler implements its own part of it; the
 * rest answers "nothing scheduled".
 */
public interface AdScheduler {
    default void onAdvertisingConfigured(AdvertisingBase ads, List<PlaylistItem> playlist) {
    }

    default void setAdvertising(AdvertisingBase advertising, List<PlaylistItem> playlist) {
    }

    default void onCuePointsChanged(List<Float> cueTimes) {
    }

    default void onPlaybackReset() {
    }

    default boolean update() {
        return true;
    }

    default boolean isReady() {
        return true;
    }

    default boolean isReadyForContent() {
        return true;
    }

    default boolean canSkip() {
        return false;
    }

    default boolean isLive() {
        return false;
    }

    default boolean isPlaybackBlocked() {
        return false;
    }

    default boolean hasPostRollPending() {
        return false;
    }

    default boolean isPostRollStarted() {
        return false;
    }

    default boolean isPreRollPlaying() {
        return false;
    }

    default boolean isExhausted() {
        return true;
    }

    default void start() {
    }

    default void advance() {
    }

    default void skipCurrent() {
    }

    default void skipToEnd() {
    }

    default void playPostRoll() {
    }

    default void dispose() {
    }
}
