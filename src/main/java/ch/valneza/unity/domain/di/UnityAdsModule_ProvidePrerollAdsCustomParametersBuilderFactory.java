/*
 * Supplies a PrerollAdsCustomParametersBuilder from a UnityAdsManager and a
 * DfpAdsCustomParametersBuilder. get() resolves both providers and calls the static
 * providePrerollAdsCustomParametersBuilder, which delegates to UnityAdsModule.INSTANCE and rejects
 * a null result with a NullPointerException.
 */
package ch.valneza.unity.domain.di;

import ch.valneza.unity.domain.usecases.ads.DfpAdsCustomParametersBuilder;
import ch.valneza.unity.domain.usecases.ads.PrerollAdsCustomParametersBuilder;
import ch.valneza.unity.domain.usecases.ads.UnityAdsManager;

import javax.inject.Provider;

import java.util.Objects;

public final class UnityAdsModule_ProvidePrerollAdsCustomParametersBuilderFactory implements Provider {
  private final Provider<UnityAdsManager> adsManagerProvider;

  /**
   * Supplies the builder that is passed to the module as dfpParameters. It is resolved on each
   * get(), so every preroll builder requested this way pulls a Dfp builder from this provider.
   */
  private final Provider<DfpAdsCustomParametersBuilder> dfpParametersProvider;

  public UnityAdsModule_ProvidePrerollAdsCustomParametersBuilderFactory(
      Provider<UnityAdsManager> adsManagerProvider,
      Provider<DfpAdsCustomParametersBuilder> dfpParametersProvider) {
    this.adsManagerProvider = adsManagerProvider;
    this.dfpParametersProvider = dfpParametersProvider;
  }

  public static UnityAdsModule_ProvidePrerollAdsCustomParametersBuilderFactory create(
      Provider<UnityAdsManager> adsManagerProvider,
      Provider<DfpAdsCustomParametersBuilder> dfpParametersProvider) {
    return new UnityAdsModule_ProvidePrerollAdsCustomParametersBuilderFactory(adsManagerProvider, dfpParametersProvider);
  }

  /**
   * Can be used directly with already-resolved values and applies the same null check as get().
   */
  public static PrerollAdsCustomParametersBuilder providePrerollAdsCustomParametersBuilder(
      UnityAdsManager adsManager, DfpAdsCustomParametersBuilder dfpParameters) {
    return Objects.requireNonNull(UnityAdsModule.INSTANCE.providePrerollAdsCustomParametersBuilder(adsManager, dfpParameters), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The ads manager is resolved before the Dfp builder, matching the parameter order.
   */
  @Override
  public PrerollAdsCustomParametersBuilder get() {
    return providePrerollAdsCustomParametersBuilder(adsManagerProvider.get(), dfpParametersProvider.get());
  }
}
