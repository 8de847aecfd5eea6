package com.longtailvideo.jwplayer.events;

import com.longtailvideo.jwplayer.media.adaptive.QualityLevel;

/** Stand-in for the JW Player SDK event VisualQualityEvent (SDK not served): the quality level now shown and why. */
public class VisualQualityEvent extends Event {
    public enum Mode { AUTO, MANUAL }

    public enum Reason { INITIAL, API, AUTO, UNKNOWN }

    private final Mode mode;
    private final Reason reason;
    private final QualityLevel qualityLevel;

    public VisualQualityEvent(Mode mode, Reason reason, QualityLevel qualityLevel) {
        this.mode = mode;
        this.reason = reason;
        this.qualityLevel = qualityLevel;
    }
}
