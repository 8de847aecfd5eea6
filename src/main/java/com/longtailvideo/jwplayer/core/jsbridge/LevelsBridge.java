/*
 * Adds a track index to every quality level in a levels event before it is dispatched, so
 * listeners get levels already mapped to the player's tracks. Each index comes from the player,
 * cast to TrackSelector, looking up the level's bitrate.
 */
package com.longtailvideo.jwplayer.core.jsbridge;

import android.os.Handler;
import android.webkit.WebView;

import com.longtailvideo.jwplayer.core.dispatch.EventDispatcher;
import com.longtailvideo.jwplayer.core.event.factory.EventParser;
import com.longtailvideo.jwplayer.core.event.type.LevelsEventType;
import com.longtailvideo.jwplayer.events.Event;
import com.longtailvideo.jwplayer.events.LevelsEvent;
import com.longtailvideo.jwplayer.media.adaptive.QualityLevel;
import com.longtailvideo.jwplayer.player.PlayerHost;
import com.longtailvideo.jwplayer.player.TrackSelector;

public final class LevelsBridge extends EventBridge<LevelsEventType> {

    /**
     * Not set by the constructor; while it is null, levels events pass through unchanged.
     */
    public PlayerHost player;

    public LevelsBridge(Handler handler, WebView webView, String name, EventParser<LevelsEventType> eventParser, EventDispatcher<LevelsEventType>[] listeners) {
        super(handler, webView, name, LevelsEventType.class, eventParser, listeners);
    }

    @Override
    public final void notifyListeners(LevelsEventType type, Event event) {
        if (event instanceof LevelsEvent && player != null) {
            LevelsEvent levelsEvent = (LevelsEvent) event;
            // Map each level's bitrate to the player's track index
            for (int j = 0; j < levelsEvent.getLevels().size(); j++) {
                QualityLevel qualityLevel = levelsEvent.getLevels().get(j);
                // The QualityLevel objects are changed in place inside the event, so every
                // listener sees the new indexes. The assigned player must also implement
                // TrackSelector, or this cast throws during dispatch.
                qualityLevel.setTrackIndex(
                        ((TrackSelector) this.player).selectTrackIndex(
                                levelsEvent.getLevels().get(j).getBitrate()
                        )
                );
            }
        }
        super.notifyListeners(type, event);
    }
}
