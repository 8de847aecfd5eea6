package com.longtailvideo.jwplayer.media.ads;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the JW Player SDK type VMAPAdBreak (SDK not served): one break of a VMAP schedule; nothing reads its values, so it keeps none. */
public class VMAPAdBreak {
    public static VMAPAdBreak fromJson(JSONObject json) {
        return new VMAPAdBreak();
    }

    /** The breaks of the array's objects, in order. */
    public static List<VMAPAdBreak> listFromJson(JSONArray array) {
        List<VMAPAdBreak> breaks = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject json = array.optJSONObject(i);
            if (json != null) breaks.add(fromJson(json));
        }
        return breaks;
    }
}
