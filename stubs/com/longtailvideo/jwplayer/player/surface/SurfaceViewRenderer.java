/* Stand-in for the JW Player SDK (not served): player core type, with only the members the in-tree player files call. */
package com.longtailvideo.jwplayer.player.surface;

import android.content.Context;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.longtailvideo.jwplayer.player.surface2.SurfaceReadyListener;

/** Renders into a SurfaceView; reports the holder's surface as it is created and destroyed. */
public class SurfaceViewRenderer implements VideoRenderer, SurfaceHolder.Callback {
    private final SurfaceView view;
    private SurfaceReadyListener listener;

    public SurfaceViewRenderer(Context context) {
        view = new SurfaceView(context);
        view.getHolder().addCallback(this);
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public Surface getSurface() {
        return view.getHolder().getSurface();
    }

    @Override
    public void setSurfaceReadyListener(SurfaceReadyListener listener) {
        this.listener = listener;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (listener != null) listener.onSurfaceReady();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (listener != null) listener.onSurfaceDestroyed();
    }
}
