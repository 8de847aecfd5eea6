/* Stand-in for the JW Player SDK (not served): player core type, with only the members the in-tree player files call. */
package com.longtailvideo.jwplayer.player.surface;

import android.view.Surface;
import android.view.View;

import com.longtailvideo.jwplayer.player.surface2.SurfaceReadyListener;

/** A view the video is drawn on, with the Surface the player renders into. */
public interface VideoRenderer {
    View getView();

    /** The current Surface, or null while the view has none. */
    Surface getSurface();

    void setSurfaceReadyListener(SurfaceReadyListener listener);
}
