/* Stand-in for the JW Player SDK (not served): player core type, with only the members the in-tree player files call. */
package com.longtailvideo.jwplayer.utils;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.util.MimeTypes;

/** Whether ExoPlayer knows a format's sample type; hands on to ExoPlayer's MimeTypes. */
public final class MediaFormats {
    private MediaFormats() {
    }

    public static boolean isKnownFormat(Format format) {
        String mimeType = format.sampleMimeType;
        return mimeType != null && (MimeTypes.isVideo(mimeType) || MimeTypes.isAudio(mimeType) || MimeTypes.isText(mimeType));
    }
}
