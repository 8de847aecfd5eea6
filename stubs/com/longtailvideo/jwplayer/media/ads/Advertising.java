package com.longtailvideo.jwplayer.media.ads;

import java.util.List;

/** Stand-in for the JW Player SDK client-side ad settings (SDK not served): the ad schedule; the ad client is taken but not kept, as nothing reads it. */
public class Advertising extends AdvertisingBase {
    private final List<AdBreak> schedule;

    public Advertising(AdSource client, List<AdBreak> schedule) {
        this.schedule = schedule;
    }

    public List<AdBreak> getSchedule() {
        return schedule;
    }
}
