/* Stand-in for the JW Player SDK (not served): player core type, with only the members the in-tree player files call. */
package com.longtailvideo.jwplayer.media.playlists;

import java.util.Locale;

/** The kind of a media source, from the type the web player gives it. */
public enum MediaType {
    HLS, DASH, MP4, WEBM, AAC, MP3, OGG;

    /** "m3u8" counts as HLS and "mpd" as DASH; null for an unknown or missing type. */
    public static MediaType fromString(String type) {
        if (type == null) return null;
        String t = type.toLowerCase(Locale.US);
        if (t.equals("m3u8")) return HLS;
        if (t.equals("mpd")) return DASH;
        for (MediaType mediaType : values()) {
            if (mediaType.name().toLowerCase(Locale.US).equals(t)) return mediaType;
        }
        return null;
    }
}
