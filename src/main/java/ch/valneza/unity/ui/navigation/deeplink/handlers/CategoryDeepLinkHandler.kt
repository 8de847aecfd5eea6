/*
 * Handles the jumpToCategory command from CmdDeepLinkHandler by running the callback and opening
 * the category named in the id query parameter.
 */
package ch.valneza.unity.ui.navigation.deeplink.handlers

import android.content.Context
import android.net.Uri
import ch.valneza.unity.ui.base.config.UnityTargetConfig
import ch.valneza.unity.ui.base.navigation.AppNavigator

class CategoryDeepLinkHandler(unityTargetConfig: UnityTargetConfig) : CmdDeepLinkHandler(unityTargetConfig) {
    companion object {
        const val CMD_JUMP_TO_CATEGORY = "jumpToCategory"
    }

    override fun handleCommand(
        navigator: AppNavigator,
        context: Context,
        uri: Uri,
        command: String,
        callback: () -> Unit
    ): Boolean {
        when (command) {
            CMD_JUMP_TO_CATEGORY -> {
                val categoryId = uri.getQueryParameter("id")
                // A missing or empty id declines the link before the callback runs, so the
                // dispatcher goes on to try later handlers.
                if (categoryId.isNullOrEmpty()) {
                    return false
                }
                callback.invoke()
                navigator.openCategory(categoryId)
                return true
            }
            else -> return false
        }
    }
}
