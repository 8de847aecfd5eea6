/*
 * Maps browser commands to AppNavigator calls in two ways: as a query-parameter name on a
 * hierarchical link, or as a command segment recognised by CmdDeepLinkHandler. Both ways end in
 * openBrowser, which runs the callback and picks the internal, fullscreen internal or external
 * browser. Links that match neither way are declined by the base class.
 */
package ch.valneza.unity.ui.navigation.deeplink.handlers

import android.content.Context
import android.net.Uri
import ch.valneza.unity.ui.base.config.UnityTargetConfig
import ch.valneza.unity.ui.base.navigation.AppNavigator

class BrowserDeepLinkHandler(unityTargetConfig: UnityTargetConfig) : CmdDeepLinkHandler(unityTargetConfig) {
    companion object {
        const val CMD_OPEN_EXTERNAL_BROWSER = "openExternalBrowser"
        const val CMD_OPEN_OVERLAY_EXTERNAL_BROWSER = "openOverlayExternalBrowser"
        const val CMD_OPEN_OVERLAY_EXTERNAL_BROWSER_EXT = "openOverlayExternalBrowserExclusive"
        const val CMD_OPEN_INTERNAL_BROWSER = "openInternalBrowser"
        const val CMD_OPEN_FULL_SCREEN_WEB_VIEW = "openFullscreenWebview"
    }

    /**
     * These names are accepted both as query-parameter keys in handleUri and as types in
     * canHandleLinkType.
     */
    private val allBrowserQueryParameters = listOf(
        CMD_OPEN_EXTERNAL_BROWSER,
        CMD_OPEN_OVERLAY_EXTERNAL_BROWSER,
        CMD_OPEN_OVERLAY_EXTERNAL_BROWSER_EXT,
        CMD_OPEN_INTERNAL_BROWSER,
        CMD_OPEN_FULL_SCREEN_WEB_VIEW)

    /**
     * Returns false only for a command outside the five constants, and then the callback does not
     * run.
     */
    private fun openBrowser(navigator: AppNavigator, url: String?, command: String,
                            callback: () -> Unit): Boolean {
        when (command) {
            CMD_OPEN_FULL_SCREEN_WEB_VIEW -> {
                callback.invoke()
                navigator.openInternalBrowser(url, true)
                return true
            }
            CMD_OPEN_INTERNAL_BROWSER -> {
                callback.invoke()
                navigator.openInternalBrowser(url)
                return true
            }
            CMD_OPEN_OVERLAY_EXTERNAL_BROWSER,
            CMD_OPEN_OVERLAY_EXTERNAL_BROWSER_EXT,
            CMD_OPEN_EXTERNAL_BROWSER -> {
                callback.invoke()
                // Both overlay commands, including the Exclusive one, pass true, and
                // openExternalBrowser passes false.
                navigator.openExternalBrowser(url, CMD_OPEN_OVERLAY_EXTERNAL_BROWSER == command
                        || CMD_OPEN_OVERLAY_EXTERNAL_BROWSER_EXT == command)
                return true
            }
            else -> return false
        }
    }

    fun canHandleLinkType(type: String?): Boolean {
        return type != null && allBrowserQueryParameters.contains(type)
    }

    override fun handleCommand(
        navigator: AppNavigator,
        context: Context,
        uri: Uri,
        command: String,
        callback: () -> Unit
    ): Boolean {
        // In the command route the target comes from the url parameter, not from the link itself.
        val url = uri.getQueryParameter("url")
        return openBrowser(navigator, url, command, callback)
    }

    override fun handleUri(navigator: AppNavigator, context: Context, uri: Uri,
                           callback: () -> Unit): Boolean {
        if(!uri.isOpaque) {
            uri.queryParameterNames.forEach {
                if (allBrowserQueryParameters.contains(it)) {
                    val url = uri.toString().replace(it, "")
                    // Returning from inside forEach ends handleUri at the first matching name in
                    // iteration order, so later names are ignored.
                    return openBrowser(navigator, url, it, callback)
                }
            }
        }
        return super.handleUri(navigator, context, uri, callback)
    }
}
