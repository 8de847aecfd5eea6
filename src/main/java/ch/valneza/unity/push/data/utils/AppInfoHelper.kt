package ch.valneza.unity.push.data.utils

import android.content.Context
import androidx.core.content.pm.PackageInfoCompat

/**
 * Reads the host application's name, icon and version.
 */
class AppInfoHelper(private val context: Context) {

    val applicationName: String
        get() = context.applicationInfo.loadLabel(context.packageManager).toString()

    val applicationIcon: Int
        get() = context.applicationInfo.icon

    val packageName: String
        get() = context.packageName

    val versionName: String
        get() = packageInfo()?.versionName ?: ""

    val versionCode: Long
        get() = packageInfo()?.let { PackageInfoCompat.getLongVersionCode(it) } ?: 0L

    private fun packageInfo() = try {
        context.packageManager.getPackageInfo(context.packageName, 0)
    } catch (e: Exception) {
        null
    }
}
