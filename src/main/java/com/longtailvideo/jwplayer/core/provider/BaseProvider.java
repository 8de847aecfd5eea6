/*
 * Shared base for media providers called from the page. It keeps the state passed to load, turns
 * millisecond positions into the seconds the JavaScript side reads, and builds the tick JSON from
 * those values. Most control calls do nothing here, while track, quality, subtitle and fullscreen
 * selection are abstract, so concrete providers supply playback. mediaUrl, contentType, isLive and
 * params hold nothing until load has run.
 */
package com.longtailvideo.jwplayer.core.provider;

import android.webkit.JavascriptInterface;

import com.longtailvideo.jwplayer.configuration.PlayerConfig;
import com.longtailvideo.jwplayer.core.Session;
import com.longtailvideo.jwplayer.events.TimeEvent;
import com.longtailvideo.jwplayer.media.playlists.MediaSource;
import com.longtailvideo.jwplayer.media.playlists.MediaType;
import com.longtailvideo.jwplayer.media.source.MediaUrlType;
import com.longtailvideo.jwplayer.util.UrlParams;

import java.util.Map;

import org.json.JSONException;

public abstract class BaseProvider implements Provider {

    public Session session;
    public PlayerConfig config;

    public String mediaUrl;
    public String providerId;
    /**
     * The scheme including its colon, used to complete protocol-relative URLs. Each absolute http
     * or https URL passed to load replaces it, so the last one seen is used.
     */
    public String protocol = "http:";
    public int contentType;
    public String sourceType;
    public boolean isLive;
    public boolean cached;

    public Map<String, String> params;

    public BaseProvider(PlayerConfig config) {
        this.config = config;
    }

    public void setConfig(PlayerConfig config) {
        this.config = config;
    }

    @Override
    public float getCurrentPositionJS() {
        // Subclasses report milliseconds and the division gives seconds, e.g. 1500 becomes 1.5.
        return (float) getCurrentPosition() / 1000f;
    }

    public abstract long getCurrentPosition();

    @Override
    public float getDurationJS() {
        return (float) getDuration() / 1000f;
    }

    public abstract long getDuration();

    @Override
    public float getPositionJS() {
        return (float) getPosition() / 1000f;
    }

    public abstract long getPosition();

    @Override
    public String getProviderId() {
        return this.providerId;
    }

    @Override
    public String getWebTickData() {
        // Built by hand, e.g. buffer 0, position 12.5 s and duration 300 s give
        // {"bufferPercent":0,"position":12.5,"currentTime":12.5,"duration":300.0,"providerId":"p1"};
        // a null id appears as "null".
        StringBuilder jsonData = new StringBuilder();
        jsonData.append("{\"bufferPercent\":");
        jsonData.append(getBufferPercentage());
        jsonData.append(",\"position\":");
        jsonData.append(getPositionJS());
        jsonData.append(",\"currentTime\":");
        jsonData.append(getCurrentPositionJS());
        jsonData.append(",\"duration\":");
        jsonData.append(getDurationJS());
        jsonData.append(",\"providerId\":\"");
        jsonData.append(getProviderId());
        jsonData.append("\"");
        jsonData.append("}");
        return jsonData.toString();
    }

    @Override
    public void load(String pId, String mediaSource, String webUrl, String sourceType, String params, boolean isLive, float startPosition, boolean autoPlay, float duration) {
        this.sourceType = sourceType;
        this.cached = autoPlay;
        this.providerId = pId;

        // The content type comes from webUrl, not from mediaSource.
        this.contentType = MediaUrlType.inferContentType(webUrl);

        //If the incoming url is protocol relative ("//..."), we prepend the current protocol on it
        //If the incoming url starts with http:// or https://, we store its protocol to reference later

        if (mediaSource.startsWith("//")) {
            StringBuilder sb = new StringBuilder();
            sb.append(protocol);
            sb.append(mediaSource);
            mediaSource = sb.toString();
        } else if (mediaSource.startsWith("http://") || mediaSource.startsWith("https://")) {
            protocol = mediaSource.substring(0, mediaSource.indexOf("://") + 1);
        }
        this.mediaUrl = mediaSource;
        this.isLive = isLive;
        // params arrives as one string and UrlParams parses it into a map.
        this.params = UrlParams.parse(params);
    }

    @Override
    public void pause() {
    }

    @Override
    public void stop() {
    }

    @Override
    public void play() {
    }

    @Override
    public void setProviderId(String pId) {
        this.providerId = pId;
    }

    @Override
    public int getBufferPercentage() {
        return 0;
    }

    @Override
    public void seek(float pos) {
    }

    @Override
    public void mute(boolean state) {
    }

    @Override
    public boolean supports(String src) {
        // Returns true only when the JSON parses and yields a non-null media type; malformed JSON
        // is printed and reported as unsupported.
        MediaType mediaType;
        try {
            mediaType = MediaSource.parseJson(src).getType();
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
        return mediaType != null;
    }

    @Override
    public boolean isAudioFile() {
        return false;
    }

    @Override
    public final int getTickInterval() {
        // Fixed at 100 and final, so subclasses cannot change the tick interval.
        return 100;
    }

    /**
     * Returns the `time` event for this provider.
     */
    public abstract TimeEvent getTimeEvent();

    @Override
    public String getAudioTracks() {
        // JSON array text; by default no audio tracks and no quality levels are reported.
        return "[]";
    }

    @Override
    public String getQualityLevels() {
        return "[]";
    }

    @Override
    public int getCurrentAudioTrack() {
        // Index 0 is reported until a subclass overrides this.
        return 0;
    }

    @Override
    @JavascriptInterface
    public abstract void setCurrentAudioTrack(int index);

    @Override
    @JavascriptInterface
    public abstract void setCurrentQuality(int index);

    @Override
    @JavascriptInterface
    public abstract void setSubtitlesTrack(int index);

    @Override
    public void setPlaybackRate(float rate) {
    }

    @Override
    @JavascriptInterface
    public abstract boolean setFullscreen(boolean state);

}
