/*
 * Supplies a PublisherProvidedIdProvider built from a single UnityBrivetroManager. get() resolves
 * that manager and passes it through the static providePublisherProvidedIdProvider to
 * UnityAdsModule.INSTANCE.
 */
package ch.valneza.unity.domain.di;

import ch.valneza.unity.domain.usecases.ads.PublisherProvidedIdProvider;
import ch.valneza.unity.domain.usecases.tda.UnityBrivetroManager;

import javax.inject.Provider;

import java.util.Objects;

public final class UnityAdsModule_ProvidePublisherProvidedIdProviderFactory implements Provider {
  /**
   * Read only in get(), so the manager is looked up on each call and not when the factory is
   * created.
   */
  private final Provider<UnityBrivetroManager> tdaManagerProvider;

  public UnityAdsModule_ProvidePublisherProvidedIdProviderFactory(
      Provider<UnityBrivetroManager> tdaManagerProvider) {
    this.tdaManagerProvider = tdaManagerProvider;
  }

  public static UnityAdsModule_ProvidePublisherProvidedIdProviderFactory create(
      Provider<UnityBrivetroManager> tdaManagerProvider) {
    return new UnityAdsModule_ProvidePublisherProvidedIdProviderFactory(tdaManagerProvider);
  }

  /**
   * A null result from the module becomes a NullPointerException with the given message.
   */
  public static PublisherProvidedIdProvider providePublisherProvidedIdProvider(
      UnityBrivetroManager tdaManager) {
    return Objects.requireNonNull(UnityAdsModule.INSTANCE.providePublisherProvidedIdProvider(tdaManager), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PublisherProvidedIdProvider get() {
    return providePublisherProvidedIdProvider(tdaManagerProvider.get());
  }
}
