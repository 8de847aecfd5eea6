/* Stand-in for the JW Player SDK (not served): player core type, with only the members the in-tree player files call. */
package com.longtailvideo.jwplayer.player;

import com.longtailvideo.jwplayer.listeners.PlayerAttachListener;
import com.longtailvideo.jwplayer.media.captions.Caption;

import java.util.List;

public interface PlayerController extends PlayerHolder {
    /** The view side of the player: the surface the created players render into. */
    interface PlayerViewListener {
        void setPlayback(Playable playback);

        void prepareSurface();

        void attachSurface();

        void onVideoSizeChanged2(int width, int height, int rotationDegrees, float pixelWidthHeightRatio);
    }

    /** The attached player, or null while none is. */
    Playable getPlayer();

    void addAttachListener(PlayerAttachListener listener);

    /** The player now in use, or null. */
    Playable getCurrentPlayer();

    String getCurrentUrl();

    /** Releases the player now in use. */
    void releaseCurrentPlayer(boolean keepSurface);

    /** Creates (and attaches) a player for the url, starting at startPosition ms. */
    Playable createPlayer(String url, boolean isLive, long startPosition, boolean autoplay, int trackIndex,
                          List<Caption> captions, float playbackRate);
}
