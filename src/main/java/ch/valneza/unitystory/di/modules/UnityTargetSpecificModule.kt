/*
 * Exposes the StoryTargetSpecificAPI held by the dependencies object that is passed in when the
 * module is created.
 */
package ch.valneza.unitystory.di.modules

import ch.valneza.unity.di.AppScope
import ch.valneza.unitystory.domain.StoryTargetSpecificDependencies
import ch.valneza.unitystory.domain.targetcomponents.StoryTargetSpecificAPI
import dagger.Module
import dagger.Provides

@Module
class UnityTargetSpecificModule(
    private val storyTargetSpecificDependencies: StoryTargetSpecificDependencies
) {

    /**
     * AppScope caches the first value read, so a later change to that property on the dependencies
     * object is not seen through this binding.
     */
    @Provides
    @AppScope
    fun getStoryTargetSpecificParams(): StoryTargetSpecificAPI = storyTargetSpecificDependencies.storyTargetSpecificAPI
}
