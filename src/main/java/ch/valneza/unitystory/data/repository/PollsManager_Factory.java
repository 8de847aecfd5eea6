/*
 * Builds PollsManager objects from three injected providers: a UnityPollRepository, a
 * CacheDaoWrapper and AppDispatchers. The static create method wraps the three providers in a
 * factory, and newInstance builds a PollsManager from values that are already resolved. get joins
 * the two: it resolves each provider and passes the results to newInstance, so both paths
 * construct objects the same way.
 */
package ch.valneza.unitystory.data.repository;

import ch.valneza.unitysdk.data.AppDispatchers;
import ch.valneza.unitysdk.data.local.db.wrapper.CacheDaoWrapper;

import javax.inject.Provider;

public final class PollsManager_Factory implements Provider<PollsManager> {
  private final Provider<UnityPollRepository> pollRepositoryProvider;

  private final Provider<CacheDaoWrapper> cacheDaoProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  public PollsManager_Factory(Provider<UnityPollRepository> pollRepositoryProvider,
      Provider<CacheDaoWrapper> cacheDaoProvider, Provider<AppDispatchers> dispatchersProvider) {
    this.pollRepositoryProvider = pollRepositoryProvider;
    this.cacheDaoProvider = cacheDaoProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  public static PollsManager_Factory create(Provider<UnityPollRepository> pollRepositoryProvider,
      Provider<CacheDaoWrapper> cacheDaoProvider, Provider<AppDispatchers> dispatchersProvider) {
    return new PollsManager_Factory(pollRepositoryProvider, cacheDaoProvider, dispatchersProvider);
  }

  public static PollsManager newInstance(UnityPollRepository pollRepository,
      CacheDaoWrapper cacheDao, AppDispatchers dispatchers) {
    return new PollsManager(pollRepository, cacheDao, dispatchers);
  }

  @Override
  public PollsManager get() {
    // The providers are resolved in constructor-argument order on each call, and each call yields
    // a new PollsManager. If any provider throws, no manager is built.
    return newInstance(pollRepositoryProvider.get(), cacheDaoProvider.get(), dispatchersProvider.get());
  }
}
