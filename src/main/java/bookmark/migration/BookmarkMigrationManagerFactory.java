/*
 * Supplies BookmarkMigrationManager instances by pulling one value from each of eight injected
 * providers. These are context, bookmark DAO, bookmark service, target config, preference
 * utilities, bookmark manager, network utilities and dispatchers. The providers are only stored at
 * construction, and nothing is resolved until get is called.
 */
package bookmark.migration;

import android.content.Context;

import ch.valneza.disco.domain.bookmark.legacy.BookmarkMigrationManager;
import ch.valneza.unity.domain.usecases.bookmark.BookmarkManager;
import ch.valneza.unity.ui.base.config.UnityTargetConfig;
import ch.valneza.unity.ui.connectivity.NetworkUtils;
import ch.valneza.unitysdk.data.AppDispatchers;
import ch.valneza.unitysdk.data.local.UnityPreferenceUtils;
import ch.valneza.unitysdk.data.local.db.dao.BookmarkDao;
import ch.valneza.unitysdk.data.remote.BookmarkService;

import javax.inject.Provider;

public final class BookmarkMigrationManagerFactory implements Provider<BookmarkMigrationManager> {
  public final Provider<Context> contextProvider;

  public final Provider<BookmarkDao> daoProvider;

  public final Provider<BookmarkService> serviceProvider;

  public final Provider<UnityTargetConfig> configProvider;

  public final Provider<UnityPreferenceUtils> preferenceUtilsProvider;

  public final Provider<BookmarkManager> bookmarkManagerProvider;

  public final Provider<NetworkUtils> networkProvider;

  public final Provider<AppDispatchers> dispatchersProvider;

  public BookmarkMigrationManagerFactory(Provider<Context> contextProvider,
      Provider<BookmarkDao> daoProvider, Provider<BookmarkService> serviceProvider,
      Provider<UnityTargetConfig> configProvider,
      Provider<UnityPreferenceUtils> preferenceUtilsProvider,
      Provider<BookmarkManager> bookmarkManagerProvider, Provider<NetworkUtils> networkProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.contextProvider = contextProvider;
    this.daoProvider = daoProvider;
    this.serviceProvider = serviceProvider;
    this.configProvider = configProvider;
    this.preferenceUtilsProvider = preferenceUtilsProvider;
    this.bookmarkManagerProvider = bookmarkManagerProvider;
    this.networkProvider = networkProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public BookmarkMigrationManager get() {
    // Each call resolves all eight providers in the order written and builds a new manager with no
    // caching. The arguments are positional and follow the manager constructor's parameter order,
    // so adding or reordering a dependency means changing the fields, the constructor and this
    // call together.
    return new BookmarkMigrationManager(contextProvider.get(), daoProvider.get(), serviceProvider.get(), configProvider.get(), preferenceUtilsProvider.get(), bookmarkManagerProvider.get(), networkProvider.get(), dispatchersProvider.get());
  }
}
