/*
 * Supplies an AdSizeRepository through the javax.inject Provider contract. get() pulls an
 * AdSizeService from the injected provider and hands it to the static provideAdsRepository. That
 * method asks UnityRepositoryModule.INSTANCE to build the repository and rejects a null result.
 */
package ch.valneza.unitysdk.di.modules;

import ch.valneza.unitysdk.data.remote.AdSizeService;
import ch.valneza.unitysdk.data.repository.AdSizeRepository;

import javax.inject.Provider;

import java.util.Objects;

public final class UnityRepositoryModule_ProvideAdsRepositoryFactory implements Provider<AdSizeRepository> {
  private final Provider<AdSizeService> adSizeServiceProvider;

  public UnityRepositoryModule_ProvideAdsRepositoryFactory(
      Provider<AdSizeService> adSizeServiceProvider) {
    this.adSizeServiceProvider = adSizeServiceProvider;
  }

  public static UnityRepositoryModule_ProvideAdsRepositoryFactory create(
      Provider<AdSizeService> adSizeServiceProvider) {
    return new UnityRepositoryModule_ProvideAdsRepositoryFactory(adSizeServiceProvider);
  }

  public static AdSizeRepository provideAdsRepository(AdSizeService adSizeService) {
    // Objects.requireNonNull throws NullPointerException carrying this message when the module
    // returns null, so callers never receive null from here.
    return Objects.requireNonNull(
        UnityRepositoryModule.INSTANCE.provideAdsRepository(adSizeService),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AdSizeRepository get() {
    return provideAdsRepository(adSizeServiceProvider.get());
  }
}
