/*
 * Singleton that builds a UnityStoryComponent for a fragment and injects that fragment, keeping
 * the last component it built. Each inject call builds a new component from the hosting
 * application's base component, a new base module for the activity, the shared changeable module
 * and the fragment's target-specific dependencies. The parameterless appComponent returns the
 * stored component, so it needs an earlier inject call.
 */
package ch.valneza.unitystory.di

import android.app.Activity
import ch.valneza.unity.ui.base.UnityBaseApplication
import ch.valneza.unity.ui.misc.extensions.getActivity
import ch.valneza.unitystory.di.modules.UnityStoryBaseModelModule
import ch.valneza.unitystory.di.modules.UnityStoryChangeableModule
import ch.valneza.unitystory.di.modules.UnityTargetSpecificModule
import ch.valneza.unitystory.domain.StoryTargetSpecificDependencies
import ch.valneza.unitystory.ui.UnityStoryDetailFragment
import ch.valneza.unitystory.ui.fullscreen.FullscreenSlideshowFragment
import ch.valneza.unitystory.ui.rating.UnityContentRatingFragment

object UnityStoryInjector {
    var application: UnityBaseApplication? = null

    //This class is singleton and it holds the Unity Story component ( Application Scope )
    var unityStoryComponent: UnityStoryComponent? = null
    /**
     * The same instance goes into every component built here, so any state it holds carries over
     * when a component is rebuilt.
     */
    var unityStoryChangeableModule: UnityStoryChangeableModule = UnityStoryChangeableModule()

    private fun appComponent(
        activity: Activity,
        storyTargetSpecificDependencies: StoryTargetSpecificDependencies
    ): UnityStoryComponent {
        // The activity's application must be a UnityBaseApplication, or the cast throws.
        unityStoryComponent = DaggerUnityStoryComponent.builder()
            .unityAppComponent(activity.getActivity()?.application.run { this as UnityBaseApplication }
                .provideUnityBaseComponent())
            .unityStoryModule(UnityStoryBaseModelModule(activity))
            .unityStoryChangeableModule(unityStoryChangeableModule)
            .unityTargetSpecificModule(UnityTargetSpecificModule(storyTargetSpecificDependencies))
            .build()
        return unityStoryComponent!!
    }

    /**
     * Returns the component too, so the fragment can keep using the same graph.
     */
    fun inject(fragment: UnityStoryDetailFragment): UnityStoryComponent {
        val appComponent = appComponent(
            activity = fragment.requireActivity(),
            fragment.getTargetSpecificDependencies()
        )
        appComponent.inject(fragment)
        return appComponent
    }

    fun inject(fragment: FullscreenSlideshowFragment) {
        appComponent(fragment.requireActivity(), fragment.unityTargetSpecificDependencies)
            .inject(fragment)
    }

    fun inject(fragment: UnityContentRatingFragment) {
        appComponent(fragment.requireActivity(), fragment.unityTargetSpecificDependencies)
            .inject(fragment)
    }

    /**
     * Throws NullPointerException if no inject call has stored a component yet.
     */
    fun appComponent(): UnityStoryComponent = unityStoryComponent!!
}
