package ch.valneza.unity.ui.misc.share

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

class WhatsAppUtils {

    private fun isWhatsAppInstalled(context: Context): Boolean =
        isAppInstalled(context, PN_WHATS_APP)

    /**
     * Checks if the app with the given [packageNamePrefix] as package name is installed.
     * Returns `true` if the package can be found, `false` otherwise.
     */
    fun isAppInstalled(context: Context, packageNamePrefix: String): Boolean = try {
        // Any failure, including a missing package, counts as not installed.
        context.packageManager.getPackageInfo(packageNamePrefix, PackageManager.GET_META_DATA)
        true
    } catch (throwable: Throwable) {
        false
    }

    fun shareWhatsApp(context: Context, uri: Uri) {
        // The text to share is taken from the URI's "text" query parameter, and a missing
        // parameter yields null.
        val text = uri.getQueryParameter("text")
        shareWhatsApp(context, text)
    }

    fun shareWhatsApp(context: Context, text: String?) {
        // Nothing happens, and no error is raised, when the app is missing or the text is null or
        // empty.
        if (!isWhatsAppInstalled(context) || text.isNullOrEmpty()) {
            // Crash Prevention if Whatsapp is not installed
            return
        }

        val intent = Intent(Intent.ACTION_SEND)
        intent.putExtra(Intent.EXTRA_TEXT, text)
        intent.setPackage(PN_WHATS_APP)
        intent.type = "text/plain"

        // Starting the activity only when it resolves keeps startActivity from throwing
        // ActivityNotFoundException.
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        }
    }

    companion object {
        private const val PN_WHATS_APP = "com.whatsapp"
    }

}
