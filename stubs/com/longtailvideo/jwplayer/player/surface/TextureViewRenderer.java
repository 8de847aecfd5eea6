/* Stand-in for the JW Player SDK (not served): player core type, with only the members the in-tree player files call. */
package com.longtailvideo.jwplayer.player.surface;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import com.longtailvideo.jwplayer.player.surface2.SurfaceReadyListener;

/** Renders into a TextureView; makes a Surface from its SurfaceTexture once that is available. */
public class TextureViewRenderer implements VideoRenderer, TextureView.SurfaceTextureListener {
    private final TextureView view;
    private Surface surface;
    private SurfaceReadyListener listener;

    public TextureViewRenderer(Context context) {
        view = new TextureView(context);
        view.setSurfaceTextureListener(this);
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public Surface getSurface() {
        return surface;
    }

    @Override
    public void setSurfaceReadyListener(SurfaceReadyListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        surface = new Surface(texture);
        if (listener != null) listener.onSurfaceReady();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        if (listener != null) listener.onSurfaceDestroyed();
        if (surface != null) {
            surface.release();
            surface = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
