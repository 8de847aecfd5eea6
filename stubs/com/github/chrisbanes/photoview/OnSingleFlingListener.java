// Stand-in for PhotoView (com.github.chrisbanes:PhotoView), which no registry the build uses
// serves: the fling callback interface of the zoomable image view.
package com.github.chrisbanes.photoview;

import android.view.MotionEvent;

public interface OnSingleFlingListener {

    /** Returns true when the fling was consumed. */
    boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);
}
