/*
 * View extensions for visibility toggling, soft-keyboard control, hide-on-scroll behaviour inside
 * a CoordinatorLayout, and haptic feedback. The conditional visibility helpers delegate to the
 * plain setters. setStickyBehaviour chooses between installing and removing a
 * HideBottomViewOnScrollBehavior. The slide helpers act only once such a behaviour is already
 * attached to the layout params.
 */
package ch.valneza.unity.ui.base.misc.extensions

import android.content.Context
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior

fun View.isGone() = visibility == View.GONE

fun View.isVisible() = visibility == View.VISIBLE

fun View.isInvisible() = visibility == View.INVISIBLE

fun View.beVisible() {
    visibility = View.VISIBLE
}

fun View.beGone() {
    visibility = View.GONE
}

fun View.beInvisible() {
    visibility = View.INVISIBLE
}

/**
 * beGoneIf(false) sets VISIBLE rather than leaving the view as it was.
 */
fun View.beGoneIf(beGone: Boolean) = beVisibleIf(!beGone)

fun View.beInvisibleIf(beInvisible: Boolean) = if (beInvisible) beInvisible() else beVisible()

fun View.beVisibleIf(beVisible: Boolean) = if (beVisible) beVisible() else beGone()

/**
 * Focus and the keyboard request run 100 ms later on the view's queue. The try covers only the
 * posting, so exceptions inside the delayed block are not caught here.
 */
fun View.showSoftInput() {
    try {
        this.postDelayed({
            requestFocus()
            val imm =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(this, 0)
        }, 100)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Without window focus, waits for the first focus gain, shows the keyboard, then removes the
 * listener so it fires once.
 */
fun View.focusAndShowKeyboard() {
    requestFocus()
    if (this.hasWindowFocus()) {
        showTheKeyboardNow()
    } else {
        viewTreeObserver.addOnWindowFocusChangeListener(object : ViewTreeObserver.OnWindowFocusChangeListener {
            override fun onWindowFocusChanged(hasFocus: Boolean) {
                if (hasFocus) {
                    showTheKeyboardNow()
                    viewTreeObserver.removeOnWindowFocusChangeListener(this)
                }
            }
        })
    }
}

private fun View.showTheKeyboardNow() {
    // A view that has lost focus in the meantime is skipped; the request itself is posted to run
    // on a later message-loop pass.
    if (isFocused) {
        post {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(this@showTheKeyboardNow, InputMethodManager.SHOW_IMPLICIT)
        }
    }
}

fun View.hideSoftInput() {
    try {
        val imm =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        if (!imm.isActive) {
            return
        }

        imm.hideSoftInputFromWindow(windowToken, 0)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Does nothing unless the params are CoordinatorLayout params holding a
 * HideBottomViewOnScrollBehavior; slideUpScrollBahaviour works the same way.
 */
fun View.slideDownScrollBehaviour() {
    @Suppress("UNCHECKED_CAST")
    val behavior = (layoutParams as? CoordinatorLayout.LayoutParams)
        ?.behavior as? HideBottomViewOnScrollBehavior<View>
    behavior?.slideDown(this)
}

fun View.slideUpScrollBahaviour() {
    @Suppress("UNCHECKED_CAST")
    val behavior = (layoutParams as? CoordinatorLayout.LayoutParams)
        ?.behavior as? HideBottomViewOnScrollBehavior<View>
    behavior?.slideUp(this)
}

fun View.setHideOnScrollBehaviour() {
    (layoutParams as? CoordinatorLayout.LayoutParams)?.behavior = HideBottomViewOnScrollBehavior<View>()
}

/**
 * Resetting translationY brings back a view the behaviour slid away; views outside a
 * CoordinatorLayout are left untouched.
 */
fun View.disableOnScrollBehaviour(resetTranslationY: Boolean = true) {
    (layoutParams as? CoordinatorLayout.LayoutParams)?.let {
        if (resetTranslationY) translationY = 0f
        it.behavior = null
    }
}

fun View.setStickyBehaviour(hideOnScroll: Boolean) {
    if (!hideOnScroll) disableOnScrollBehaviour() else setHideOnScrollBehaviour()
}

/**
 * With ignoreSystemSettings, the flag asks for feedback even when haptics are turned off globally.
 */
fun View.performHapticFeedback(ignoreSystemSettings: Boolean = false) {
    if (ignoreSystemSettings) {
        performHapticFeedback(
            HapticFeedbackConstants.VIRTUAL_KEY,
            HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
        )
    } else {
        performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
    }
}
