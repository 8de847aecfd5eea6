/*
 * Extension functions on Activity that relaunch it with no transition animation, and set or clear
 * window flags for fullscreen display and keeping the screen on.
 */
package ch.valneza.unity.ui.misc.extensions

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.WindowManager

fun Activity.restartActivity(saved: Intent?) {
    // Uses the caller's saved intent when one is given; otherwise builds a restart-task intent for
    // this activity's own component, which clears the existing task.
    val intentToStart = saved ?: Intent(Intent.makeRestartActivityTask(intent.component))
    intentToStart.apply {
        addFlags(
                Intent.FLAG_ACTIVITY_NO_ANIMATION
                        or Intent.FLAG_ACTIVITY_NEW_TASK
        )
    }
    startActivity(intentToStart)
    // Zero animation resources suppress the transition for the new activity and, after finish(),
    // for the closing of this one.
    overridePendingTransition(0, 0)
    finish()
    overridePendingTransition(0, 0)
}

/**
 * If fullscreen is true, the status bar is hidden, the screen is kept on and the system bars are dimmed.
 * If fullscreen is false, these settings are reverted.
 */
fun Activity.setFullscreen(fullscreen: Boolean) {
    val window = window
    val attrs = window?.attributes
    if (fullscreen) {
        // Bitwise OR adds both flags and keeps any other window flags already set.
        attrs?.flags?.let { attrs.flags = ((it or WindowManager.LayoutParams.FLAG_FULLSCREEN) or
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) }
        window?.decorView?.let { it.systemUiVisibility = it.systemUiVisibility or View.SYSTEM_UI_FLAG_LOW_PROFILE }
    } else {
        attrs?.flags?.let { attrs.flags = ((it.and(WindowManager.LayoutParams.FLAG_FULLSCREEN.inv())) and
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON.inv()) }
        window?.decorView?.let { it.systemUiVisibility = it.systemUiVisibility.and(View.SYSTEM_UI_FLAG_LOW_PROFILE.inv()) }
    }
    // Writing the attributes back applies the changed flags to the window.
    window?.attributes = attrs
}

fun Activity.updateWakeLock(enable: Boolean) {
    if (enable) {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    } else {
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
}
