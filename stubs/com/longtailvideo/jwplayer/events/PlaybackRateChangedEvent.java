package com.longtailvideo.jwplayer.events;


/** Stand-in for the JW Player SDK event PlaybackRateChangedEvent (SDK not served): holds the values the player reports. */
public class PlaybackRateChangedEvent extends Event {
    private final double playbackRate;

    public PlaybackRateChangedEvent(double playbackRate) {
        this.playbackRate = playbackRate;
    }

    public double getPlaybackRate() {
        return playbackRate;
    }
}
