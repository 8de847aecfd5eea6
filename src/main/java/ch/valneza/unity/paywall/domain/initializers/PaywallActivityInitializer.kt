/*
 * Ties PaywallManager cleanup to an activity's lifetime: init adds an observer to the given
 * activity's lifecycle, and that observer calls paywallManager.onDestroy once the activity reaches
 * ON_DESTROY.
 */
package ch.valneza.unity.paywall.domain.initializers

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import ch.valneza.unity.disco.base.domain.initializers.ActivityInitializer
import ch.valneza.unity.paywall.domain.PaywallManager

class PaywallActivityInitializer(
    val paywallManager: PaywallManager
) : ActivityInitializer {

    override
    fun init(activity: FragmentActivity) {
        // Every other event is ignored. Each init call adds its own observer, so calling init
        // twice on one activity calls onDestroy twice.
        activity.lifecycle.addObserver(object : LifecycleEventObserver {
            override
            fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) paywallManager.onDestroy()
            }
        })
    }
}
