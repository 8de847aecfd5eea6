/*
 * Fling listener for PhotoView whose onFling returns false for every fling.
 */
package app.slideshow.pager;

import ch.valneza.unitystory.ui.fullscreen.SlideshowFullscreenViewPagerAdapter;

import android.view.MotionEvent;

import com.github.chrisbanes.photoview.OnSingleFlingListener;

public final class SlideshowPageChangeListener implements OnSingleFlingListener {
    public final SlideshowFullscreenViewPagerAdapter adapter;

    public SlideshowPageChangeListener(SlideshowFullscreenViewPagerAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Returning false reports the fling as not consumed by this listener.
     */
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }
}
