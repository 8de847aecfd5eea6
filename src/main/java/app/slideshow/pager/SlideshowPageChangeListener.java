package app.slideshow.pager;

import ch.valneza.unitystory.ui.fullscreen.SlideshowFullscreenViewPagerAdapter;

import e.h.b.a.g_2;

/**
 * Only keeps the adapter.
 */
public final class SlideshowPageChangeListener implements g_2 {
    public final SlideshowFullscreenViewPagerAdapter adapter;

    public SlideshowPageChangeListener(SlideshowFullscreenViewPagerAdapter adapter) {
        this.adapter = adapter;
    }
}
