/* Stand-in for the JW Player SDK (not served): player core type, with only the members the in-tree player files call. */
package com.longtailvideo.jwplayer.utils;

import com.longtailvideo.jwplayer.media.ads.AdPosition;
import com.longtailvideo.jwplayer.media.ads.AdSource;

import org.json.JSONObject;

import java.util.Locale;

/** Reads the ad client and the ad position of an ad event the web player sends. */
public final class AdJsonParser {
    private AdJsonParser() {
    }

    /** From "client": "googima" is IMA, "dai"/"googimadai" IMA_DAI, "freewheel" FREEWHEEL, anything else VAST. */
    public static AdSource parseAdSource(JSONObject data) {
        String client = data.optString("client", "").toLowerCase(Locale.US);
        switch (client) {
            case "googima":
                return AdSource.IMA;
            case "dai":
            case "googimadai":
                return AdSource.IMA_DAI;
            case "freewheel":
                return AdSource.FREEWHEEL;
            default:
                return AdSource.VAST;
        }
    }

    /** From "adposition": pre, mid, post or api; UNKNOWN otherwise. */
    public static AdPosition parseAdPosition(JSONObject data) {
        String position = data.optString("adposition", "").toLowerCase(Locale.US);
        switch (position) {
            case "pre":
                return AdPosition.PRE;
            case "mid":
                return AdPosition.MID;
            case "post":
                return AdPosition.POST;
            case "api":
                return AdPosition.API;
            default:
                return AdPosition.UNKNOWN;
        }
    }
}
