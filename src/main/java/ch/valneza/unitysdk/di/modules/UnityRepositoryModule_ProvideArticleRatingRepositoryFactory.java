/*
 * Supplies a ContentRatingRepository assembled from five dependencies: a ContentRatingDao, the
 * UnityDatabase, AppDispatchers, UnityDataConfig and a ContentRatingService. Each is held as a
 * javax.inject Provider and is resolved only when get() runs. The static
 * provideArticleRatingRepository then forwards the values to UnityRepositoryModule.INSTANCE and
 * checks the result for null. No built repository is stored, so every get() resolves all five
 * providers and calls the module again.
 */
package ch.valneza.unitysdk.di.modules;

import ch.valneza.unitysdk.config.UnityDataConfig;
import ch.valneza.unitysdk.data.AppDispatchers;
import ch.valneza.unitysdk.data.local.db.UnityDatabase;
import ch.valneza.unitysdk.data.local.db.dao.ContentRatingDao;
import ch.valneza.unitysdk.data.remote.ContentRatingService;
import ch.valneza.unitysdk.data.repository.ContentRatingRepository;

import javax.inject.Provider;

import java.util.Objects;

public final class UnityRepositoryModule_ProvideArticleRatingRepositoryFactory implements Provider<ContentRatingRepository> {
  /**
   * The five provider fields are set once in the constructor and never reassigned, and none is
   * read before get().
   */
  private final Provider<ContentRatingDao> contentRatingDaoProvider;

  private final Provider<UnityDatabase> unityDatabaseProvider;

  private final Provider<AppDispatchers> appDispatchersProvider;

  private final Provider<UnityDataConfig> unityDataConfigProvider;

  private final Provider<ContentRatingService> contentRatingServiceProvider;

  public UnityRepositoryModule_ProvideArticleRatingRepositoryFactory(
      Provider<ContentRatingDao> contentRatingDaoProvider,
      Provider<UnityDatabase> unityDatabaseProvider,
      Provider<AppDispatchers> appDispatchersProvider,
      Provider<UnityDataConfig> unityDataConfigProvider,
      Provider<ContentRatingService> contentRatingServiceProvider) {
    this.contentRatingDaoProvider = contentRatingDaoProvider;
    this.unityDatabaseProvider = unityDatabaseProvider;
    this.appDispatchersProvider = appDispatchersProvider;
    this.unityDataConfigProvider = unityDataConfigProvider;
    this.contentRatingServiceProvider = contentRatingServiceProvider;
  }

  /**
   * Takes the providers in the same order as the constructor, which is also the order in which
   * get() resolves them.
   */
  public static UnityRepositoryModule_ProvideArticleRatingRepositoryFactory create(
      Provider<ContentRatingDao> contentRatingDaoProvider,
      Provider<UnityDatabase> unityDatabaseProvider,
      Provider<AppDispatchers> appDispatchersProvider,
      Provider<UnityDataConfig> unityDataConfigProvider,
      Provider<ContentRatingService> contentRatingServiceProvider) {
    return new UnityRepositoryModule_ProvideArticleRatingRepositoryFactory(
        contentRatingDaoProvider,
        unityDatabaseProvider,
        appDispatchersProvider,
        unityDataConfigProvider,
        contentRatingServiceProvider);
  }

  /**
   * Callable directly with already resolved dependencies, bypassing the providers. The parameter
   * order (DAO, database, dispatchers, config, service) matches the module method it forwards to.
   */
  public static ContentRatingRepository provideArticleRatingRepository(
      ContentRatingDao contentRatingDao,
      UnityDatabase db,
      AppDispatchers appDispatchers,
      UnityDataConfig config,
      ContentRatingService remoteService) {
    return Objects.requireNonNull(
        UnityRepositoryModule.INSTANCE.provideArticleRatingRepository(
            contentRatingDao, db, appDispatchers, config, remoteService),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ContentRatingRepository get() {
    // Java evaluates these arguments left to right, so the providers are resolved in field order.
    // If one throws, the later ones are not asked and the module is never called.
    return provideArticleRatingRepository(
        contentRatingDaoProvider.get(),
        unityDatabaseProvider.get(),
        appDispatchersProvider.get(),
        unityDataConfigProvider.get(),
        contentRatingServiceProvider.get());
  }
}
