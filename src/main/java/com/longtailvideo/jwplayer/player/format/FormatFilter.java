package com.longtailvideo.jwplayer.player.format;

/** Interface for filtering formats. */
public interface FormatFilter {
}
