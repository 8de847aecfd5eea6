/*
 * Lets pinch gestures switch a JW Player view into or out of fullscreen. Each dispatched touch
 * goes first to an inner ScaleGestureDetector, then to normal dispatch, so gestures never block
 * the player's own handling.
 */
package ch.valneza.unitystory.ui.video

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import ch.valneza.unity.ui.misc.extensions.isTablet
import com.longtailvideo.jwplayer.JWPlayerView

open class GestureJWPlayerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : JWPlayerView(context, attrs) {

    private lateinit var gestureHandler: GestureHandler

    /**
     * Throws if initGestureHandler has not run yet; onFinishInflate covers inflated views only.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        this.gestureHandler.gestureTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    fun initGestureHandler() { this.gestureHandler = GestureHandler(context, this) }

    override fun onFinishInflate() {
        super.onFinishInflate()
        initGestureHandler()
    }

    inner class GestureHandler(
        context: Context,
        var playerView : JWPlayerView
    ) : ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        // Pinching out enters fullscreen; pinching in leaves it
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            val scaleFactor = detector.scaleFactor
            // The second argument is also true on tablets, even when leaving fullscreen.
            playerView.setFullscreen(scaleFactor > 1f, scaleFactor > 1f || context.isTablet())
            return false
        }
    }) {

        fun gestureTouchEvent(event: MotionEvent) {
            // Skips touches not above bottom and left of right, e.g. y 650 with bottom 600.
            if (playerView.bottom > event.y && playerView.right > event.x) {
                onTouchEvent(event)
            }
        }
    }

}
