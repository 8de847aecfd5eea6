/*
 * Wraps the module's UnityBrivetroGeoRepository construction behind the javax.inject Provider
 * interface. The static method serves callers that already hold a UnityBrivetroGeoService.
 */
package ch.valneza.unitysdk.di.modules;

import ch.valneza.unitysdk.data.remote.UnityBrivetroGeoService;
import ch.valneza.unitysdk.data.repository.UnityBrivetroGeoRepository;

import javax.inject.Provider;

import java.util.Objects;

/**
 * Builds a UnityBrivetroGeoRepository from a single UnityBrivetroGeoService source. Each get() reads
 * the source and calls UnityRepositoryModule.INSTANCE again.
 */
public final class UnityRepositoryModule_ProvideUnityBrivetroGeoRepositoryFactory implements Provider<UnityBrivetroGeoRepository> {
  /**
   * Set once by the constructor; it is the only dependency this factory resolves.
   */
  private final Provider<UnityBrivetroGeoService> serviceProvider;

  public UnityRepositoryModule_ProvideUnityBrivetroGeoRepositoryFactory(
      Provider<UnityBrivetroGeoService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static UnityRepositoryModule_ProvideUnityBrivetroGeoRepositoryFactory create(
      Provider<UnityBrivetroGeoService> serviceProvider) {
    return new UnityRepositoryModule_ProvideUnityBrivetroGeoRepositoryFactory(serviceProvider);
  }

  public static UnityBrivetroGeoRepository provideUnityBrivetroGeoRepository(
      UnityBrivetroGeoService service) {
    // requireNonNull converts a null from the module into a NullPointerException with this
    // message, so get() either returns a repository or throws.
    return Objects.requireNonNull(
        UnityRepositoryModule.INSTANCE.provideUnityBrivetroGeoRepository(service),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public UnityBrivetroGeoRepository get() {
    return provideUnityBrivetroGeoRepository(serviceProvider.get());
  }
}
