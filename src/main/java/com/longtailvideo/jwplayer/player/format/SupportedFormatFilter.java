/*
 * Accepts a media format when it is a known format, or otherwise when its sample MIME type is
 * present and does not contain "unknown" in any letter case. A null format is rejected.
 */
package com.longtailvideo.jwplayer.player.format;

import com.google.android.exoplayer2.Format;
import com.longtailvideo.jwplayer.utils.MediaFormats;

/** Default {@link FormatFilter} implementation that accepts only supported formats. */
public final class SupportedFormatFilter implements FormatFilter {

    public final boolean isSupported(Format format) {
        if (format == null) return false;
        if (MediaFormats.isKnownFormat(format)) return true;
        String sampleMimeType = format.sampleMimeType;
        return sampleMimeType != null && !sampleMimeType.toLowerCase().contains("unknown");
    }
}
