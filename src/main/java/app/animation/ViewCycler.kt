/*
 * Highlights one view at a time by swapping background resources, stepping on a Handler timer.
 * init stores both resources and the views, held weakly, then makes the first advance call. Each
 * advance call posts the next one, until the first view is collected or clear runs.
 */
package app.animation

import android.os.Handler
import android.view.View
import java.lang.ref.WeakReference

class ViewCycler {

    private lateinit var views: List<WeakReference<View>>
    private var selectedBackgroundRes: Int = -1
    private var backgroundRes: Int = -1
    private val handler = Handler()
    private var currentIndex = 0

    fun init(selectedBackgroundRes: Int, backgroundRes: Int, views: List<View>,
             delay: Long = 1000, repeat: Boolean = false) {
        this.selectedBackgroundRes = selectedBackgroundRes
        this.backgroundRes = backgroundRes
        this.views = views.map { WeakReference(it) }
        advance(delay, repeat)
    }

    fun advance(delay: Long, repeat: Boolean) {
        if (currentIndex != -1) {
            views[currentIndex].get()?.setBackgroundResource(selectedBackgroundRes)
        }
        for (e in views.withIndex()) {
            if (e.index != currentIndex) {
                e.value.get()?.setBackgroundResource(backgroundRes)
            }
        }
        currentIndex++

        if (currentIndex >= views.size) {
            // With repeat, -1 makes the next step highlight no view before restarting at 0, so
            // three views go 0, 1, 2, none, 0.
            currentIndex = if (repeat) {
                -1
            } else {
                0
            }
        }

        // A collected first view ends the chain and resets the index.
        if (views.isNotEmpty() && views[0].get() == null) {
            handler.removeCallbacksAndMessages(null)
            currentIndex = 0
            return
        }

        handler.postDelayed({ this.advance(delay, repeat) }, delay)
    }

    /** Stops cycling; a later init starts at the first view. */
    fun clear() {
        handler.removeCallbacksAndMessages(null)
        currentIndex = 0
    }
}
