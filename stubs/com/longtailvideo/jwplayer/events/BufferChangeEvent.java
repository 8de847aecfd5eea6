package com.longtailvideo.jwplayer.events;

/** Stand-in for the JW Player SDK event BufferChangeEvent (SDK not served): holds the values the player reports. */

public class BufferChangeEvent extends Event {
    private final int bufferPercent;
    private final double position;
    private final double duration;

    public BufferChangeEvent(int bufferPercent, double position, double duration) {
        this.bufferPercent = bufferPercent;
        this.position = position;
        this.duration = duration;
    }
}
