/*
 * Base for the fullscreen handlers: records the ViewGroup just below the outermost ViewGroup above
 * the player view, then hides or shows it. findRootGroup must run before hideRootGroup or
 * showRootGroup.
 */
package com.longtailvideo.jwplayer.fullscreen.view;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.longtailvideo.jwplayer.JWPlayerView;

public class FullscreenContainer {
    public ViewGroup rootGroup;
    public JWPlayerView playerView;

    public FullscreenContainer(JWPlayerView playerView) {
        this.playerView = playerView;
    }

    // Picks the ViewGroup directly below the outermost one in the player's hierarchy
    public final void findRootGroup() {
        ViewGroup group = null;
        ViewGroup outermost = null;

        for (ViewParent parent = this.playerView.getParent(); parent != null; parent = parent.getParent())
            if (parent instanceof ViewGroup) {
                // Each step moves the previous outermost into group; with ancestors A, B, C from
                // inner to top, the result is B, and with a single ViewGroup ancestor it is null.
                group = outermost;
                outermost = (ViewGroup) parent;
            }

        this.rootGroup = group;
    }

    public final void hideRootGroup() {
        this.rootGroup.setVisibility(View.INVISIBLE);
    }

    public final void showRootGroup() {
        this.rootGroup.setVisibility(View.VISIBLE);
    }
}
