package com.longtailvideo.jwplayer.events;

import java.util.List;

/** Stand-in for the JW Player SDK event AdScheduleFromEvent (SDK not served): holds the values the player reports. */
public class AdScheduleFromEvent extends Event {
    private final int item;
    private final String breakId;
    private final List<String> tags;
    private final String offset;

    public AdScheduleFromEvent(int item, String breakId, List<String> tags, String offset) {
        this.item = item;
        this.breakId = breakId;
        this.tags = tags;
        this.offset = offset;
    }
}
