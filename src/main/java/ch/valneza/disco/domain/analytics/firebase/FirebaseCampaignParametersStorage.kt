/*
 * Holds the campaign source, medium and content as mutable nullable values for one activity, and
 * resets all three to null when that activity's lifecycle reaches ON_DESTROY. Callers set and read
 * the fields directly; nothing else clears them.
 */
package ch.valneza.disco.domain.analytics.firebase

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.fragment.app.FragmentActivity
import ch.valneza.unity.di.ActivityScope

@ActivityScope
class FirebaseCampaignParametersStorage (activity: FragmentActivity) {

    var campaignSource: String? = null
    var campaignMedium: String? = null
    var campaignContent: String? = null

    init {
        // Clear the stored campaign parameters once the activity is destroyed
        activity.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                // Other lifecycle events leave the values untouched.
                if(event == Lifecycle.Event.ON_DESTROY) {
                    campaignSource = null
                    campaignContent = null
                    campaignMedium = null
                }
            }
        })
    }

}
