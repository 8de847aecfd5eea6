package com.longtailvideo.jwplayer.media.ads;

import java.util.List;

/** Stand-in for the JW Player SDK client-side ad settings (SDK not served): the ad client and its schedule. */
public class Advertising extends AdvertisingBase {
    private final AdSource client;
    private final List<AdBreak> schedule;

    public Advertising(AdSource client, List<AdBreak> schedule) {
        this.client = client;
        this.schedule = schedule;
    }

    public List<AdBreak> getSchedule() {
        return schedule;
    }
}
