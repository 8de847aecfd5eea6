package com.longtailvideo.jwplayer.events;

import com.longtailvideo.jwplayer.media.adaptive.QualityLevel;

/** Stand-in for the JW Player SDK event VisualQualityEvent (SDK not served): reports the quality level now shown and why; nothing reads them, so it keeps none. */
public class VisualQualityEvent extends Event {
    public enum Mode { AUTO, MANUAL }

    public enum Reason { INITIAL, API, AUTO, UNKNOWN }

    public VisualQualityEvent(Mode mode, Reason reason, QualityLevel qualityLevel) {
    }
}
