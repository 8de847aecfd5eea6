/*
 * Lets playback continue without a visible view. detachSurface saves the player's current surface
 * id, switches output to a placeholder surface and tears down the renderer. restoreSurface puts
 * the saved id back and schedules a new renderer. The suspended flag links the two calls and also
 * stops the base class's prepareSurface from creating a renderer while detached.
 */
package com.longtailvideo.jwplayer.player.surface2;

import android.content.Context;
import android.os.Handler;

import com.google.android.exoplayer2.video.DummySurface;
import com.longtailvideo.jwplayer.JWPlayerView;
import com.longtailvideo.jwplayer.core.PlayerSettings;
import com.longtailvideo.jwplayer.player.PlaybackPlayer;

public final class BackgroundSurface extends VideoSurface {

    private DummySurface dummySurface;

    public BackgroundSurface(final Context context, final JWPlayerView playerView, final Handler handler, final PlayerSettings settings) {
        super(context, playerView, handler, settings);
    }

    public void setExactFitEnabled(boolean exactFit){
        // Passing false leaves the current renderer in place.
        if(exactFit)
            removeRenderer();
    }

    public void removeRenderer(){
        if(renderer!=null){
            renderer.setSurfaceReadyListener(null);
            aspectLayout.removeView(renderer.getView());
            renderer = null;
        }

        // The aspect layout is removed later on the handler, after the renderer reference has
        // already been cleared here.
        handler.post(this::removeAspectLayout);
    }

    public void restoreSurface() {
        // Does nothing unless detachSurface ran first; afterwards the saved id is reset to -1.
        if (suspended) {
            if (playback != null) {
                int savedSurfaceId = this.savedSurfaceId;
                ((PlaybackPlayer) playback).setSurfaceId(0, savedSurfaceId);
            }
            if (renderer == null)
                scheduleRendererCreate(settings.videoSettings.useTextureView());
            this.savedSurfaceId = -1;
            suspended = false;
        }
    }

    // Moves playback onto a placeholder surface and releases the renderer.
    public void detachSurface(){
        if (playback != null){
            suspended = true;
            savedSurfaceId = ((PlaybackPlayer)playback).getSurfaceId(0);
            // The placeholder surface is created once and reused across detaches.
            if (dummySurface == null)
                dummySurface = DummySurface.newInstanceV17(context, false);
            ((PlaybackPlayer)playback).setSurface(dummySurface);
            removeRenderer();
        }
    }

    private void removeAspectLayout() {
        if (aspectLayout != null)
            playerView.removeView(aspectLayout);
    }
}
