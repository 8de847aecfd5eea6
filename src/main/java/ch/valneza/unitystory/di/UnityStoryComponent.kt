/*
 * Dagger component for the story feature at AppScope, built from three modules and depending on
 * UnityBaseAppComponent for objects from the base app. Its read-only properties hand objects from
 * the graph to callers. The inject methods fill the annotated fields of fragments and views.
 * UnityStoryInjector is the code here that builds it, by passing every builder input.
 */
package ch.valneza.unitystory.di

import androidx.lifecycle.ViewModelProvider
import ch.valneza.unity.di.AppScope
import ch.valneza.unity.domain.usecases.app.WebViewUtils
import ch.valneza.unity.ui.base.di.UnityBaseAppComponent
import ch.valneza.unitystory.data.repository.PollsManager
import ch.valneza.unitystory.di.modules.UnityStoryBaseModelModule
import ch.valneza.unitystory.di.modules.UnityStoryChangeableModule
import ch.valneza.unitystory.di.modules.UnityTargetSpecificModule
import ch.valneza.unitystory.domain.elements.builders.OEmbedManager
import ch.valneza.unitystory.navigation.StorySlideNavigator
import ch.valneza.unitystory.ui.UnityStoryDetailFragment
import ch.valneza.unitystory.ui.fullscreen.FullscreenSlideshowFragment
import ch.valneza.unitystory.ui.rating.UnityContentRatingFragment
import ch.valneza.unitystory.ui.slideshow.SlideshowInArticleViewPager
import ch.valneza.unitystory.ui.viewmodel.SlideshowViewPagerViewModel
import dagger.Component

@AppScope
@Component(
    modules = [UnityStoryBaseModelModule::class, UnityTargetSpecificModule::class, UnityStoryChangeableModule::class],
    dependencies = [UnityBaseAppComponent::class],

    )
interface UnityStoryComponent {


    /**
     * Factory the story screens use to create their view models from this graph.
     */
    val viewModelFactory: ViewModelProvider.Factory

    val slideshowViewPagerViewModel: SlideshowViewPagerViewModel

    val pollsManager: PollsManager

    val storyPostCommentNavigator: StorySlideNavigator

    val oEmbedManager: OEmbedManager

    val webViewUtils: WebViewUtils


    /**
     * The dependency component and the module instances are supplied from outside. The base
     * component has to be set before build, or Dagger's generated builder fails.
     */
    @Component.Builder
    interface Builder {
        fun unityStoryModule(unityStoryModule: UnityStoryBaseModelModule): Builder
        fun unityTargetSpecificModule(unityTargetSpecificModule: UnityTargetSpecificModule): Builder
        fun unityStoryChangeableModule(unityStoryChangeableModule: UnityStoryChangeableModule): Builder
        fun unityAppComponent(component: UnityBaseAppComponent): Builder
        fun build(): UnityStoryComponent
    }

    // Injection functions
    fun inject(unityStoryDetailFragment: UnityStoryDetailFragment)
    fun inject(fragment: UnityContentRatingFragment)
    fun inject(fragment: FullscreenSlideshowFragment)
    fun inject(unityStoryDetailFragment: SlideshowInArticleViewPager)
}
