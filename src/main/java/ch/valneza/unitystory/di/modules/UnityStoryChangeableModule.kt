/*
 * Creates one StorySlideNavigator per scope and returns that same object when StoryNavigator is
 * requested, so both types share navigation state.
 */
package ch.valneza.unitystory.di.modules

import ch.valneza.unity.di.AppScope
import ch.valneza.unitystory.navigation.StoryNavigator
import ch.valneza.unitystory.navigation.StorySlideNavigator
import dagger.Module
import dagger.Provides

@Module
class UnityStoryChangeableModule {

    @AppScope
    @Provides
    fun getStoryNavigator(storySlideNavigator: StorySlideNavigator): StoryNavigator = storySlideNavigator

    @AppScope
    @Provides
    fun getStorySlideNavigator() = StorySlideNavigator()

}
