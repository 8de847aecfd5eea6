/*
 * Builds and manages the on-screen video output for a player: a renderer view with a black
 * overlay, stacked in an aspect-ratio layout at the back of the player view. prepareSurface arms a
 * latch and schedules renderer creation on the handler. When the renderer reports its surface
 * ready, the listener waits on that latch until markSurfaceReady is called, then hands the surface
 * to playback. Video size changes set the layout's aspect ratio and resize mode according to the
 * stretching setting, with the view work posted to the handler.
 */
package com.longtailvideo.jwplayer.player.surface2;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.view.Surface;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.longtailvideo.jwplayer.JWPlayerView;
import com.longtailvideo.jwplayer.core.PlayerSettings;
import com.longtailvideo.jwplayer.player.PlaybackPlayer;
import com.longtailvideo.jwplayer.player.Playable;
import com.longtailvideo.jwplayer.player.PlayerController;
import com.longtailvideo.jwplayer.player.surface.SurfaceViewRenderer;
import com.longtailvideo.jwplayer.player.surface.TextureViewRenderer;
import com.longtailvideo.jwplayer.player.surface.VideoRenderer;

import java.util.concurrent.CountDownLatch;

public class VideoSurface implements PlayerController.PlayerViewListener {
    public final Handler handler;
    public final PlayerSettings settings;
    public final Context context;
    public final JWPlayerView playerView;
    public VideoRenderer renderer;
    public Playable playback;
    public View overlay;
    public AspectRatioFrameLayout aspectLayout;
    public boolean suspended;
    public int savedSurfaceId = -1;
    public CountDownLatch readyLatch;

    /**
     * Attaches or clears the playback's output surface as the renderer's surface comes and goes.
     */
    public SurfaceReadyListener readyListener = new SurfaceReadyListener() {
        @Override
        public void onSurfaceReady() {
            try{
                if(readyLatch!=null){
                    // Blocks the calling thread until markSurfaceReady counts the latch down; with
                    // no latch set, the surface is not attached here.
                    readyLatch.await();
                    if(playback!=null){
                        Surface s = renderer.getSurface();
                        ((PlaybackPlayer)playback).setSurface(s);
                    }
                }
            }catch(InterruptedException e){
                e.printStackTrace();
            }
        }

        @Override
        public void onSurfaceDestroyed() {
            // Sets the playback's surface to null once the renderer's surface is destroyed.
            if(playback!=null){
                ((PlaybackPlayer)playback).setSurface(null);
            }
        }
    };

    public VideoSurface(final Context context, final JWPlayerView playerView, final Handler handler, final PlayerSettings settings) {
        this.context = context;
        this.playerView = playerView;
        this.handler = handler;
        this.settings = settings;
    }

    @Override
    public final void setPlayback(final Playable playback) {
        this.playback = playback;
    }

    private void setOverlayVisibility(final int visibility){
        if(overlay!=null)
            overlay.setVisibility(visibility);
    }

    public final void hideOverlay(){
        // Posted so the change runs on the handler's thread; it does nothing before a renderer has
        // been created.
        handler.post(() -> setOverlayVisibility(View.INVISIBLE));
    }

    @Override
    public final void prepareSurface() {
        // Each call makes a fresh one-count latch, so every prepare needs its own markSurfaceReady
        // before the ready callback attaches the surface.
        readyLatch = new CountDownLatch(1);
        // Skips creation when a renderer already exists or a detach has suspended the surface.
        if (renderer == null && !suspended) {
            scheduleRendererCreate(settings.videoSettings.useTextureView());
        }
    }

    public final void scheduleRendererCreate(final boolean useTextureView) {
        handler.post(()-> createRenderer(useTextureView));
    }

    private void createRenderer(boolean useTextureView){
        // force fullscreen
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;

        aspectLayout = new AspectRatioFrameLayout(context, null);
        aspectLayout.setLayoutParams(params);
        renderer = useTextureView ? new TextureViewRenderer(context) : new SurfaceViewRenderer(context);
        renderer.getView().setLayoutParams(params);
        renderer.setSurfaceReadyListener(readyListener);
        overlay = new View(context);
        // The overlay is added after the renderer, so it draws on top and hides the video until
        // hideOverlay makes it invisible.
        overlay.setBackgroundColor(Color.BLACK);
        overlay.setLayoutParams(params);
        aspectLayout.addView(renderer.getView());
        aspectLayout.addView(overlay);
        // Index 0 places the layout behind the player view's other children.
        playerView.addView(aspectLayout, 0);
    }

    @Override
    public final void onVideoSizeChanged2(int width, int height, int rotationDegrees, float pixelWidthHeightRatio) {
        new StringBuilder("onVideoSizeChanged(").append(width).append(", ").append(height).append(", ").append(rotationDegrees).append(", ")
                .append(pixelWidthHeightRatio).append(")");
        // For example, 1920x1080 gives about 1.78; a zero height falls back to 1 to avoid dividing
        // by zero.
        final float aspectRatio = height == 0 ? 1 : (width / (float) height);
        // Stretching values other than the four listed leave the layout unchanged.
        switch (settings.videoSettings.getStretching()) {
            case "uniform":
            case "none":
                handler.post(()-> applyUniformAspect(aspectRatio));
                break;
            case "fill":
                handler.post(()-> applyFillAspect(aspectRatio));
                break;
            case "exactfit":
                handler.post(this::applyExactFit);
                break;
        }
    }

    private void applyUniformAspect(float aspectRatio){
        // FIT scales the video to fit inside the view while keeping its ratio; "none" takes the
        // same path as "uniform".
        aspectLayout.setAspectRatio(aspectRatio);
        aspectLayout.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
    }

    private void applyFillAspect(float aspectRatio){
        aspectLayout.setAspectRatio(aspectRatio);
        // ZOOM keeps the ratio but fills the view, cropping whatever overflows.
        aspectLayout.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
    }

    private void applyExactFit(){
        // FILL ignores the aspect ratio and stretches to the view bounds, so no ratio is set.
        aspectLayout.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
    }

    @Override
    public final void attachSurface() {
        Surface s;
        // Attaches only a renderer surface that already exists and is valid; otherwise the ready
        // callback attaches it later.
        if (renderer != null && (s = renderer.getSurface()).isValid()) {
            ((PlaybackPlayer)playback).setSurface(s);
        }
    }

    public final void markSurfaceReady(){
        // Releases the waiting onSurfaceReady; prepareSurface must have run first so that the
        // latch exists.
        readyLatch.countDown();
    }
}
