/*
 * Helpers that build and start Android intents for mailto links, an app's Play Store page, browser
 * links, notification channel settings and the app's system details page. They differ in how they
 * handle a missing target. openPlayStoreForAppId falls back from the market scheme to the web
 * store page, and openUrlInBrowser checks resolveActivity first. openAppSettingsDetail swallows
 * ActivityNotFoundException, while handleMailToLink and openAppPushSettingsScreen let it reach the
 * caller.
 */
package ch.valneza.unity.disco.base.misc.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import ch.valneza.unity.disco.base.misc.helpers.Strings

object IntentUtils {
    @JvmStatic
    fun handleMailToLink(
        context: Context,
        url: String,
    ) {
        // A URL without the mailto: prefix is ignored silently. ACTION_SENDTO with a mailto URI
        // targets mail apps.
        if (url.startsWith("mailto:")) {
            val mailTo = Intent(Intent.ACTION_SENDTO, Uri.parse(url))
            context.startActivity(mailTo)
        }
    }

    /**
     * Throws ActivityNotFoundException when no app handles market URIs, and openPlayStoreForAppId
     * catches it to switch to the web page.
     */
    @Throws(ActivityNotFoundException::class)
    private fun openInPlayMarket(
        appName: String,
        context: Context,
    ) {
        val uri = String.format("market://details?id=%s", appName)
        val goToMarket = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
        context.startActivity(goToMarket)
    }

    /**
     * Besuche den Playstore zur App mit einer bestimmten ANDROID ID
     *
     * @param context
     */
    @JvmStatic
    fun openPlayStoreForAppId(
        context: Context,
        appName: String,
    ) {
        try {
            openInPlayMarket(appName, context)
        } catch (e: ActivityNotFoundException) {
            // Fallback to the web store page, whose startActivity call is not guarded against a
            // missing handler.
            val location = String.format("http://play.google.com/store/apps/details?id=%s", appName)
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(location)))
        }
    }

    /**
     * Öffne einen Link im Browser
     *
     * @param context
     * @param url
     */
    @JvmStatic
    fun openUrlInBrowser(
        context: Context?,
        url: String?,
    ) {
        if (Strings.isEmpty(url)) {
            return
        }
        val browserIntent = getBrowserIntent(url)
        // A null context, or no activity able to handle the intent, makes this a silent no-op
        // instead of an ActivityNotFoundException.
        if (context != null && browserIntent.resolveActivity(context.packageManager) != null) {
            context.startActivity(browserIntent)
        }
    }

    /**
     * Erzeuge ein Browser Intent
     */
    fun getBrowserIntent(url: String?): Intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))

    fun isIntentResolved(
        context: Context,
        intent: Intent,
    ): Boolean {
        // Passes no match flags and returns true when at least one activity matches the intent.
        val listActivity =
            context.packageManager.queryIntentActivities(intent, 0)
        val count = listActivity.size
        return count > 0
    }

    fun openAppPushSettingsScreen(
        context: Context,
        channelId: String?,
    ) {
        val intent = Intent().apply {
            // These raw strings are the values of the platform's channel notification settings
            // action and its package and channel id extras.
            action = "android.settings.CHANNEL_NOTIFICATION_SETTINGS"
            putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
            putExtra("android.provider.extra.CHANNEL_ID", channelId)
        }
        context.startActivity(intent)
    }

    fun openAppSettingsDetail(activity: Activity?) {
        if (activity == null) {
            return
        }
        try {
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            // The package: URI built from this activity's own package name selects this app's
            // details page.
            val uri = Uri.fromParts("package", activity.packageName, null)
            intent.data = uri
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // do nothing
        }
    }

    fun openCurrentAppGooglePlay(context: Context) {
        val appPackage = context.packageName

        openPlayStoreForAppId(context, appPackage)
    }
}
