/*
 * Reports soft-keyboard visibility and height to a callback that is held only through a
 * WeakReference, so the caller must keep the lambda strongly referenced or events stop arriving.
 * The constructor dispatches the current state at once, observes the given lifecycle or else the
 * activity's, and adds a global layout listener on the activity's root view. Each layout pass
 * compares state and height with the last values seen and dispatches only on a change. The
 * listener is removed on pause.
 */
package ch.valneza.unitystory.ui.keyboard

import android.view.ViewTreeObserver

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import ch.valneza.unitystory.misc.extensions.keyboardHeight
import ch.valneza.unitystory.misc.extensions.rootView
import ch.valneza.unitystory.misc.extensions.isKeyboardOpen

import java.lang.ref.WeakReference

class KeyboardEventListener(
    private val activity: AppCompatActivity,
    private val lifecycle: Lifecycle? = null,
    callback: (isVisible: Boolean, keyboardHeight: Int) -> Unit
) : LifecycleObserver {

  val callback: WeakReference<(Boolean, Int) -> Unit> = WeakReference(callback)

  private val listener = object : ViewTreeObserver.OnGlobalLayoutListener {
    // Seeded when the listener is constructed, so a layout pass that finds nothing changed since
    // the initial dispatch sends nothing.
    private var lastHeight = activity.keyboardHeight
    private var lastState = activity.isKeyboardOpen()
    override fun onGlobalLayout() {
      val isOpen = activity.isKeyboardOpen()
      val height = activity.keyboardHeight
      if (isOpen == lastState && lastHeight == height) {
        return
      } else {
        dispatchKeyboardEvent(isOpen)
        lastState = isOpen
        lastHeight = height
      }
    }
  }

  init {
    dispatchKeyboardEvent(activity.isKeyboardOpen())
    if (lifecycle != null) {
      lifecycle.addObserver(this)
    } else {
      activity.lifecycle.addObserver(this)
    }
    registerKeyboardListener()
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
  fun onLifecyclePause() {
    unregisterKeyboardListener()
  }

  // a closed keyboard is reported with a height of 0
  private fun dispatchKeyboardEvent(isOpen: Boolean) {
    when {
      isOpen -> callback.get()?.invoke(true, activity.keyboardHeight)
      !isOpen -> callback.get()?.invoke(false, 0)
    }
  }

  private fun registerKeyboardListener() {
    activity.rootView.viewTreeObserver.addOnGlobalLayoutListener(listener)
  }

  private fun unregisterKeyboardListener() {
    activity.rootView.viewTreeObserver.removeOnGlobalLayoutListener(listener)
  }
}
