/*
 * Supplies UnityApgGeoDataManager to the dependency-injection graph by taking four dependencies
 * from their providers and handing them to the provides method on UnityAdsModule.INSTANCE. The
 * constructor and create() only store the providers, so nothing is resolved until get() runs. The
 * factory keeps no result: every get() resolves all four providers again and re-enters the module.
 * Callers that already hold the four dependencies can call the static
 * providesUnityApgGeoDataManager directly and skip the providers.
 */
package ch.valneza.unity.domain.di;

import ch.valneza.unity.domain.usecases.ads.apg.UnityApgGeoDataManager;
import ch.valneza.unity.domain.usecases.ads.apg.UnityApgGeoDataRepository;
import ch.valneza.unity.domain.usecases.app.ApplicationStateManager;
import ch.valneza.unity.domain.usecases.location.UnityLocationWrapper;
import ch.valneza.unitysdk.data.AppDispatchers;

import javax.inject.Provider;

import java.util.Objects;

public final class UnityAdsModule_ProvidesUnityApgGeoDataManagerFactory implements Provider<UnityApgGeoDataManager> {
  private final Provider<UnityApgGeoDataRepository> unityApgGeoDataRepositoryProvider;

  private final Provider<UnityLocationWrapper> unityLocationWrapperProvider;

  private final Provider<ApplicationStateManager> applicationStateManagerProvider;

  private final Provider<AppDispatchers> appDispatchersProvider;

  public UnityAdsModule_ProvidesUnityApgGeoDataManagerFactory(
      Provider<UnityApgGeoDataRepository> unityApgGeoDataRepositoryProvider,
      Provider<UnityLocationWrapper> unityLocationWrapperProvider,
      Provider<ApplicationStateManager> applicationStateManagerProvider,
      Provider<AppDispatchers> appDispatchersProvider) {
    this.unityApgGeoDataRepositoryProvider = unityApgGeoDataRepositoryProvider;
    this.unityLocationWrapperProvider = unityLocationWrapperProvider;
    this.applicationStateManagerProvider = applicationStateManagerProvider;
    this.appDispatchersProvider = appDispatchersProvider;
  }

  @Override
  public UnityApgGeoDataManager get() {
    // Java evaluates these arguments left to right, so the repository provider is asked first and
    // the dispatchers provider last. A provider that throws stops the call before the module is
    // reached.
    return providesUnityApgGeoDataManager(unityApgGeoDataRepositoryProvider.get(), unityLocationWrapperProvider.get(), applicationStateManagerProvider.get(), appDispatchersProvider.get());
  }

  /**
   * Does nothing but call the constructor, so it stores the four providers and resolves none of
   * them.
   */
  public static UnityAdsModule_ProvidesUnityApgGeoDataManagerFactory create(Provider<UnityApgGeoDataRepository> unityApgGeoDataRepositoryProvider, Provider<UnityLocationWrapper> unityLocationWrapperProvider, Provider<ApplicationStateManager> applicationStateManagerProvider, Provider<AppDispatchers> appDispatchersProvider) {
    return new UnityAdsModule_ProvidesUnityApgGeoDataManagerFactory(unityApgGeoDataRepositoryProvider, unityLocationWrapperProvider, applicationStateManagerProvider, appDispatchersProvider);
  }

  public static UnityApgGeoDataManager providesUnityApgGeoDataManager(UnityApgGeoDataRepository unityApgGeoDataRepository, UnityLocationWrapper unityLocationWrapper, ApplicationStateManager applicationStateManager, AppDispatchers appDispatchers) {
    UnityApgGeoDataManager manager = UnityAdsModule.INSTANCE.providesUnityApgGeoDataManager(unityApgGeoDataRepository, unityLocationWrapper, applicationStateManager, appDispatchers);
    // If the module returns null, this throws NullPointerException with this message, so callers
    // of get() never receive null.
    Objects.requireNonNull(manager, "Cannot return null from a non-@Nullable @Provides method");
    return manager;
  }
}
