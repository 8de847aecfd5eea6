/*
 * Keeps the activity bound to a Custom Tabs service for as long as the activity is started,
 * through a lifecycle observer registered at construction. On ON_START it returns early if a
 * client already exists; otherwise it uses the package name cached on the helper or, failing that,
 * queries apps that handle a web VIEW intent and also resolve the Custom Tabs service, then binds
 * a weak connection to the chosen package. On ON_STOP it unbinds that connection and clears both
 * the client and the connection, so the next start binds again. The helper must be assigned before
 * the activity first starts, because the observer reads it without any check.
 */
package ch.valneza.disco.ui.screens.chromeTabs

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.text.TextUtils
import androidx.browser.customtabs.CustomTabsClient
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.customtabs.connection.WeakCustomTabsServiceConnection
import app.customtabs.helper.CustomTabsConnectionHandler
import ch.valneza.unity.di.ActivityScope

@ActivityScope
class SampleCustomTabsLauncher(activity: FragmentActivity) {
    /**
     * Holds the shared client, connection and package-name cache. Being lateinit, any read before
     * assignment throws, and the ON_START branch always reads it.
     */
    lateinit var customTabActivityHelper : CustomTabsConnectionHandler

    init {
        activity.lifecycle.addObserver(LifecycleEventObserver { source, event ->
            if (event == Lifecycle.Event.ON_START) {
                val context = activity
                // A non-null client means an earlier start is still connected, so binding again is
                // skipped.
                if (customTabActivityHelper.client != null) return@LifecycleEventObserver
                val customTabsHelper =customTabActivityHelper.helper
                // The chosen package is cached on the helper, so the query below runs only while
                // none has been chosen. An empty result leaves it null, and the query repeats on
                // the next start.
                var packageName = customTabsHelper.packageName
                if (packageName == null) {
                    val pm: PackageManager = context.getPackageManager()
                    // Get default VIEW intent handler.
                    val activityIntent =
                        Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com"))
                    var defaultViewHandlerPackageName: String? = null
                    // resolveActivity gives the activity the system resolves the URL to, or null.
                    // Its package is used only when more than one candidate qualifies.
                    val defaultViewHandlerInfo = pm.resolveActivity(activityIntent, 0)
                    if (defaultViewHandlerInfo != null) {
                        defaultViewHandlerPackageName =
                            defaultViewHandlerInfo.activityInfo.packageName
                    }

                    // Get all apps that can handle VIEW intents.
                    val resolvedActivityList = pm.queryIntentActivities(activityIntent, 0)
                    // A package is kept only if its VIEW activity's package also resolves a
                    // service for the Custom Tabs action.
                    val packagesSupportingCustomTabs: MutableList<String> = ArrayList<String>()
                    for (info in resolvedActivityList) {
                        val serviceIntent = Intent()
                        serviceIntent.action = ACTION_CUSTOM_TABS_CONNECTION
                        serviceIntent.setPackage(info.activityInfo.packageName)
                        // Check if this package also resolves the Custom Tabs service.
                        if (pm.resolveService(serviceIntent, 0) != null) {
                            packagesSupportingCustomTabs.add(info.activityInfo.packageName)
                        }
                    }

                    // Now packagesSupportingCustomTabs contains all apps that can handle both VIEW intents
                    // and service calls.
                    if (packagesSupportingCustomTabs.isEmpty()) {
                        // Selection example: with candidates A and B, where A is the default VIEW
                        // handler and no handler filters on specific hosts and paths, A is chosen.
                        // Otherwise the fixed package names below are tried in order, and if none
                        // matches, the name stays null and nothing is bound.
                        customTabsHelper.packageName = null
                    } else if (packagesSupportingCustomTabs.size == 1) {
                        customTabsHelper.packageName = packagesSupportingCustomTabs[0]
                    } else if (!TextUtils.isEmpty(defaultViewHandlerPackageName) && !hasSpecializedHandlerIntents(
                            context,
                            activityIntent
                        )
                        && packagesSupportingCustomTabs.contains(defaultViewHandlerPackageName)
                    ) {
                        // The default handler is taken only when it is non-empty, is itself a
                        // candidate, and no resolved handler has a filter with both data
                        // authorities and data paths.
                        customTabsHelper.packageName = defaultViewHandlerPackageName
                    } else if (packagesSupportingCustomTabs.contains("com.android.chrome")) {
                        customTabsHelper.packageName = "com.android.chrome"
                    } else if (packagesSupportingCustomTabs.contains("com.chrome.beta")) {
                        customTabsHelper.packageName = "com.chrome.beta"
                    } else if (packagesSupportingCustomTabs.contains("com.chrome.dev")) {
                        customTabsHelper.packageName = "com.chrome.dev"
                    } else if (packagesSupportingCustomTabs.contains("com.google.android.apps.chrome")) {
                        customTabsHelper.packageName = "com.google.android.apps.chrome"
                    }
                    packageName = customTabsHelper.packageName
                }
                if (packageName != null) {
                    // The connection is stored on the helper so that ON_STOP can unbind this same
                    // instance.
                    customTabActivityHelper.connection = WeakCustomTabsServiceConnection(customTabActivityHelper)
                    CustomTabsClient.bindCustomTabsService(context, packageName, customTabActivityHelper.connection!!)
                }
            }else if (event == Lifecycle.Event.ON_STOP){
                // With no stored connection nothing was bound, so stopping does nothing.
                if (customTabActivityHelper.connection != null) {
                    try {
                        // unbindService throws IllegalArgumentException for a connection that is
                        // not bound. It is swallowed so that the fields below are still cleared.
                        activity.unbindService(customTabActivityHelper.connection!!)
                    } catch (e: IllegalArgumentException) {
                        // Ignore if the service was not bound.
                    }
                    // Clearing the client lets the next ON_START pass the early-return check and
                    // bind again.
                    customTabActivityHelper.client = null
                    customTabActivityHelper.connection = null
                }
            }
        })
    }

    companion object {
      /**
       * The service action that a package must resolve to count as Custom Tabs capable.
       */
      private const val ACTION_CUSTOM_TABS_CONNECTION =
        "android.support.customtabs.action.CustomTabsService"

    // Whether any handler of the intent is specialized for particular hosts and paths.
    private fun hasSpecializedHandlerIntents(
        context: Context,
        intent: Intent
    ): Boolean {
        // Any RuntimeException from the package manager is logged, and the method then returns
        // false.
        try {
            val pm = context.packageManager
            val handlers =
                pm.queryIntentActivities(intent, PackageManager.GET_RESOLVED_FILTER)
            if (handlers.size == 0) {
                return false
            }
            for (resolveInfo in handlers) {
                val filter = resolveInfo.filter ?: continue
                // A handler counts as specialized only when its matched filter has at least one
                // data authority and at least one data path. For example, a filter with a host but
                // no path is skipped.
                if (filter.countDataAuthorities() == 0 || filter.countDataPaths() == 0) continue
                if (resolveInfo.activityInfo == null) continue
                return true
            }
        } catch (e: RuntimeException) {
            timber.log.Timber.e("Runtime exception while getting specialized handlers")
        }
        return false
    }
}
}
