/*
 * Context and Activity helpers for screen size and orientation, soft keyboard control, color
 * parsing, tablet detection and unwrapping a context to its activity. Many helpers accept a
 * nullable receiver and return 0 or do nothing when it is null. The keyboard helpers share
 * doActionOnInputManager, which runs the action only when the input method service is available.
 */
package ch.valneza.unity.ui.misc.extensions

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Point
import android.text.TextUtils
import android.view.Surface
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.activity.ComponentActivity
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import ch.valneza.unity.ui.base.UnityBaseApplication
import ch.valneza.unity.ui.base.di.UnityBaseAppComponent
import java.util.Locale

fun Context.getColorCompat(@ColorRes colorRes: Int) =
    ContextCompat.getColor(this, colorRes)

fun Activity.getUnityBaseComponent(): UnityBaseAppComponent {
    return (this.application as UnityBaseApplication).provideUnityBaseComponent()
}

/**
 * Returns the current display orientation as [Configuration#ORIENTATION_PORTRAIT] or
 * [Configuration#ORIENTATION_LANDSCAPE].
 */
fun Context.getScreenOrientation(): Int {
    // Orientation comes from the display rotation, not from the configuration. Rotations 0 and 180
    // count as portrait, and 90 or any other value counts as landscape.
    val display = (getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
    val rotation = display.rotation
    return when (rotation) {
        Surface.ROTATION_0 -> Configuration.ORIENTATION_PORTRAIT

        Surface.ROTATION_90 -> Configuration.ORIENTATION_LANDSCAPE

        Surface.ROTATION_180 -> Configuration.ORIENTATION_PORTRAIT

        else -> Configuration.ORIENTATION_LANDSCAPE
    }
}

fun Context.isLandscapeOrientation() =
        getScreenOrientation() == Configuration.ORIENTATION_LANDSCAPE

fun Context?.showKeyboard(view: View, requestFocus: Boolean = true) {
    this?.doActionOnInputManager {
        // Requesting focus and showing the keyboard both wait 100 ms on the view's message queue.
        view.postDelayed({
            if (requestFocus) view.requestFocus()
            it.showSoftInput(view, 0)
        }, 100)
    }
}

fun Context?.showKeyboard() {
    this?.doActionOnInputManager {
        it.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
    }
}

fun Context?.hideKeyboard(view: View) {
    this?.doActionOnInputManager {
        it.hideSoftInputFromWindow(view.windowToken, 0)
    }
}

fun Context?.getScreenWidth(): Int {
    if (this == null) return 0
    return getScreenSizePoint()?.x ?: 0
}

fun Context?.getScreenHeight(): Int {
    if (this == null) return 0
    return getScreenSizePoint()?.y ?: 0
}

private fun Context?.getScreenSizePoint(): Point? {
    if (this == null) return null
    val wm = getSystemService(Context.WINDOW_SERVICE) as? WindowManager

    var point: Point? = Point()
    // If no WindowManager is available, the point stays at 0,0, so the width and height both read
    // as 0.
    wm?.defaultDisplay?.getSize(point)

    return point
}

private fun Context.doActionOnInputManager(action: (InputMethodManager: InputMethodManager) -> Unit) {
    val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE)
    if (inputMethodManager is InputMethodManager) {
        action(inputMethodManager)
    }
}

/**
 * A null color returns defColor, which defaults to 0, a fully transparent color.
 */
fun Context.parseColor(color: String?, defColor: Int = 0x00000000) = if (color != null) parseColorString(color, defColor) else defColor

private fun Context.parseColorString(color: String?, defColor: Int): Int {
    try {
        if (TextUtils.isEmpty(color)) {
            return defColor
        }
        val code = color!!
        // Expands the short form "#rgb" to "#rrggbb"
        val paint = code
            .takeIf { it.length == 4 }
            ?.let { "#${it[1]}${it[1]}${it[2]}${it[2]}${it[3]}${it[3]}" }
            ?: code
        // The code is upper-cased with Locale.US before parsing, so "#f0a" becomes "#FF00AA". Any
        // parse failure is caught and returns defColor.
        return Color.parseColor(paint.toUpperCase(Locale.US))
    } catch (t: Throwable) {
        t.printStackTrace()
    }
    return defColor
}

/**
 * A smallest screen width of 600 dp or more counts as a tablet.
 */
fun Context.isTablet(): Boolean =
        resources.configuration.smallestScreenWidthDp >= 600

/**
 * A context that is not an activity always counts as valid. An activity is valid only while it is
 * neither destroyed nor finishing.
 */
fun Context.isValidContextForDisplayingUI(): Boolean {
    if (this is Activity) {
        if (isDestroyed) {
            return false
        }

        if (isFinishing) {
            return false
        }
    }
    return true
}

fun Context?.getDensity(): Float {
    if (this == null) return 0f
    return this.resources.displayMetrics.density
}

fun Context?.getScreenWidthDP(): Float {
    if (this == null) return 0f
    // For example, 1080 px at density 2.5 gives 432 dp.
    return this.getScreenWidth() / this.getDensity()
}

/**
 * Follows the ContextWrapper chain through baseContext until it finds an Activity, and returns
 * null if the chain ends without one.
 */
fun Context.getActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.getActivity()
    else -> null
}

/**
 * Unwraps the same way but stops at a ComponentActivity.
 */
fun Context.getComponentActivity(): ComponentActivity? = when (this) {
    is ComponentActivity -> this
    is ContextWrapper -> baseContext.getComponentActivity()
    else -> null
}

/**
 * The Activity behind this context, or null when there is none.
 */
val Context.activity: Activity?
    @JvmName("activityOf")
    get() = getActivity()
