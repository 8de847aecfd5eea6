/*
 * Resolves localized strings against the best available Context. It prefers an explicitly set
 * activeContext, then the most recently created Activity that has not yet been destroyed, then the
 * Application. The Activity list is filled by lifecycle callbacks registered at construction, so
 * it only covers activities created after this object exists.
 */
package ch.valneza.unity.domain.misc.string

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import timber.log.Timber

class StringProvider(val application: Application) {
    var activeContext: Context? = null
    /**
     * Entries are kept in creation order, so last() is the newest live Activity, which need not be
     * the one in the foreground.
     */
    var mutableList: MutableList<Activity> = mutableListOf()

    private fun getIdentifier(context: Context, stringName: String): Int {
        val resources = context.resources
        val packageName = context.packageName
        return resources.getIdentifier(stringName, "string", packageName)
    }

    init {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
                mutableList.add(activity)

                Timber.d("ACT on create $activity")
            }

            override fun onActivityStarted(activity: Activity) {
            }

            override fun onActivityResumed(activity: Activity) {
            }

            override fun onActivityPaused(activity: Activity) {
            }

            override fun onActivityStopped(activity: Activity) {
            }

            override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
            }

            override fun onActivityDestroyed(activity: Activity) {
                mutableList.remove(activity)
                Timber.d("ACT on destroy $activity")
            }
        })
    }


    fun getStringByResName(stringName: String): String? {
        val id: Int?

        id = when {
            activeContext != null -> getIdentifier(activeContext!!, stringName)
            mutableList.isNotEmpty() -> mutableList.last()?.let { getIdentifier(it, stringName) }
            else -> getIdentifier(application, stringName)
        }

        // getIdentifier returns 0 when no string resource of that name exists in the chosen
        // context's package; this method turns that into null instead of throwing.
        return if (id != null && id != 0) {
            getString(id)
        } else {
            null
        }
    }

    fun getResources(): Resources? {
        return if (activeContext == null) mutableList.toList().takeIf {
            it.isNotEmpty()
        }?.last()?.resources
        else activeContext?.resources
    }

    fun getString(stringId: Int) = getResources()?.getString(stringId) ?: application.resources.getString(stringId)

    /**
     * value serves both as the plural selector and as the only format argument, e.g. value 3 picks
     * the form for 3 and fills its placeholder with 3.
     */
    fun getQuantityString(stringId: Int, value: Int) = getResources()?.getQuantityString(stringId, value, value)
            ?: application.resources.getQuantityString(stringId, value, value)
}
