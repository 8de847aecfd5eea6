/*
 * Extension helpers on Context for unit conversion, clipboard, safe activity launch, themed color
 * and drawable lookup, screen size, activity state, build flags, permissions and location-service
 * checks. Each function is stateless and reads only from the receiver's resources and system
 * services. The exception is the target-config lookup, which goes through the global application
 * holder instead. Several helpers catch failures and return a neutral value (false, zero or a
 * no-op) rather than throwing.
 */
package ch.valneza.unity.ui.base.misc.extensions

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.location.LocationManager
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.WindowManager

import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat

import ch.valneza.unity.domain.misc.app.AppInstanceHolder
import ch.valneza.unity.domain.misc.extensions.isTablet as isTabletDomain
import ch.valneza.unity.ui.base.UnityBaseApplication
import ch.valneza.unity.ui.base.config.UnityTargetConfig

fun Context.inflater(): LayoutInflater = LayoutInflater.from(this)

fun Context.convertDpToPixels(dp: Int): Int {
    val displayMetrics: DisplayMetrics = resources.displayMetrics
    // Scales by densityDpi relative to the 160 dpi baseline and truncates toward zero. For
    // example, 10 dp at 480 dpi gives 10 * 3.0 = 30 px, while 1 dp at 120 dpi gives 0.75, which
    // becomes 0.
    return (dp * (displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)).toInt()
}

fun Context.copyToClipboard(label: CharSequence, text: CharSequence) {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clip = ClipData.newPlainText(label, text)
    clipboard.setPrimaryClip(clip)
}

/**
 * Only ActivityNotFoundException is caught and logged; any other exception from startActivity
 * still propagates.
 */
fun Context.startActivitySafe(intent: Intent) {
    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        e.printStackTrace()
    }
}

// Walks up the ContextWrapper chain until the hosting Activity is found.
fun Context.getActivity(): Activity? {
    var context = this
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    return null
}

fun Context.getColorCompat(@ColorRes resource: Int) = ContextCompat.getColor(this, resource)

fun Context.getDrawableCompat(@DrawableRes resource: Int): Drawable? {
    return ContextCompat.getDrawable(this, resource)
}

fun Context.getDrawableAppCompat(@DrawableRes resource: Int): Drawable? {
    return AppCompatResources.getDrawable(this, resource)
}

fun Context.getColorFromAttrRes(@AttrRes attrRes: Int, defaultColorRes: Int): Int {
    val array = obtainStyledAttributes(intArrayOf(attrRes))
    return try {
        // Index 0 is the single attribute requested above. If the theme does not define it, the
        // color of defaultColorRes is returned, and that color is resolved even when it is not
        // needed.
        val value = array.getColor(0, getColorCompat(defaultColorRes))
        value
    } finally {
        // Recycled in finally so the TypedArray is released even when the color lookup throws.
        array.recycle()
    }
}

/**
 * A null context yields 0. If the window service is not a WindowManager, the Point stays at 0,0,
 * so 0 is returned as well. screenHeight follows the same path for the y size.
 */
val Context?.screenWidth: Int
    get() {
        when (this) {
            null -> return 0

            else -> {
                val wm = getSystemService(Context.WINDOW_SERVICE) as? WindowManager
                val size = Point().also { wm?.defaultDisplay?.getSize(it) }
                return size.x
            }
        }
    }

val Context?.screenHeight: Int
    get() {
        when (this) {
            null -> return 0

            else -> {
                val wm = getSystemService(Context.WINDOW_SERVICE) as? WindowManager
                val size = Point().also { wm?.defaultDisplay?.getSize(it) }
                return size.y
            }
        }
    }

val Context.isTablet: Boolean
    get() = isTabletDomain()

/**
 * Only an Activity can fail this check; any other Context, such as the application, is always
 * treated as usable.
 */
fun Context.isValidContextForDisplayingUI(): Boolean {
    if (this is Activity) {
        if (this.isDestroyed) return false
        if (this.isFinishing) return false
    }
    return true
}

fun Context.isDebug() = (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

/**
 * Ignores the receiver and reads from the global application instance, which must be a
 * UnityBaseApplication or the cast throws.
 */
fun Context.getUnityTargetConfig(): UnityTargetConfig =
    (AppInstanceHolder.application as UnityBaseApplication).getUnityTargetConfig()

fun Context.getUserAgent(): String =
    if (isTabletDomain()) {
        "Mozilla/5.0 (Linux; U; Android-tablet)"
    } else {
        "Mozilla/5.0 (Linux; U; Android-phone)"
    }

/**
 * True only when both fine and coarse location are granted; either one alone yields false.
 */
fun Context.isLocationPermissionEnabled() =
    ContextCompat.checkSelfPermission(
        this,
        Manifest.permission.ACCESS_FINE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED

fun Context.isStoragePermissionEnabled() =
    ContextCompat.checkSelfPermission(
        this,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    ) == PackageManager.PERMISSION_GRANTED

/**
 * True if either the GPS or the network provider is on. A missing LocationManager, or an exception
 * from either provider check, counts as disabled.
 */
fun Context.isLocationServiceEnabled(): Boolean {
    val locationManager = getSystemService(Context.LOCATION_SERVICE) as? LocationManager
    val gps = try {
        locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) ?: false
    } catch (ex: Exception) {
        false
    }
    val network = try {
        locationManager?.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ?: false
    } catch (ex: Exception) {
        false
    }
    return gps || network
}
