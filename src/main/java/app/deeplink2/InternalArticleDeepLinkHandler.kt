/*
 * Handles incoming links whose host contains the configured website URL and opens the story they
 * point to. It tries three sources in order: the text after "story/", then the text after
 * "articles/", then a trailing twelve-digit id. The first one that yields a non-empty id wins. The
 * callback runs just before each navigation, and the returned flag tells the caller whether the
 * link was consumed.
 */
package app.deeplink2

import android.content.Context
import android.net.Uri

import ch.valneza.unity.ui.base.navigation.AppNavigator
import ch.valneza.unity.ui.navigation.deeplink.handlers.DeepLinkHandler
import ch.valneza.unitysdk.config.EndpointConfigUtils

class InternalArticleDeepLinkHandler(
    private val endpointConfigUtils: EndpointConfigUtils
) : DeepLinkHandler {

    override fun handleUri(navigator: AppNavigator, context: Context, uri: Uri, callback: () -> Unit): Boolean {
        var navigated = false

        // Any other host returns false without calling the callback or the navigator.
        if (uri.host?.contains(endpointConfigUtils.webSiteEnvUrl ?: "null") == true) {
            val rawUri = uri.toString()

            // Element [1] is the text between the first "story/" and any later one, so
            // ".../story/abc?x=1" gives "abc?x=1".
            val storyIdSegment = rawUri.split("story/")
            if (storyIdSegment.size > 1
                && navigateToStory(navigator, storyIdSegment[1], callback)
            ) {
                navigated = true
            } else {
                val articleIdSegment = rawUri.split("articles/")
                if (articleIdSegment.size > 1
                    && navigateToStory(navigator, articleIdSegment[1], callback)
                ) {
                    navigated = true
                } else {
                    // the story id is given by the last twelve digits of the URL
                    if (Regex(".*[-/]([0-9]{12})$").matches(rawUri)) {
                        // Example: ".../some-title-123456789012" yields "123456789012".
                        val alternativeStoryId = rawUri.substring(rawUri.length - 12)
                        if (alternativeStoryId.isNotEmpty()) {
                            callback.invoke()
                            navigator.openStoryById(alternativeStoryId)
                            navigated = true
                        }
                    }
                }
            }
        }

        return navigated
    }

    /**
     * Cuts off a query string, so "abc?ref=x" becomes "abc". "?ref=x" becomes empty, and the
     * method then returns false without calling back or navigating.
     */
    private fun navigateToStory(
        navigator: AppNavigator,
        storyId: String,
        exceptionCallback: () -> Unit
    ): Boolean {
        var story = storyId

        if (story.isNotEmpty() && story.contains("?")) {
            story = story.split("?")[0]
        }
        return if (story.isNotEmpty()) {
            exceptionCallback.invoke()
            navigator.openStoryById(story)
            true
        } else {
            false
        }
    }
}
