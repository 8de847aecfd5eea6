/*
 * Builds UnityAdViewModel objects from a UnityTargetConfig, a DfpAdsCustomParametersBuilder and a
 * PublisherProvidedIdProvider. get() resolves each provider once per call and constructs a new
 * view model. UnityAdView_MembersInjector and UnityNativeAdView_MembersInjector both take a
 * Provider of UnityAdViewModel, so this factory can be the source of their adViewModel fields.
 */
package ch.valneza.unity.ui.feature.ads;

import ch.valneza.unity.domain.usecases.ads.DfpAdsCustomParametersBuilder;
import ch.valneza.unity.domain.usecases.ads.PublisherProvidedIdProvider;
import ch.valneza.unity.ui.base.config.UnityTargetConfig;

import javax.inject.Provider;

public final class UnityAdViewModel_Factory implements Provider {
  private final Provider<UnityTargetConfig> unityTargetConfigProvider;

  private final Provider<DfpAdsCustomParametersBuilder> customParametersBuilderProvider;

  /**
   * Holds a Provider of PublisherProvidedIdProvider; in newInstance the parameter of the same name
   * is the resolved PublisherProvidedIdProvider itself.
   */
  private final Provider<PublisherProvidedIdProvider> ppidProvider;

  public UnityAdViewModel_Factory(Provider<UnityTargetConfig> unityTargetConfigProvider,
      Provider<DfpAdsCustomParametersBuilder> customParametersBuilderProvider,
      Provider<PublisherProvidedIdProvider> ppidProvider) {
    this.unityTargetConfigProvider = unityTargetConfigProvider;
    this.customParametersBuilderProvider = customParametersBuilderProvider;
    this.ppidProvider = ppidProvider;
  }

  @Override
  public UnityAdViewModel get() {
    // Dependencies are resolved at call time, left to right, matching the constructor order.
    return newInstance(unityTargetConfigProvider.get(), customParametersBuilderProvider.get(), ppidProvider.get());
  }

  public static UnityAdViewModel_Factory create(
      Provider<UnityTargetConfig> unityTargetConfigProvider,
      Provider<DfpAdsCustomParametersBuilder> customParametersBuilderProvider,
      Provider<PublisherProvidedIdProvider> ppidProvider) {
    return new UnityAdViewModel_Factory(unityTargetConfigProvider, customParametersBuilderProvider, ppidProvider);
  }

  public static UnityAdViewModel newInstance(UnityTargetConfig unityTargetConfig,
      DfpAdsCustomParametersBuilder customParametersBuilder, PublisherProvidedIdProvider ppidProvider) {
    return new UnityAdViewModel(unityTargetConfig, customParametersBuilder, ppidProvider);
  }
}
