/*
 * Builds an ImaAdManager for DAI streams. It wires one shared ImaSdkHost, a fresh callback list,
 * an ImaStreamPlayer over the given player holder and a WebViewTracker on the ad container, then
 * hands them to the manager's constructor with the event keys.
 */
package com.longtailvideo.jwplayer.ads2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.ads.interactivemedia.v3.api.player.VideoStreamPlayer;
import com.longtailvideo.jwplayer.ads.WebViewTracker;
import com.longtailvideo.jwplayer.core.Session;
import com.longtailvideo.jwplayer.core.dispatch.TypedEventKey;
import com.longtailvideo.jwplayer.core.event.type.AdvertisingEventType;
import com.longtailvideo.jwplayer.core.event.type.PlayerEventType;
import com.longtailvideo.jwplayer.core.event.type.PlaylistEventType;
import com.longtailvideo.jwplayer.core.event.type.SeekEventType;
import com.longtailvideo.jwplayer.media.ads.dai.ImaDaiSettings;
import com.longtailvideo.jwplayer.player.PlayerHolder;

import java.util.ArrayList;
import java.util.List;

import app.media.ads.ima.host.ImaSdkHost;

public final class ImaAdManagerFactory {

    public static ImaAdManager createAdManager(Context appContext,
                                        Session corePlayer,
                                        TypedEventKey<PlayerEventType> firstFrameRegistry,
                                        TypedEventKey<AdvertisingEventType> adBreakRegistry,
                                        TypedEventKey<PlaylistEventType> playlistRegistry,
                                        TypedEventKey<SeekEventType> seekRegistry,
                                        ViewGroup adContainer,
                                        PlayerHolder playerHolder,
                                        ImaDaiSettings daiSettings,
                                        List<View> overlayViews
    ) {
        // The same singleton host goes to both the stream player and the manager.
        final ImaSdkHost imaSdkHost = ImaSdkHost.INSTANCE;
        // The callback list starts empty and is passed only to the stream player.
        final ArrayList<VideoStreamPlayer.VideoStreamPlayerCallback> videoStreamPlayerCallbacks = new ArrayList<VideoStreamPlayer.VideoStreamPlayerCallback>();
        final ImaStreamPlayer videoStreamPlayer = new ImaStreamPlayer(videoStreamPlayerCallbacks, imaSdkHost, playerHolder, playlistRegistry, firstFrameRegistry, corePlayer);
        // The manager constructor installs this tracker as the container's hierarchy listener, and
        // its release() removes it.
        final WebViewTracker webViewTracker = new WebViewTracker(adContainer);
        // Constructing the manager already creates the IMA display container and ads loader and
        // registers it for seek, ad-break-end, playlist-item and first-frame events. Each manager
        // returned must therefore have release() called to unregister them.
        final ImaAdManager adManager = new ImaAdManager(appContext, videoStreamPlayer, imaSdkHost, corePlayer, firstFrameRegistry, adBreakRegistry, playlistRegistry, seekRegistry, adContainer, daiSettings, overlayViews, webViewTracker);
        return adManager;
    }

    /**
     * Discards every message. ImaAdManager.logMessage() routes its text here only when an ImaHost
     * is present.
     */
    public static void log(String message) {
    }
}
