/*
 * Calls init on every initializer in the set, one after another, in the set's iteration order.
 */
package ch.valneza.unity.ui.base.initializers

import android.app.Application

class UnityInitializers(
    val initializers: Set<UnityInitializer>
) {
    fun init(application: Application) {
        initializers.forEach { initializer ->
            initializer.init(application)
        }
    }
}
