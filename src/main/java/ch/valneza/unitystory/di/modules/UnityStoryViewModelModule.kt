/*
 * Routes every ViewModelProvider.Factory request in this graph to AppViewModelFactory and
 * registers five story ViewModels in a Dagger map keyed by the class named in each @ViewModelKey.
 * Each @IntoMap binding exposes one concrete ViewModel, which Dagger must be able to build through
 * its own binding, as a ViewModel under its own class key. A new screen's ViewModel has to be
 * added here to appear in that map.
 */
package ch.valneza.unitystory.di.modules

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ch.valneza.unity.di.ViewModelKey
import ch.valneza.unity.ui.base.elements.viewmodel.AppViewModelFactory
import ch.valneza.unitystory.ui.viewmodel.ContentRatingViewModel
import ch.valneza.unitystory.ui.viewmodel.SlideshowDetailsViewModel
import ch.valneza.unitystory.ui.viewmodel.StandaloneSlideShowViewModel
import ch.valneza.unitystory.ui.viewmodel.StoryOverlayViewModel
import ch.valneza.unitystory.ui.viewmodel.UnityStoryViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
internal abstract class UnityStoryViewModelModule {

    /**
     * Unqualified, so every ViewModelProvider.Factory injected from this graph is an
     * AppViewModelFactory.
     */
    @Binds
    abstract fun bindViewModelFactory(factory: AppViewModelFactory): ViewModelProvider.Factory

    /**
     * Dagger rejects a map with two entries for the same key when building the graph, so each
     * ViewModel class may be registered only once.
     */
    @Binds
    @IntoMap
    @ViewModelKey(StoryOverlayViewModel::class)
    abstract fun bindStoryOverlayViewModel(viewModel: StoryOverlayViewModel):ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(UnityStoryViewModel::class)
    abstract fun bindUnityStoryViewModel(viewModel: UnityStoryViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(StandaloneSlideShowViewModel::class)
    abstract fun bindStandaloneSlideShowViewModel(viewModel: StandaloneSlideShowViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SlideshowDetailsViewModel::class)
    abstract fun bindSlideshowDetailsViewModel(viewModel: SlideshowDetailsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ContentRatingViewModel::class)
    abstract fun bindContentRatingViewModel(viewModel: ContentRatingViewModel): ViewModel



}
