/* Stand-in for the Google IMA SDK (com.google.ads.interactivemedia, not served): only the members the player code calls; no ad service (the compiled player code requests no stream). */
package com.google.ads.interactivemedia.v3.api.player;

/** A position, given in milliseconds and read in seconds; the duration it is given is not kept, as nothing reads it. */
public class VideoProgressUpdate {
    public static final VideoProgressUpdate VIDEO_TIME_NOT_READY = new VideoProgressUpdate(-1L, -1L);

    private final long currentTimeMs;

    public VideoProgressUpdate(long currentTimeMs, long durationMs) {
        this.currentTimeMs = currentTimeMs;
    }

    public float getCurrentTime() {
        return currentTimeMs / 1000f;
    }
}
