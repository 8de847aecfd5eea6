package ch.valneza.unity.ui.navigation.deeplink.handlers

import android.content.Context
import android.net.Uri
import ch.valneza.unity.ui.base.config.UnityTargetConfig
import ch.valneza.unity.ui.base.navigation.AppNavigator

class StoryCmdDeepLinkHandler(unityTargetConfig: UnityTargetConfig) : CmdDeepLinkHandler(unityTargetConfig) {
    companion object {
        const val CMD_STORY = "story"
    }

    override fun handleCommand(
        navigator: AppNavigator,
        context: Context,
        uri: Uri,
        command: String,
        callback: () -> Unit
    ): Boolean {
        when (command) {
            CMD_STORY -> {
                val id = uri.getQueryParameter("id")
                // A missing or empty id declines the link without running the callback.
                if (id.isNullOrEmpty()) {
                    return false
                }
                callback.invoke()
                navigator.openStoryById(id)
                return true
            }
            else -> return false
        }
    }
}
