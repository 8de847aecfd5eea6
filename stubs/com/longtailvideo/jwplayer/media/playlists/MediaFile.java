package com.longtailvideo.jwplayer.media.playlists;

/** Stand-in for the JW Player SDK type MediaFile (SDK not served); only the type is used so far. */
public class MediaFile {
}
