package com.longtailvideo.jwplayer.media.ads;

import org.json.JSONObject;

/** Stand-in for the JW Player SDK type VMAPInfo (SDK not served): the VMAP an ad came from, as the web player reports it; nothing reads its values, so it keeps none. */
public class VMAPInfo {
    public static VMAPInfo parseJson(JSONObject json) {
        return new VMAPInfo();
    }
}
