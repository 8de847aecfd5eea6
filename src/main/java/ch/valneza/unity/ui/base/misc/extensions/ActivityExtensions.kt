/*
 * Activity and Context helpers for dark-mode detection, screen orientation, status bar color and
 * status bar icon style. The orientation helpers branch on isTablet, so tablets and other devices
 * get different requested orientations. updateStatusBarStyle is the public way to reach the
 * private setStatusBarStyle, and dark mode overrides the caller's choice there.
 */
package ch.valneza.unity.ui.base.misc.extensions

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Build
import android.provider.Settings
import android.view.View

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes

import ch.valneza.unity.domain.misc.extensions.isDarkMode

fun Activity.isDarkModeEnabled(): Boolean {
    // Masks uiMode to its night bits, so only UI_MODE_NIGHT_YES counts; NO and UNDEFINED both give
    // false.
    return (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
}

fun Activity.openLocationSettingsScreen() {
    startActivitySafe(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS).apply {
        flags = Intent.FLAG_ACTIVITY_NEW_TASK
    })
}

@SuppressLint("SourceLockedOrientationActivity")
fun Activity.removeOrientation() {
    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
}

@SuppressLint("SourceLockedOrientationActivity")
fun Activity.setOrientation() {
    // Tablets follow the sensor in all four orientations; other devices ignore the sensor.
    requestedOrientation = if (isTablet) {
        ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
    } else {
        ActivityInfo.SCREEN_ORIENTATION_NOSENSOR
    }
}

@SuppressLint("SourceLockedOrientationActivity")
fun Activity.setPortraitOrientation() {
    // Only tablets are changed; on other devices the requested orientation stays as it was.
    if (isTablet) {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_NOSENSOR
    }
}

@ColorInt
fun Activity.setStatusBarColor(@ColorRes resId: Int) {
    // resId is a color resource that getColorCompat resolves to a color int before it is applied.
    window.statusBarColor = getColorCompat(resId)
}

private fun Activity.setStatusBarStyle(isLightStatusBar: Boolean) {
    // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from API 23, so on older versions the style is left
    // unchanged.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        window?.let {
            val decorView = it.decorView
            // Starts from the current flags so other system UI bits are kept; only the light
            // status bar bit is set or cleared.
            var flags: Int = decorView.systemUiVisibility
            flags = if (isLightStatusBar) {
                flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }
            decorView.systemUiVisibility = flags
        }
    }
}

fun Activity.updateStatusBarStyle(isLightStatusBar: Boolean) {
    // In dark mode the light flag is always cleared, whatever the caller asks, so the status bar
    // icons stay light.
    if (this.isDarkModeEnabled()) {
        setStatusBarStyle(false)
    } else {
        setStatusBarStyle(isLightStatusBar)
    }
}

fun Context.isDarkModeEnabled(): Boolean {
    // For Activity receivers, Kotlin picks the more specific Activity overload above instead of
    // this one.
    return this.isDarkMode()
}
