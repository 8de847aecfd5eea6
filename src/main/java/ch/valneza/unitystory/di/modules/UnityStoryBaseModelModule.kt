/*
 * Supplies activity-bound values: one OEmbedManager per scope built on the story service, the
 * Activity given to the module, and a String derived from this module instance.
 */
package ch.valneza.unitystory.di.modules

import android.app.Activity
import ch.valneza.unity.di.AppScope
import ch.valneza.unitystory.data.remote.UnityStoryService
import ch.valneza.unitystory.domain.elements.builders.OEmbedManager
import dagger.Module
import dagger.Provides

@Module
class UnityStoryBaseModelModule(val activity: Activity) {

    @AppScope
    @Provides
    fun provideOEmbedManager(service: UnityStoryService) = OEmbedManager(service)

    /**
     * An unqualified String binding, so any plain String injected from this graph resolves here;
     * the value is this instance's hash as text, the same on every call for one module.
     */
    @Provides
    fun getComponentId(): String = this.hashCode().toString()

    @Provides
    fun getActivityInstance(): Activity = activity

}
