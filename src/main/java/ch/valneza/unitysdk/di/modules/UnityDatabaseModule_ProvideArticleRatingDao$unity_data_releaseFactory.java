package ch.valneza.unitysdk.di.modules;

import ch.valneza.unitysdk.data.local.db.UnityDatabase;
import ch.valneza.unitysdk.data.local.db.dao.ContentRatingDao;

import javax.inject.Provider;

import java.util.Objects;

public final class UnityDatabaseModule_ProvideArticleRatingDao$unity_data_releaseFactory implements Provider<ContentRatingDao> {
  private final Provider<UnityDatabase> dbProvider;

  public UnityDatabaseModule_ProvideArticleRatingDao$unity_data_releaseFactory(
      Provider<UnityDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public ContentRatingDao get() {
    return provideArticleRatingDao$unity_data_release(dbProvider.get());
  }

  public static UnityDatabaseModule_ProvideArticleRatingDao$unity_data_releaseFactory create(
      Provider<UnityDatabase> dbProvider) {
    return new UnityDatabaseModule_ProvideArticleRatingDao$unity_data_releaseFactory(dbProvider);
  }

  public static ContentRatingDao provideArticleRatingDao$unity_data_release(UnityDatabase db) {
    return Objects.requireNonNull(
        UnityDatabaseModule.INSTANCE.provideArticleRatingDao$unity_data_release(db),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
