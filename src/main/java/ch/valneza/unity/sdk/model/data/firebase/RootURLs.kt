/*
 * Holds nullable root URL strings for webview teasers, sharing, site and preview categories, the
 * newest feed, stories and menus.
 */
package ch.valneza.unity.sdk.model.data.firebase

class RootURLs(val webviewTeaser: String?,
               val share: String?,
               val siteCategory: String?,
               val newestFeed: String?,
               val previewCategory: String? = null,
               val storyUrl: String? = null,
               val menus: String? = null,
               val menu: String? = null)
