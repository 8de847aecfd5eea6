/*
 * Adds the two ad view models to a Dagger multibound map keyed by their class. Also binds
 * AppViewModelFactory as the ViewModelProvider.Factory for components that install this module.
 */
package ch.valneza.unity.ui.feature.ads.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ch.valneza.unity.di.ViewModelKey
import ch.valneza.unity.ui.base.elements.viewmodel.AppViewModelFactory
import ch.valneza.unity.ui.feature.ads.AdConfigViewModel
import ch.valneza.unity.ui.feature.ads.AdSizesViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Suppress("unused")
@Module
abstract class AdsViewModelModule {

    @Binds
    @IntoMap
    @ViewModelKey(AdConfigViewModel::class)
    abstract fun bindAdConfigViewModel(viewModel: AdConfigViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(AdSizesViewModel::class)
    abstract fun bindAdSizesViewModel(viewModel: AdSizesViewModel): ViewModel

    /**
     * Binds lets requests for the factory interface resolve to AppViewModelFactory without a
     * provider method.
     */
    @Binds abstract fun bindViewModelFactory(factory: AppViewModelFactory): ViewModelProvider.Factory
}
