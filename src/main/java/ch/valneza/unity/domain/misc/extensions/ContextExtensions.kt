/*
 * Context extensions for localized strings, device traits and the app's own version info. The
 * string helpers ignore the receiver. They cast AppInstanceHolder.application to
 * UnityStringSourceProvider, so that holder must already hold an object implementing the
 * interface, or the cast throws. A missing key gives an empty string. The version helpers read
 * this package's PackageInfo.
 */
package ch.valneza.unity.domain.misc.extensions

import android.content.Context
import android.content.pm.PackageInfo
import android.content.res.Configuration
import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import ch.valneza.unity.domain.misc.app.AppInstanceHolder
import ch.valneza.unity.domain.misc.string.UnityStringSourceProvider

fun Context.getUnityQuantityString(key: String, value: Int): String {
   return (AppInstanceHolder.application as UnityStringSourceProvider).unitStringSource.getQuantityString(key, value).orEmpty()
}

fun Context.getUnityString(key: String): String {
    return (AppInstanceHolder.application as UnityStringSourceProvider).unitStringSource.getString(key).orEmpty()
}

/**
 * A smallest width of 600dp or more counts as a tablet. The smallest width does not change when
 * the screen rotates.
 */
fun Context.isTablet(): Boolean {
    return resources.configuration.smallestScreenWidthDp >= 600
}

/**
 * A night resource configuration wins. Otherwise the app-wide AppCompat default decides, so a
 * global MODE_NIGHT_YES counts as dark.
 */
fun Context.isDarkMode(): Boolean {
    return when (resources.configuration.uiMode and
            Configuration.UI_MODE_NIGHT_MASK) {
        Configuration.UI_MODE_NIGHT_YES -> true
        else -> AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES
    }
}

@Suppress("DEPRECATION")
fun Context.getVersionCode(): Long? {
    val pInfo: PackageInfo? = packageManager?.getPackageInfo(packageName, 0)

    // longVersionCode exists only from API 28. Older releases read the deprecated int field.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        pInfo?.longVersionCode
    } else {
        pInfo?.versionCode?.toLong()
    }
}

fun Context.getVersionFull(): String {
    return "${getVersionName()}.${getVersionCode()}"
}

fun Context.getVersionName(): String? {
    val pInfo: PackageInfo? = packageManager?.getPackageInfo(packageName, 0)
    return pInfo?.versionName
}

// Joins the first three version segments, using 0 for missing ones
fun Context.getVersionNameAsInt(): String {
    val pInfo: PackageInfo = packageManager.getPackageInfo(packageName, 0)
    // versionName must not be null, or the !! throws.
    val splits = pInfo.versionName!!.split(".")
    var finalVersion = ""
    var i = 0
    do {
        finalVersion = finalVersion + if (i < splits.size) splits[i] else 0
    }while (++i <= 2)
    return finalVersion
}
