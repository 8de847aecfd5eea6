/*
 * Handles the pushsettings command from CmdDeepLinkHandler by running the callback and opening the
 * push settings dialog. Other commands return false so that other handlers can try.
 */
package ch.valneza.unity.ui.navigation.deeplink.handlers

import android.content.Context
import android.net.Uri
import ch.valneza.unity.ui.base.config.UnityTargetConfig
import ch.valneza.unity.ui.base.navigation.AppNavigator

class PushSettingsDeepLinkHandler(unityTargetConfig: UnityTargetConfig) : CmdDeepLinkHandler(unityTargetConfig) {
    companion object {
        const val CMD_OPEN_PUSH_SETTINGS = "pushsettings"
    }

    override fun handleCommand(
        navigator: AppNavigator,
        context: Context,
        uri: Uri,
        command: String,
        callback: () -> Unit
    ): Boolean {
        // Matching is case-sensitive, so PushSettings is declined.
        when (command) {
            CMD_OPEN_PUSH_SETTINGS -> {
                callback.invoke()
                navigator.openPushSettingsDialog()
                return true
            }
            else -> return false
        }
    }
}
