package com.longtailvideo.jwplayer.events;

import java.util.List;

/** Stand-in for the JW Player SDK event AdScheduleFromEvent (SDK not served): the player reports it; nothing reads its values, so it keeps none. */
public class AdScheduleFromEvent extends Event {
    public AdScheduleFromEvent(int item, String breakId, List<String> tags, String offset) {
    }
}
