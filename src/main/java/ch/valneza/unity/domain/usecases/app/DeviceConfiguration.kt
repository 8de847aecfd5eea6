/*
 * Builds a multi-line plain-text summary of the app and device, and reports whether the device is
 * a tablet. deviceInfo writes one "Label: value" line per fact in a fixed order. It starts with
 * the app details passed in, then the running device's build properties, the push token if
 * present, the analytics client id, the client reference if present, and any extra values. These
 * are followed by two blank lines and an optional footer ending in a colon.
 */
package ch.valneza.unity.domain.usecases.app

import android.app.Application
import android.os.Build
import ch.valneza.unity.domain.misc.extensions.isTablet
import ch.valneza.unity.domain.usecases.analytics.GoogleAnalyticsTracker

class DeviceConfiguration(val context: Application) {

    fun deviceInfo(
        appName: String,
        appVersion: String,
        appRelease: String,
        footer: String? = null,
        pushToken: String? = null,
        clientRef: String? = null,
        externalInfo: HashMap<String, String>? = null
    ): String {
        val builder = StringBuilder()

        builder.append("\n")
        builder.append("App: $appName")
        builder.append("\n")
        builder.append("Version: $appVersion")
        builder.append("\n")
        builder.append("Build: $appRelease")
        builder.append("\n")

        builder.append("Device: ${Build.DEVICE}")
        builder.append("\n")
        builder.append("Model: ${Build.MODEL}")
        builder.append("\n")
        builder.append("OS: Android ${Build.VERSION.RELEASE}")
        builder.append("\n")
        builder.append("SDK Version: ${Build.VERSION.SDK_INT}")
        builder.append("\n")
        builder.append("Manufacturer: ${Build.MANUFACTURER}")
        builder.append("\n")
        // Null or empty token leaves out the whole Token line.
        if (!pushToken.isNullOrEmpty()) {
            builder.append("Token: $pushToken")
            builder.append("\n")
        }
        builder.append("GACID: ${GoogleAnalyticsTracker.getClientId(context)}")
        builder.append("\n")

        if (!clientRef.isNullOrEmpty()) {
            builder.append("ClientRef: $clientRef")
            builder.append("\n")
        }

        if (externalInfo != null) {
            // Only the values of externalInfo are written, without their keys. Empty values are
            // skipped, and lines follow HashMap iteration order, not insertion order.
            for ((_, value) in externalInfo) {
                if (value.isNullOrEmpty()) continue
                builder.append(value)
                builder.append("\n")
            }
        }

        builder.append("\n")
        builder.append("\n")
        // With footer "Sent from", the text ends in "Sent from:" and a newline. With a null
        // footer, it ends right after the two blank lines.
        footer?.run {
            builder.append("$footer:")
            builder.append("\n")
        }

        return builder.toString()
    }

    fun isTablet() = context.isTablet()
}
