/*
 * Handles mailto, tel and rtsp links by recording a tracking event and starting a system activity
 * for the URI. Other schemes are declined.
 */
package ch.valneza.unity.ui.navigation.deeplink.handlers

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import ch.valneza.unity.domain.usecases.analytics.UnityTrackingManager
import ch.valneza.unity.ui.base.navigation.AppNavigator
import dagger.Lazy
import java.util.Locale

class GenericProtocolsDeepLinkHandler(private val unityTrackingManager: Lazy<UnityTrackingManager>) : DeepLinkHandler {

    /**
     * A missing activity is swallowed, so the link still counts as handled and the callback has
     * already run.
     */
    private fun safeStartActivity(context: Context, intent: Intent) {
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // ignore ActivityNotFoundException
        }
    }

    override fun handleUri(navigator: AppNavigator, context: Context,
                           uri: Uri, callback: () -> Unit): Boolean {
        // The scheme is lower-cased with Locale.US, so MAILTO matches too. A null scheme falls to
        // else.
        when (uri.scheme?.toLowerCase(Locale.US)) {
            "mailto" -> {
                callback.invoke()
                // The tracking manager is fetched lazily, only when a matching link arrives.
                unityTrackingManager.get().trackEmail(null)
                safeStartActivity(context, Intent(Intent.ACTION_SENDTO, uri))
                return true
            }
            "tel", "rtsp" -> {
                callback.invoke()
                unityTrackingManager.get().trackPhonenumbers(null)
                safeStartActivity(context, Intent(Intent.ACTION_VIEW, uri))
                return true
            }
            else -> return false
        }
    }
}
