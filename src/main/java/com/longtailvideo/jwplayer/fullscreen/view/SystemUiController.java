/*
 * Hides the system bars while fullscreen and hides them again after they come back. setFullscreen
 * records the state and applies the flags. When visibilityListener sees the bars return, it shows
 * the player controls and posts hideRunnable 4 s later, which hides the bars again only if the
 * view is still fullscreen.
 */
package com.longtailvideo.jwplayer.fullscreen.view;

import android.app.Activity;
import android.os.Handler;
import android.view.View;

import com.longtailvideo.jwplayer.core.Session;
import com.longtailvideo.jwplayer.core.EventSink;

public final class SystemUiController {
    public boolean fullscreen;
    public Runnable hideRunnable = new Runnable() {
        public void run() {
            hideUiIfFullscreen();
        }
    };
    public boolean uiHideEnabled = true;
    public Activity activity;
    public Session playerCore;
    public Handler handler;
    public View playerView;
    public View.OnSystemUiVisibilityChangeListener visibilityListener;

    public SystemUiController(Activity activity, Session playerCore, Handler handler, View playerView) {
        this.activity = activity;
        this.playerCore = playerCore;
        this.handler = handler;
        this.playerView = playerView;

        visibilityListener = new View.OnSystemUiVisibilityChangeListener() {
            public void onSystemUiVisibilityChange(int visibility) {
                // Acts only when the fullscreen flag is missing from the new visibility, meaning
                // the status bar is showing again.
                if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                    if (SystemUiController.this.playerCore != null) {
                        ((EventSink) SystemUiController.this.playerCore).showControls();
                    }

                    // Every such change posts another delayed hide, and hideUiIfFullscreen makes a
                    // late run harmless after fullscreen has been left.
                    SystemUiController.this.handler.postDelayed(SystemUiController.this.hideRunnable, 4000L);
                }

            }
        };
    }

    public void setSystemUiVisible(boolean visible) {
        // Showing clears all flags; hiding sets layout fullscreen, hide navigation, fullscreen and
        // sticky immersive, so a swipe shows the bars only for a short time.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;

        if (visible) {
            flags = 0;
        } else {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
            flags |= View.SYSTEM_UI_FLAG_FULLSCREEN;
            flags |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            flags |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        }

        this.playerView.setSystemUiVisibility(flags);
    }

    public void setFullscreen(boolean fullscreen) {
        this.fullscreen = fullscreen;
        this.setSystemUiVisible(!fullscreen);
    }

    public void hideUiIfFullscreen() {
        if (this.fullscreen) {
            this.setSystemUiVisible(false);
        }

    }

}
