/*
 * Obtains an ArticleDetailDao from a UnityDatabase. get() resolves the database from its provider
 * and passes it to the static provideArticleDetailDao$unity_data_release, which asks
 * UnityDatabaseModule for the DAO and throws a NullPointerException if the module returns null.
 */
package ch.valneza.unitysdk.di.modules;

import ch.valneza.unitysdk.data.local.db.UnityDatabase;
import ch.valneza.unitysdk.data.local.db.dao.ArticleDetailDao;

import javax.inject.Provider;

import java.util.Objects;

public final class UnityDatabaseModule_ProvideArticleDetailDao$unity_data_releaseFactory implements Provider {
  private final Provider<UnityDatabase> dbProvider;

  public UnityDatabaseModule_ProvideArticleDetailDao$unity_data_releaseFactory(
      Provider<UnityDatabase> dbProvider) {
    // The database is not touched while the factory is built; only get() asks the provider for it.
    this.dbProvider = dbProvider;
  }

  @Override
  public ArticleDetailDao get() {
    return provideArticleDetailDao$unity_data_release(dbProvider.get());
  }

  public static UnityDatabaseModule_ProvideArticleDetailDao$unity_data_releaseFactory create(
      Provider<UnityDatabase> dbProvider) {
    return new UnityDatabaseModule_ProvideArticleDetailDao$unity_data_releaseFactory(dbProvider);
  }

  public static ArticleDetailDao provideArticleDetailDao$unity_data_release(UnityDatabase db) {
    return Objects.requireNonNull(
        UnityDatabaseModule.INSTANCE.provideArticleDetailDao$unity_data_release(db),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
