package ch.valneza.unitystory.misc.extensions

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.View.SYSTEM_UI_FLAG_FULLSCREEN
import android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
import android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE
import android.view.WindowManager

import ch.valneza.unity.ui.base.misc.extensions.convertDpToPixels
import ch.valneza.unity.ui.base.misc.extensions.performHapticFeedback



/**
 * Get the root view of the activity.
 *
 * @return The root view.
 */
val Activity.rootView: View
  get() = findViewById<View>(android.R.id.content)!!

/**
 * Get the keyboard height by calculating the difference between the root view's height and the
 * bottom of the visible display frame.
 *
 * @return The keyboard height, or 0, if keyboard is not opened.
 */
val Activity.keyboardHeight: Int
  get() {
    val rect = Rect()
    rootView.getWindowVisibleDisplayFrame(rect)
    // The visible frame's bottom rises above the root view's bottom while the keyboard covers the
    // window, so the difference is its height; insets such as a navigation bar can make it
    // non-zero with no keyboard.
    return rootView.height - rect.bottom
  }

/**
 * Keyboard state. The keyboard counts as open when it is taller than 60dp.
 *
 * @return true, if it is opened, false otherwise.
 */
fun Activity.isKeyboardOpen(): Boolean {
  // The 60dp threshold keeps small non-keyboard insets from counting as an open keyboard; at
  // density 3.0 it is 180 pixels.
  return keyboardHeight > convertDpToPixels(60)
}

/**
 * Keyboard state.
 *
 * @return true, if it is closed, false otherwise.
 */
fun Activity.isKeyboardClosed(): Boolean {
  return !isKeyboardOpen()
}

/**
 * Hide system UI.
 */
fun Activity.hideSystemUI() {
  window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
  // This assignment replaces every existing visibility flag rather than adding to them.
  window?.decorView?.systemUiVisibility = (SYSTEM_UI_FLAG_LAYOUT_STABLE
      or SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
      or SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
      )
}

/**
 * Show system UI.
 */
fun Activity.showSystemUI() {
  // Null when there is no window or decor view; the flag clearing below is then skipped too.
  val newUiOptions = window?.decorView?.systemUiVisibility
  // Set the new UI flags
  newUiOptions?.let {
    // Use bitwise to untoggle the "hide" flags...
    window?.decorView?.systemUiVisibility = newUiOptions
      .and(View.SYSTEM_UI_FLAG_LAYOUT_STABLE.inv())
      .and(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN.inv())
      .and(View.SYSTEM_UI_FLAG_FULLSCREEN.inv())
  }
  // Show the status bar...
  window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
}

/**
 * Routed through the root view because haptic feedback is performed on a view, not an activity.
 */
fun Activity.performHapticFeedback(ignoreSystemSettings: Boolean = false) {
  rootView.performHapticFeedback(ignoreSystemSettings)
}
