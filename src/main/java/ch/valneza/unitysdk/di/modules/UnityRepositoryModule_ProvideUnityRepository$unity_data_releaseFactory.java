/*
 * Supplies a UnityRepository assembled from ten dependencies: the remote UnityService, a
 * CacheDaoWrapper, a CommunityRepository, UnityDataConfig, an ArticleDetailDao,
 * InMemoryArticleDetailsStorage, an ObjectToStringConverter, AppDispatchers, a BookmarkDetailsDao
 * and the UnityDatabase. Each is held as a javax.inject Provider and resolved only when get()
 * runs. get() passes the resolved values in order to the static
 * provideUnityRepository$unity_data_release. That method forwards them in the same order to
 * UnityRepositoryModule.INSTANCE and throws NullPointerException if the module returns null. The
 * factory stores no built repository, so each get() repeats the whole resolution.
 */
package ch.valneza.unitysdk.di.modules;

import ch.valneza.unitysdk.config.UnityDataConfig;
import ch.valneza.unitysdk.data.AppDispatchers;
import ch.valneza.unitysdk.data.local.db.UnityDatabase;
import ch.valneza.unitysdk.data.local.db.converter.ObjectToStringConverter;
import ch.valneza.unitysdk.data.local.db.dao.ArticleDetailDao;
import ch.valneza.unitysdk.data.local.db.dao.BookmarkDetailsDao;
import ch.valneza.unitysdk.data.local.db.wrapper.CacheDaoWrapper;
import ch.valneza.unitysdk.data.remote.UnityService;
import ch.valneza.unitysdk.data.repository.CommunityRepository;
import ch.valneza.unitysdk.data.repository.InMemoryArticleDetailsStorage;
import ch.valneza.unitysdk.data.repository.UnityRepository;

import javax.inject.Provider;

import java.util.Objects;

public final class UnityRepositoryModule_ProvideUnityRepository$unity_data_releaseFactory implements Provider<UnityRepository> {
  private final Provider<UnityService> unityServiceProvider;

  private final Provider<CacheDaoWrapper> cacheDaoWrapperProvider;

  /**
   * Supplies another repository rather than a DAO, service or helper. What its get() resolves in
   * turn is up to whoever passes this provider in.
   */
  private final Provider<CommunityRepository> communityRepositoryProvider;

  private final Provider<UnityDataConfig> unityDataConfigProvider;

  private final Provider<ArticleDetailDao> articleDetailDaoProvider;

  private final Provider<InMemoryArticleDetailsStorage> inMemoryArticleDetailsStorageProvider;

  private final Provider<ObjectToStringConverter> objectToStringConverterProvider;

  private final Provider<AppDispatchers> appDispatchersProvider;

  private final Provider<BookmarkDetailsDao> bookmarksDetailsDaoProvider;

  /**
   * The database provider is separate from the two DAO providers, so the DAOs and the database are
   * requested independently; it is also the last one resolved in get().
   */
  private final Provider<UnityDatabase> unityDatabaseProvider;

  /**
   * create() passes its arguments to this constructor by position. Because all ten provider types
   * differ, a reordering here that create() does not mirror fails to compile rather than silently
   * swapping dependencies.
   */
  public UnityRepositoryModule_ProvideUnityRepository$unity_data_releaseFactory(
      Provider<UnityService> unityServiceProvider,
      Provider<CacheDaoWrapper> cacheDaoWrapperProvider,
      Provider<CommunityRepository> communityRepositoryProvider,
      Provider<UnityDataConfig> unityDataConfigProvider,
      Provider<ArticleDetailDao> articleDetailDaoProvider,
      Provider<InMemoryArticleDetailsStorage> inMemoryArticleDetailsStorageProvider,
      Provider<ObjectToStringConverter> objectToStringConverterProvider,
      Provider<AppDispatchers> appDispatchersProvider,
      Provider<BookmarkDetailsDao> bookmarksDetailsDaoProvider,
      Provider<UnityDatabase> unityDatabaseProvider) {
    this.unityServiceProvider = unityServiceProvider;
    this.cacheDaoWrapperProvider = cacheDaoWrapperProvider;
    this.communityRepositoryProvider = communityRepositoryProvider;
    this.unityDataConfigProvider = unityDataConfigProvider;
    this.articleDetailDaoProvider = articleDetailDaoProvider;
    this.inMemoryArticleDetailsStorageProvider = inMemoryArticleDetailsStorageProvider;
    this.objectToStringConverterProvider = objectToStringConverterProvider;
    this.appDispatchersProvider = appDispatchersProvider;
    this.bookmarksDetailsDaoProvider = bookmarksDetailsDaoProvider;
    this.unityDatabaseProvider = unityDatabaseProvider;
  }

  public static UnityRepositoryModule_ProvideUnityRepository$unity_data_releaseFactory create(
      Provider<UnityService> unityServiceProvider,
      Provider<CacheDaoWrapper> cacheDaoWrapperProvider,
      Provider<CommunityRepository> communityRepositoryProvider,
      Provider<UnityDataConfig> unityDataConfigProvider,
      Provider<ArticleDetailDao> articleDetailDaoProvider,
      Provider<InMemoryArticleDetailsStorage> inMemoryArticleDetailsStorageProvider,
      Provider<ObjectToStringConverter> objectToStringConverterProvider,
      Provider<AppDispatchers> appDispatchersProvider,
      Provider<BookmarkDetailsDao> bookmarksDetailsDaoProvider,
      Provider<UnityDatabase> unityDatabaseProvider) {
    return new UnityRepositoryModule_ProvideUnityRepository$unity_data_releaseFactory(
        unityServiceProvider,
        cacheDaoWrapperProvider,
        communityRepositoryProvider,
        unityDataConfigProvider,
        articleDetailDaoProvider,
        inMemoryArticleDetailsStorageProvider,
        objectToStringConverterProvider,
        appDispatchersProvider,
        bookmarksDetailsDaoProvider,
        unityDatabaseProvider);
  }

  /**
   * All parameters are distinct types, so arguments passed out of order fail to compile. A null
   * argument is not checked here and goes straight to the module.
   */
  public static UnityRepository provideUnityRepository$unity_data_release(
      UnityService unityService,
      CacheDaoWrapper cacheDaoWrapper,
      CommunityRepository communityRepository,
      UnityDataConfig config,
      ArticleDetailDao articleDetailDao,
      InMemoryArticleDetailsStorage inMemoryArticleDetailsStorage,
      ObjectToStringConverter objectToStringConverter,
      AppDispatchers appDispatchers,
      BookmarkDetailsDao bookmarksDetailsDao,
      UnityDatabase unityDatabase) {
    // Only the module's return value is checked: a null result becomes a NullPointerException with
    // this message, so get() never returns null.
    return Objects.requireNonNull(
        UnityRepositoryModule.INSTANCE.provideUnityRepository$unity_data_release(
            unityService,
            cacheDaoWrapper,
            communityRepository,
            config,
            articleDetailDao,
            inMemoryArticleDetailsStorage,
            objectToStringConverter,
            appDispatchers,
            bookmarksDetailsDao,
            unityDatabase),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public UnityRepository get() {
    // Arguments are evaluated left to right, so unityServiceProvider is resolved first and
    // unityDatabaseProvider last. If one provider throws, the rest are not asked and the module is
    // not called.
    return provideUnityRepository$unity_data_release(
        unityServiceProvider.get(),
        cacheDaoWrapperProvider.get(),
        communityRepositoryProvider.get(),
        unityDataConfigProvider.get(),
        articleDetailDaoProvider.get(),
        inMemoryArticleDetailsStorageProvider.get(),
        objectToStringConverterProvider.get(),
        appDispatchersProvider.get(),
        bookmarksDetailsDaoProvider.get(),
        unityDatabaseProvider.get());
  }
}
