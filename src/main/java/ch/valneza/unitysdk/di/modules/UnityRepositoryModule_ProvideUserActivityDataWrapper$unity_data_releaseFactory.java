/*
 * Supplies an ArticleActivityRepository from an ArticleLikesDao, an ArticleStateDao and the
 * UnityDatabase. get() resolves the three providers in that order and passes the values to the
 * static provideUserActivityDataWrapper$unity_data_release. That method calls the method of the
 * same name on UnityRepositoryModule.INSTANCE and throws NullPointerException if it returns null.
 * Nothing built is stored, so each get() repeats both the resolution and the module call.
 */
package ch.valneza.unitysdk.di.modules;

import ch.valneza.unitysdk.data.local.db.UnityDatabase;
import ch.valneza.unitysdk.data.local.db.dao.ArticleLikesDao;
import ch.valneza.unitysdk.data.local.db.dao.ArticleStateDao;
import ch.valneza.unitysdk.data.repository.ArticleActivityRepository;

import javax.inject.Provider;

import java.util.Objects;

public final class UnityRepositoryModule_ProvideUserActivityDataWrapper$unity_data_releaseFactory implements Provider<ArticleActivityRepository> {
  private final Provider<ArticleLikesDao> articleLikesDaoProvider;

  private final Provider<ArticleStateDao> articleStateDaoProvider;

  /**
   * The database provider is held alongside the two DAO providers, and the module receives the
   * DAOs and the database as separate arguments.
   */
  private final Provider<UnityDatabase> databaseProvider;

  public UnityRepositoryModule_ProvideUserActivityDataWrapper$unity_data_releaseFactory(
      Provider<ArticleLikesDao> articleLikesDaoProvider,
      Provider<ArticleStateDao> articleStateDaoProvider,
      Provider<UnityDatabase> databaseProvider) {
    this.articleLikesDaoProvider = articleLikesDaoProvider;
    this.articleStateDaoProvider = articleStateDaoProvider;
    this.databaseProvider = databaseProvider;
  }

  public static UnityRepositoryModule_ProvideUserActivityDataWrapper$unity_data_releaseFactory create(
      Provider<ArticleLikesDao> articleLikesDaoProvider,
      Provider<ArticleStateDao> articleStateDaoProvider,
      Provider<UnityDatabase> databaseProvider) {
    return new UnityRepositoryModule_ProvideUserActivityDataWrapper$unity_data_releaseFactory(
        articleLikesDaoProvider, articleStateDaoProvider, databaseProvider);
  }

  /**
   * Callers that already hold the DAOs and the database can use this directly; the same non-null
   * rule applies to the result.
   */
  public static ArticleActivityRepository provideUserActivityDataWrapper$unity_data_release(
      ArticleLikesDao articleLikesDao, ArticleStateDao articleStateDao, UnityDatabase database) {
    return Objects.requireNonNull(
        UnityRepositoryModule.INSTANCE.provideUserActivityDataWrapper$unity_data_release(
            articleLikesDao, articleStateDao, database),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ArticleActivityRepository get() {
    // Left-to-right evaluation resolves the likes DAO first and the database last; if one provider
    // throws, the module is not called.
    return provideUserActivityDataWrapper$unity_data_release(
        articleLikesDaoProvider.get(), articleStateDaoProvider.get(), databaseProvider.get());
  }
}
