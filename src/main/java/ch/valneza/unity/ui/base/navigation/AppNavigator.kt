package ch.valneza.unity.ui.base.navigation

import android.os.Bundle

/**
 * Navigation entry points for the UI. Implementations decide how each target is opened;
 * openStoryById has an empty default, so implementations that do not override it ignore the call.
 */
interface AppNavigator {

    /**
     * Opens the native category screen regarding to display category type.
     */
    fun openCategory(categoryId: String, bundle: Bundle? = null)

    /**
     * Opens the url in browser.
     * If the url is a deeplink, that is needed to open within app it will be consumed and open the
     * corresponding screen instead.
     */
    fun openExternalBrowser(
        url: String?,
        useChromeTabs: Boolean? = true,
        isWithDispatchDeepLink: Boolean = true,
        noAnimation: Boolean = false
    )

    /**
     * Opens the url in built in browser (WebView)
     */
    fun openInternalBrowser(url: String?, isFullscreen: Boolean = false, isNotHandleLinksInternally: Boolean? = false)

    /**
     * Opens the push settings screen.
     */
    fun openPushSettingsDialog()

    /**
     * If the link was consumed, invokes the callback, otherwise not.
     *
     * Returns true if the deeplink was consumed, otherwise returns false.
     */
    fun dispatchDeepLink(url: String?, callback: () -> Unit = {}): Boolean

    /**
     * Open the native story screen
     */
    fun openStoryById(storyId: String){}
}
