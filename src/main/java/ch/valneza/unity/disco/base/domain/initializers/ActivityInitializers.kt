/*
 * Runs every initializer in the set against the activity once, during construction, in the set's
 * iteration order.
 */
package ch.valneza.unity.disco.base.domain.initializers

import androidx.fragment.app.FragmentActivity

class ActivityInitializers(val initializers: Set<ActivityInitializer>, val activity: FragmentActivity) {
    init {
        initializers.forEach {
            it.init(activity)
        }
    }
}
