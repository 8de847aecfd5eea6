/*
 * Holds listeners weakly and passes each sent ScreenSharedModel to those registered for exactly
 * its runtime class, after pruning collected ones under a lock on the manager.
 */
package ch.valneza.disco.domain

import ch.valneza.disco.model.domain.ScreenSharedModel
import ch.valneza.unity.di.ActivityScope
import java.lang.ref.WeakReference

@ActivityScope
class ScreenSharedModelManager {

    abstract class ModelListener<T : ScreenSharedModel>(val modelType: Class<T>) {
        abstract fun receiveUpdate(model: T)
    }

    var listeners = mutableListOf<WeakReference<ModelListener<in ScreenSharedModel>>>()

    @Suppress("UNCHECKED_CAST")
    fun addListener(listener: ModelListener<out ScreenSharedModel>) {
        listeners.add(WeakReference(listener as ModelListener<in ScreenSharedModel>))
    }

    fun <T: ScreenSharedModel> sendEvent(screenSharedModel: T) = synchronized(this) {
        // Drops entries whose listener was garbage collected.
        listeners.removeAll { it.get() == null }

        // Exact class match: subclass instances skip parent-type listeners.
        listeners.filter { it.get()?.modelType == screenSharedModel.javaClass }.forEach {
            it.get()?.receiveUpdate(screenSharedModel)
        }
    }
}
