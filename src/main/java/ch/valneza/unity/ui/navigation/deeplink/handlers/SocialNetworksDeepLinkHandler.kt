/*
 * Hands links with the whatsapp scheme, in any case, to WhatsAppUtils.shareWhatsApp after running
 * the callback. Any other scheme is declined.
 */
package ch.valneza.unity.ui.navigation.deeplink.handlers

import android.content.Context
import android.net.Uri
import ch.valneza.unity.ui.base.navigation.AppNavigator
import ch.valneza.unity.ui.misc.share.WhatsAppUtils
import dagger.Lazy
import java.util.Locale

class SocialNetworksDeepLinkHandler(private val whatsAppUtils: Lazy<WhatsAppUtils>) : DeepLinkHandler {

    override fun handleUri(navigator: AppNavigator, context: Context, uri: Uri, callback: () -> Unit): Boolean {
        when (uri.scheme?.toLowerCase(Locale.US)) {
            "whatsapp" -> {
                callback.invoke()
                // The result is true once the scheme matches, whatever shareWhatsApp does.
                whatsAppUtils.get().shareWhatsApp(context, uri)
                return true
            }
            else -> return false
        }
    }
}
