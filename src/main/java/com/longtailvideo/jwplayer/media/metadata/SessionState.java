/*
 * Groups one session's player config, session settings and intercepting web client, plus a set of
 * loaded URLs that starts empty.
 */
package com.longtailvideo.jwplayer.media.metadata;

import com.longtailvideo.jwplayer.core.SessionSettings;
import com.longtailvideo.jwplayer.core.bridge.PlayerConfig2;
import com.longtailvideo.jwplayer.core.webview.InterceptingWebViewClient;

import java.util.HashSet;
import java.util.Set;

public final class SessionState {
    public PlayerConfig2 config;
    public SessionSettings handler;
    public InterceptingWebViewClient webClient;
    /**
     * A HashSet, so a repeated URL is stored once and iteration order is undefined.
     */
    public Set<String> loadedUrls;
    public SessionState(PlayerConfig2 config, SessionSettings handler, InterceptingWebViewClient webClient) {
        this.config = config;
        this.handler = handler;
        this.webClient = webClient;
        loadedUrls = new HashSet<>();
    }
}
