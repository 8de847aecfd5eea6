/*
 * Declares the Dagger component that injects the ad views, combining AdsViewModelModule with what
 * UnityBaseAppComponent exposes. The functions in AdInjector.kt build it once per view, and each
 * inject method fills the members of one ad view type.
 */
package ch.valneza.unity.ui.feature.ads.di

import ch.valneza.unity.di.AppScope
import ch.valneza.unity.ui.base.di.UnityBaseAppComponent
import ch.valneza.unity.ui.feature.ads.UnityAdView
import ch.valneza.unity.ui.feature.ads.UnityBbwAdView
import ch.valneza.unity.ui.feature.ads.UnityNativeAdView
import ch.valneza.unity.ui.feature.ads.UnityMelsadexAdView
import ch.valneza.unity.ui.feature.ads.UnityWaterfallAdView
import dagger.Component

@AppScope
@Component(
    modules = [AdsViewModelModule::class],
    dependencies = [UnityBaseAppComponent::class]
)
interface UnityAdComponent {
    @Suppress("unused")
    fun inject(adView: UnityAdView)

    fun inject(adView: UnityNativeAdView)

    fun inject(adView: UnityBbwAdView)

    fun inject(adView: UnityMelsadexAdView)

    fun inject(adView: UnityWaterfallAdView)
}
