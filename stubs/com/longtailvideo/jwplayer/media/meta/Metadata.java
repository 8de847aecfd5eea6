package com.longtailvideo.jwplayer.media.meta;

/**
 * Stand-in for the JW Player SDK stream metadata (SDK not served): the type the player's meta
 * events name; the code that would fill it is not compiled.
 */
public class Metadata {
}
