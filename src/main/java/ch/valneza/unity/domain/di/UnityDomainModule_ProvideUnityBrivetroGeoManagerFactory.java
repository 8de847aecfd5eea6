/*
 * Resolves the dispatchers, the geo repository, a UnityBrivetroManager, the domain config and the
 * location wrapper, then asks UnityDomainModule.INSTANCE to assemble a UnityBrivetroGeoManager
 * from them. Providers are stored at construction and read only inside get(), so building the
 * graph stays separate from resolving it.
 */
package ch.valneza.unity.domain.di;

import ch.valneza.unity.domain.config.UnityDomainConfig;
import ch.valneza.unity.domain.usecases.location.UnityLocationWrapper;
import ch.valneza.unity.domain.usecases.tda.UnityBrivetroGeoManager;
import ch.valneza.unity.domain.usecases.tda.UnityBrivetroManager;
import ch.valneza.unitysdk.data.AppDispatchers;
import ch.valneza.unitysdk.data.repository.UnityBrivetroGeoRepository;

import javax.inject.Provider;

import java.util.Objects;

/**
 * Provider for UnityBrivetroGeoManager with five dependencies. The UnityBrivetroManager dependency
 * is itself built by another factory in this package, so that graph has to stay free of cycles
 * back to this manager.
 */
public final class UnityDomainModule_ProvideUnityBrivetroGeoManagerFactory implements Provider<UnityBrivetroGeoManager> {
  private final Provider<AppDispatchers> appDispatchersProvider;

  private final Provider<UnityBrivetroGeoRepository> repositoryProvider;

  /**
   * Supplies the UnityBrivetroManager that is passed to the module as the third argument.
   */
  private final Provider<UnityBrivetroManager> unityTdaManagerProvider;

  private final Provider<UnityDomainConfig> unityDomainConfigProvider;

  private final Provider<UnityLocationWrapper> unityLocationWrapperProvider;

  public UnityDomainModule_ProvideUnityBrivetroGeoManagerFactory(
      Provider<AppDispatchers> appDispatchersProvider,
      Provider<UnityBrivetroGeoRepository> repositoryProvider,
      Provider<UnityBrivetroManager> unityTdaManagerProvider,
      Provider<UnityDomainConfig> unityDomainConfigProvider,
      Provider<UnityLocationWrapper> unityLocationWrapperProvider) {
    this.appDispatchersProvider = appDispatchersProvider;
    this.repositoryProvider = repositoryProvider;
    this.unityTdaManagerProvider = unityTdaManagerProvider;
    this.unityDomainConfigProvider = unityDomainConfigProvider;
    this.unityLocationWrapperProvider = unityLocationWrapperProvider;
  }

  @Override
  public UnityBrivetroGeoManager get() {
    // The five providers are asked in parameter order, dispatchers first and location wrapper
    // last. A provider that throws aborts the call before the module runs.
    return provideUnityBrivetroGeoManager(appDispatchersProvider.get(), repositoryProvider.get(), unityTdaManagerProvider.get(), unityDomainConfigProvider.get(), unityLocationWrapperProvider.get());
  }

  /**
   * Does nothing but call the constructor, so it resolves no dependency and does no work beyond
   * storing the providers.
   */
  public static UnityDomainModule_ProvideUnityBrivetroGeoManagerFactory create(Provider<AppDispatchers> appDispatchersProvider, Provider<UnityBrivetroGeoRepository> repositoryProvider, Provider<UnityBrivetroManager> unityTdaManagerProvider, Provider<UnityDomainConfig> unityDomainConfigProvider, Provider<UnityLocationWrapper> unityLocationWrapperProvider) {
    return new UnityDomainModule_ProvideUnityBrivetroGeoManagerFactory(appDispatchersProvider, repositoryProvider, unityTdaManagerProvider, unityDomainConfigProvider, unityLocationWrapperProvider);
  }

  /**
   * Callers that already hold all five values can call this directly and skip the providers; it
   * runs the same null check as get().
   */
  public static UnityBrivetroGeoManager provideUnityBrivetroGeoManager(AppDispatchers appDispatchers, UnityBrivetroGeoRepository repository, UnityBrivetroManager unityTdaManager, UnityDomainConfig unityDomainConfig, UnityLocationWrapper unityLocationWrapper) {
    UnityBrivetroGeoManager manager = UnityDomainModule.INSTANCE.provideUnityBrivetroGeoManager(appDispatchers, repository, unityTdaManager, unityDomainConfig, unityLocationWrapper);
    // Throws NullPointerException with this message if the module returns null.
    Objects.requireNonNull(manager, "Cannot return null from a non-@Nullable @Provides method");
    return manager;
  }
}
