/*
 * Opens a story for hierarchical links whose host is news, in any case, using the last path
 * segment as the story id.
 */
package ch.valneza.unity.ui.navigation.deeplink.handlers

import android.content.Context
import android.net.Uri
import ch.valneza.unity.ui.base.navigation.AppNavigator

class StoryDeepLinkHandler : DeepLinkHandler {

    companion object {
        const val NEWS_HOST = "news"
    }

    override fun handleUri(navigator: AppNavigator, context: Context, uri: Uri,
                           callback: () -> Unit): Boolean {
        when {
            !uri.isOpaque
                    && uri.host?.equals(NEWS_HOST, true) == true -> {
                // Only the last segment counts, so news/a/b opens story b. A link with no path
                // returns false.
                val storyId = uri.lastPathSegment
                if (storyId.isNullOrEmpty()) {
                    return false
                }
                callback.invoke()
                navigator.openStoryById(storyId)
                return true
            }
        }
        return false
    }
}
