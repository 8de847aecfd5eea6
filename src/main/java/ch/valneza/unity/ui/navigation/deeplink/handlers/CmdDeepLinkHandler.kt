/*
 * Takes a command name from a link's path and hands it to the subclass's handleCommand. Two forms
 * are accepted: host cmd with the command as the first segment, or the configured cmdDeepLinkHost
 * with the segments cmd and then the command.
 */
package ch.valneza.unity.ui.navigation.deeplink.handlers

import android.content.Context
import android.net.Uri
import ch.valneza.unity.ui.base.config.UnityTargetConfig
import ch.valneza.unity.ui.base.navigation.AppNavigator

abstract class CmdDeepLinkHandler(private val unityTargetConfig: UnityTargetConfig) : DeepLinkHandler {
    companion object {
        const val CMD_DEEP_LINK = "cmd"
    }

    abstract fun handleCommand(navigator: AppNavigator, context: Context, uri: Uri, command: String, callback: () -> Unit): Boolean

    override fun handleUri(navigator: AppNavigator, context: Context, uri: Uri,
                           callback: () -> Unit): Boolean {
        val paths = uri.pathSegments
        // Links without any path segment are rejected, so paths[0] below always exists.
        if(paths == null || paths.size < 1) {
            return false
        }

        when {
            uri.host == CMD_DEEP_LINK -> {
                val command = paths[0]
                return handleCommand(navigator, context, uri, command, callback)
            }
            // This branch is reached only when the host is not cmd. The second form needs two
            // segments, for example /cmd/story gives story.
            paths.size <= 1 -> return false
            uri.host == unityTargetConfig.unityUIConfig.cmdDeepLinkHost && paths[0] == CMD_DEEP_LINK -> {
                val command = paths[1]
                return handleCommand(navigator, context, uri, command, callback)
            }
        }
        return false
    }
}
