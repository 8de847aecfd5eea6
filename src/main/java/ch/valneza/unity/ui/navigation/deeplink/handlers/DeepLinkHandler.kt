/*
 * Each handler is one link strategy; handleUri returns true when it acted, and the dispatcher then
 * stops.
 */
package ch.valneza.unity.ui.navigation.deeplink.handlers

import android.content.Context
import android.net.Uri
import ch.valneza.unity.ui.base.navigation.AppNavigator

interface DeepLinkHandler {
    fun handleUri(navigator: AppNavigator, context: Context, uri: Uri, callback: () -> Unit): Boolean
}
