/* Stand-in for the JW Player SDK (not served): player core type, with only the members the in-tree player files call. */
package com.longtailvideo.jwplayer.media.source;

import android.net.Uri;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.util.Util;

/** Media types as ExoPlayer's C.TYPE_DASH / TYPE_SS / TYPE_HLS / TYPE_OTHER; hands on to ExoPlayer. */
public final class MediaUrlType {
    private MediaUrlType() {
    }

    public static int inferMediaType(Uri uri) {
        return Util.inferContentType(uri);
    }

    public static int inferContentType(int mediaType) {
        return mediaType;
    }

    /** The type of a url; C.TYPE_OTHER when there is none. */
    public static int inferContentType(String url) {
        return url == null ? C.TYPE_OTHER : inferContentType(inferMediaType(Uri.parse(url)));
    }
}
