/*
 * Serializable options for showing a web view: a nullable URL, an optional article and title, and
 * flags that all default to false, so callers set only the ones they need.
 */
package ch.valneza.disco.model

import ch.valneza.unity.sdk.model.data.UnityArticle

import java.io.Serializable

data class WebViewDisplaySettings(
        val url: String?,
        val isInternalBrowser: Boolean = false,
        val isFullScreen: Boolean = false,
        val shouldTrackReadProgress: Boolean = false,
        val article: UnityArticle? = null,
        val toolbarTitle: String? = null,
        val isThemeBasedDarkMode: Boolean = false,
        val isInternalStory: Boolean = false,
        val needSetWebClient: Boolean = false,
        val needToolbarForWebView: Boolean = false,
        val useDefaultOverrideUrl: Boolean = false,
        val showProgressBar: Boolean = false
) : Serializable
