package com.longtailvideo.jwplayer.core;

/** Stand-in for the JW Player SDK player states (SDK not served); names match the web player's states. */
public enum PlayerState {
    IDLE,
    BUFFERING,
    PLAYING,
    PAUSED,
    COMPLETE
}
