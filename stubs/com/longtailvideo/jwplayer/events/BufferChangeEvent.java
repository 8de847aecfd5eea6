package com.longtailvideo.jwplayer.events;

/** Stand-in for the JW Player SDK event BufferChangeEvent (SDK not served): the player reports it; nothing reads its values, so it keeps none. */

public class BufferChangeEvent extends Event {
    public BufferChangeEvent(int bufferPercent, double position, double duration) {
    }
}
