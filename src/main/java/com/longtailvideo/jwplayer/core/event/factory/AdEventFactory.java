/*
 * Turns the JSON payload of an advertising event into a typed event object. parse casts the enum
 * to AdvertisingEventType, switches on it, reads each field by key and builds the matching event;
 * impression and meta payloads go to the static parseAdImpressionEvent and parseAdMetaEvent, and
 * AdJsonParser reads the source and position. parseAdMetaEvent also uses parseStringArray and
 * parseAdSchedule. Keys read with get* are required, and a missing key throws JSONException to the
 * caller, while keys read with opt* fall back to a default. No state is kept, so calls may come in
 * any order.
 */
package com.longtailvideo.jwplayer.core.event.factory;

import com.longtailvideo.jwplayer.core.PlayerState;
import com.longtailvideo.jwplayer.core.event.type.AdvertisingEventType;
import com.longtailvideo.jwplayer.events.AdBreakEndEvent;
import com.longtailvideo.jwplayer.events.AdBreakIgnoredEvent;
import com.longtailvideo.jwplayer.events.AdBreakStartEvent;
import com.longtailvideo.jwplayer.events.AdClickEvent;
import com.longtailvideo.jwplayer.events.AdCompanionsEvent;
import com.longtailvideo.jwplayer.events.AdCompleteEvent;
import com.longtailvideo.jwplayer.events.AdErrorEvent;
import com.longtailvideo.jwplayer.events.AdImpressionEvent;
import com.longtailvideo.jwplayer.events.AdMetaEvent;
import com.longtailvideo.jwplayer.events.AdPauseEvent;
import com.longtailvideo.jwplayer.events.AdPlayEvent;
import com.longtailvideo.jwplayer.events.AdRequestEvent;
import com.longtailvideo.jwplayer.events.AdScheduleEvent;
import com.longtailvideo.jwplayer.events.AdScheduleFromEvent;
import com.longtailvideo.jwplayer.events.AdSkippedEvent;
import com.longtailvideo.jwplayer.events.AdStartedEvent;
import com.longtailvideo.jwplayer.events.AdTimeEvent;
import com.longtailvideo.jwplayer.events.AdViewableImpressionEvent;
import com.longtailvideo.jwplayer.events.AdWarningEvent;
import com.longtailvideo.jwplayer.events.BeforeCompleteEvent;
import com.longtailvideo.jwplayer.events.BeforePlayEvent;
import com.longtailvideo.jwplayer.events.Event;
import com.longtailvideo.jwplayer.media.ads.AdCompanion;
import com.longtailvideo.jwplayer.media.ads.AdPosition;
import com.longtailvideo.jwplayer.media.ads.AdSource;
import com.longtailvideo.jwplayer.media.ads.VMAPAdBreak;
import com.longtailvideo.jwplayer.media.ads.VMAPInfo;
import com.longtailvideo.jwplayer.media.playlists.MediaFile;
import com.longtailvideo.jwplayer.utils.AdJsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Factory that creates objects based on advertising events
 */
public final class AdEventFactory implements EventParser {
    /**
     * eventType must be an AdvertisingEventType or the cast throws ClassCastException;
     * JSONExceptions from required keys are not caught here.
     */
    @Override
    public final Event parse(Enum eventType, JSONObject data) throws JSONException {
        AdvertisingEventType type = (AdvertisingEventType) eventType;
        switch (type) {
        case AD_STARTED: {
            // Both tag and creativetype are required here, so an AD_STARTED payload without either
            // fails the whole parse.
            String param = data.getString("tag");
            String virtual = data.getString("creativetype");
            return new AdStartedEvent(param, virtual);
        }
        case AD_WARNING: {
            // The warning takes its ad tag from the "vmap" key, not "tag"; every field has a
            // default, so this case cannot throw, and -1 marks an absent code.
            String adTag = data.optString("vmap", "unknown");
            String message = data.optString("message", "unknown");
            int adErrorCode = data.optInt("adErrorCode", -1);
            int code = data.optInt("code", -1);
            return new AdWarningEvent(adTag, message, adErrorCode, code);
        }
        case AD_ERROR: {
            // Tag falls back twice: "tag" first, then "vmap", then "unknown"; for example
            // {"vmap":"v1"} gives "v1" and {} gives "unknown".
            String param = data.optString("tag", data.optString("vmap", "unknown"));
            String message = data.optString("message", "unknown");
            return new AdErrorEvent(param, message);
        }
        case AD_META:
            return parseAdMetaEvent(data);
        case AD_TIME: {
            AdSource source = AdJsonParser.parseAdSource(data);
            // creativetype may come back null, but duration, position and tag are required;
            // sequence is -1 when absent.
            String virtual = data.optString("creativetype", null);
            double duration = data.getDouble("duration");
            double position = data.getDouble("position");
            int index = data.optInt("sequence", -1);
            String tag = data.getString("tag");
            return new AdTimeEvent(source, virtual, duration, position, index, tag);
        }
        case AD_IMPRESSION:
            return parseAdImpressionEvent(data);
        case AD_CLICK: {
            AdSource source = AdJsonParser.parseAdSource(data);
            String param = data.getString("tag");
            String virtual = data.getString("creativetype");
            return new AdClickEvent(source, param, virtual);
        }
        case AD_COMPLETE: {
            AdSource source = AdJsonParser.parseAdSource(data);
            // Unlike AD_CLICK, a completion tolerates a missing tag or creativetype and stores an
            // empty string instead.
            String param = data.optString("tag", "");
            String virtual = data.optString("creativetype", "");
            return new AdCompleteEvent(source, param, virtual);
        }
        case AD_REQUEST: {
            AdPosition adPosition = AdJsonParser.parseAdPosition(data);
            AdSource source = AdJsonParser.parseAdSource(data);
            // The "offset" value is what goes into the event's adId slot, defaulting to "".
            String adId = data.optString("offset", "");
            String tag = data.getString("tag");
            return new AdRequestEvent(adPosition, source, adId, tag);
        }
        case AD_BREAK_IGNORED: {
            // The three ad-break cases read only position and source, so they need no required key
            // of their own.
            AdPosition adPosition = AdJsonParser.parseAdPosition(data);
            AdSource source = AdJsonParser.parseAdSource(data);
            return new AdBreakIgnoredEvent(adPosition, source);
        }
        case AD_BREAK_START: {
            AdPosition adPosition = AdJsonParser.parseAdPosition(data);
            AdSource source = AdJsonParser.parseAdSource(data);
            return new AdBreakStartEvent(adPosition, source);
        }
        case AD_BREAK_END: {
            AdPosition adPosition = AdJsonParser.parseAdPosition(data);
            AdSource              source     = AdJsonParser.parseAdSource(data);
            return new AdBreakEndEvent(adPosition, source);
        }
        case AD_COMPANIONS: {
            String param = data.getString("tag");
            // companions is required; elements are parsed in array order, and an empty array
            // yields an empty list.
            JSONArray marray = data.getJSONArray("companions");
            ArrayList<AdCompanion> companions = new ArrayList<AdCompanion>();
            for (int i = 0; i < marray.length(); i++)
                companions.add(AdCompanion.parseJson(marray.getJSONObject(i)));
            return new AdCompanionsEvent(param, companions);
        }
        case AD_PAUSE: {
            String mediatype = data.getString("creativetype");
            // State names are upper-cased with Locale.US so that, say, "paused" becomes PAUSED on
            // any device locale; a name with no matching constant makes valueOf throw
            // IllegalArgumentException, which the JSONException signature does not cover.
            PlayerState newstate = PlayerState.valueOf(data.getString("newstate").toUpperCase(Locale.US));
            PlayerState oldstate = PlayerState.valueOf(data.getString("oldstate").toUpperCase(Locale.US));
            String param = data.getString("tag");
            return new AdPauseEvent(mediatype, newstate, oldstate, param);
        }
        case AD_PLAY: {
            String mediatype = data.getString("creativetype");
            PlayerState newstate = PlayerState.valueOf(data.getString("newstate").toUpperCase(Locale.US));
            PlayerState oldstate = PlayerState.valueOf(data.getString("oldstate").toUpperCase(Locale.US));
            String param = data.getString("tag");
            return new AdPlayEvent(mediatype, newstate, oldstate, param);
        }
        case AD_SKIPPED: {
            AdSource source = AdJsonParser.parseAdSource(data);
            String virtual = data.getString("creativetype");
            String tag = data.getString("tag");
            return new AdSkippedEvent(source, virtual, tag);
        }
        case AD_SCHEDULE: {
            String tag = data.getString("tag");
            AdSource source = AdJsonParser.parseAdSource(data);
            JSONArray breaksArray = data.getJSONArray("adbreaks");
            // adbreaks is required; turning it into break objects is left to
            // VMAPAdBreak.listFromJson.
            List<VMAPAdBreak> adBreaks = VMAPAdBreak.listFromJson(breaksArray);
            return new AdScheduleEvent(source, adBreaks, tag);
        }
        case BEFORE_PLAY:
            // These two types carry no payload, so data is not read.
            return new BeforePlayEvent();
        case BEFORE_COMPLETE:
            return new BeforeCompleteEvent();
        case AD_VIEWABLE_IMPRESSION: {
            // The ad schedule stays a raw JSONObject, null when absent; skipoffset is 0 when
            // absent but throws if present and not numeric.
            JSONObject adSchedule = data.has("adschedule") ? data.getJSONObject("adschedule") : null;
            int skipOffset = data.has("skipoffset") ? data.getInt("skipoffset") : 0;
            String id = data.optString("id", null);
            String tag = data.optString("tag", null);
            AdSource source = AdJsonParser.parseAdSource(data);
            AdPosition adPosition = AdJsonParser.parseAdPosition(data);
            String offset = data.optString("offset", null);
            // witem and wcount default to 0 here, while parseAdMetaEvent defaults them to -1;
            // viewable defaults to 1.
            int witem = data.optInt("witem", 0);
            int wcount = data.optInt("wcount", 0);
            String adBreakId = data.optString("adBreakId", null);
            String adPlayId = data.optString("adPlayId", null);
            int viewable = data.optInt("viewable", 1);
            String creativeType = data.optString("creativetype", null);
            String impressionType = data.optString("type", null);
            return new AdViewableImpressionEvent(skipOffset, adSchedule, id, tag, source, adPosition, offset, witem, wcount, adBreakId, adPlayId, viewable, creativeType, impressionType);
        }
        default:
            new StringBuilder("I don't know how to create an event for id: ").append(type.name());
            // Any type without a case yields null, so callers must check the result.
            return null;
        }
    }

    /**
     * Only tag is required; every other string is null when its key is absent.
     */
    public static AdImpressionEvent parseAdImpressionEvent(JSONObject data) throws JSONException {
        AdPosition adPosition = AdJsonParser.parseAdPosition(data);
        String adSystem = data.optString("adsystem", null);
        String adTitle  = data.optString("adtitle", null);
        String adId     = data.optString("adId", null);
        String clickThroughUrl = data.optString("clickThroughUrl", null); 
        AdSource source = AdJsonParser.parseAdSource(data);
        String creativeType = data.optString("creativetype", null);
        String linear = data.optString("linear", null);
        MediaFile mediaFile = MediaFile.fromJson(data.optJSONObject("mediafile"));
        String tag = data.getString("tag");
        String vastVersion = data.optString("vastversion", null);
        String wrapper = data.optString("wrapper", null);
        String creativeId = data.optString("creativeId", null);
        String creativeAdId = data.optString("creativeAdId", null);
        VMAPInfo vmapInfo = null;
        // vmap is parsed only when present; a present value that is not an object throws.
        if (data.has("vmap")){
            vmapInfo = VMAPInfo.parseJson(data.getJSONObject("vmap"));
        }
        String universalAdIdRegistry = data.optString("universalAdIdRegistry", null);
        String universalAdIdValue = data.optString("universalAdIdValue", null);
        // A boxed Boolean keeps three states: null when the key is absent, else the given true or
        // false.
        Boolean conditionalAdOptOut = null;
        if (data.has("conditionalAdOptOut")) {
            conditionalAdOptOut = data.getBoolean("conditionalAdOptOut");
        }
        String[] categories = null;
        JSONArray categoriesArray = data.optJSONArray("categories");
        // categories is null when the key is absent and an empty array when the JSON array is
        // empty.
        if (categoriesArray != null) {
            categories = new String[categoriesArray.length()];
            for (int i = 0; i < categoriesArray.length(); i++) {
                categories[i] = categoriesArray.getString(i);
            }
        }
        Boolean mediaFileCompliance = null;
        if (data.has("mediaFileCompliance")) {
            mediaFileCompliance = data.getBoolean("mediaFileCompliance");
        }
        String[] nonComplianceReasons = null;
        JSONArray nonComplianceReasonsArray = data.optJSONArray("nonComplianceReasons");
        if (nonComplianceReasonsArray != null) {
            nonComplianceReasons = new String[nonComplianceReasonsArray.length()];
            for (int i = 0; i < nonComplianceReasonsArray.length(); i++) {
                nonComplianceReasons[i] = nonComplianceReasonsArray.getString(i);
            }
        }
        return new AdImpressionEvent(adPosition, adSystem, adTitle, adId, clickThroughUrl,
                                     source, creativeType, linear,
                                     mediaFile, tag, vastVersion, wrapper,
                                     vmapInfo, universalAdIdRegistry, universalAdIdValue,
                                     conditionalAdOptOut, categories, mediaFileCompliance,
                                     nonComplianceReasons, creativeId, creativeAdId);
    }

    /**
     * Required keys are adBreakId, adPlayId, viewable, companions and type; all others are
     * optional.
     */
    public static AdMetaEvent parseAdMetaEvent(JSONObject data) throws JSONException {
        AdSource source      = AdJsonParser.parseAdSource(data);
        String   adBreakId   = data.getString("adBreakId");
        String   adPlayId    = data.getString("adPlayId");
        String   offset      = data.optString("offset", "");
        String   id          = data.optString("id", null);
        String   tag         = data.optString("tag", null);
        AdPosition position = AdJsonParser.parseAdPosition(data);
        // sequence, witem and wcount use -1 as the absent marker, while skipOffset (camel-case
        // key, unlike "skipoffset" in the viewable impression) uses 0.
        int sequence = data.optInt("sequence", -1);
        int witem    = data.optInt("witem", -1);
        int wcount   = data.optInt("wcount", -1);
        String adSystem = data.optString("adsystem", null);
        int skipOffset = data.optInt("skipOffset", 0);
        // The schedule object is serialized and re-parsed by parseAdSchedule; adSch ends up null
        // both when the key is absent and when the schedule lacks a required field.
        JSONObject adSchedule     = data.optJSONObject("adSchedule");
        AdScheduleFromEvent adSch = null;
        if(adSchedule != null){
            adSch = parseAdSchedule(adSchedule.toString());
        }
        String adTitle  = data.optString("adtitle", null);
        String description = data.optString("description", null);
        String adId     = data.optString("adId", null);
        String creativeId = data.optString("creativeId", null);
        String creativeAdId = data.optString("creativeAdId", null);
        Boolean conditionalAdOptOut = null;
        if (data.has("conditionalAdOptOut")) {
            conditionalAdOptOut = data.getBoolean("conditionalAdOptOut");
        }
        // vastversion is read as an int here, while the impression parser keeps it as a string; -1
        // when absent.
        int vastVersion = data.optInt("vastversion", -1);
        String clickThroughUrl = data.optString("clickThroughUrl", null);
        String linear = data.optString("linear", null);
        Boolean mediaFileCompliance = null;
        if (data.has("mediaFileCompliance")) {
            mediaFileCompliance = data.getBoolean("mediaFileCompliance");
        }
        String[] nonComplianceReasons = parseStringArray(data.optJSONArray("nonComplianceReasons"));
        MediaFile mediaFile = MediaFile.fromJson(data.optJSONObject("mediafile"));
        // viewable is required; any positive value counts, so 1 gives true while 0 or -1 give
        // false.
        boolean viewable = data.getInt("viewable") > 0;
        String creativeType = data.optString("creativetype", null);
        String adMessage = data.optString("adMessage", null);
        JSONArray companionArray = data.getJSONArray("companions");

        ArrayList<AdCompanion> companions = new ArrayList<AdCompanion>();
        for(int i=0; i<companionArray.length(); i++){
            companions.add(AdCompanion.parseJson(companionArray.getJSONObject(i)));
        }

        String skipMessage = data.optString("skipMessage", null);
        String skipText = data.optString("skipText", null);
        String type = data.getString("type");
        String universalAdIdRegistry = data.optString("universalAdIdRegistry", null);
        String universalAdIdValue = data.optString("universalAdIdValue", null);
        String[] categories = parseStringArray(data.optJSONArray("categories"));

        return new AdMetaEvent(source, adBreakId, adPlayId, offset, id, tag, position, sequence, witem,
                wcount, adSystem, skipOffset, adSch, adTitle, description, adId, creativeId, creativeAdId,
                conditionalAdOptOut, vastVersion, clickThroughUrl, linear,
                mediaFileCompliance, nonComplianceReasons, mediaFile,
                viewable, creativeType, categories, adMessage, companions,
                skipMessage, skipText, type, universalAdIdRegistry, universalAdIdValue);
    }

    /**
     * Null in gives null out, which lets callers tell an absent key from an empty array (length
     * 0).
     */
    public static String[] parseStringArray(JSONArray jsonArray) throws JSONException {
        if (jsonArray != null) {
            String[] stringArray = new String[jsonArray.length()];
            for (int i = 0; i < jsonArray.length(); i++) {
                stringArray[i] = jsonArray.getString(i);
            }
            return stringArray;
        }
        return null;
    }

    /**
     * Parses a schedule from text and never throws: any JSONException is printed and null is
     * returned. For example {"item":2,"breakid":"b1","offset":"pre","tags":["t1","t2"]} gives item
     * 2, break id "b1", offset "pre" and tags [t1, t2].
     */
    public static AdScheduleFromEvent parseAdSchedule(String schedule){
        JSONObject adSchedule;
        try {
              adSchedule = new JSONObject(schedule);
            // One level of wrapping is unwrapped, so both the bare schedule and
            // {"adSchedule":{...}} are accepted.
            if(adSchedule.has("adSchedule")){
                adSchedule = adSchedule.getJSONObject("adSchedule");
            }
            // item, breakid, offset and tags are all required; a missing one lands in the catch
            // and yields null.
            int          item   = adSchedule.getInt("item");
            String       breakID = adSchedule.getString("breakid");
            String       offset = adSchedule.getString("offset");
            JSONArray    tagsArr = adSchedule.getJSONArray("tags");
            ArrayList<String> tags  = new ArrayList<String>();

            for(int i=0; i<tagsArr.length(); i++)
                tags.add(tagsArr.getString(i));

            return new AdScheduleFromEvent(item, breakID, tags, offset);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

}
