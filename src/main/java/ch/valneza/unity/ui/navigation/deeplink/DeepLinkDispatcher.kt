/*
 * Routes a link string to the first injected DeepLinkHandler that accepts it, skipping handlers
 * whose class names appear in the ignore set. The Boolean result tells the caller whether any
 * handler acted.
 */
package ch.valneza.unity.ui.navigation.deeplink

import android.content.Context
import android.net.Uri
import ch.valneza.unity.ui.base.navigation.AppNavigator
import ch.valneza.unity.ui.navigation.deeplink.handlers.DeepLinkHandler

class DeepLinkDispatcher(private val handlers: Set<@JvmSuppressWildcards DeepLinkHandler>) {

    fun handleUri(
        navigator: AppNavigator,
        context: Context,
        uriString: String?,
        callback: () -> Unit,
        ignoreDispatchersClasses: Set<String>? = null): Boolean {
        // Null, empty or whitespace-only input returns false before parsing, so no handler runs.
        if (uriString.isNullOrBlank()) { return false }
        val uri = Uri.parse(uriString)
        // find stops at the first handler that returns true, so the Set's iteration order decides
        // which of two overlapping handlers wins.
        return handlers.find {
            (ignoreDispatchersClasses == null || !ignoreDispatchersClasses.contains(it::class.java.name)) &&  it.handleUri(navigator, context, uri, callback)
        } != null
    }
}
