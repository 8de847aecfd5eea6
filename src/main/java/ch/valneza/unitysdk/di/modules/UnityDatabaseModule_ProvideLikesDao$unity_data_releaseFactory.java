package ch.valneza.unitysdk.di.modules;

import ch.valneza.unitysdk.data.local.db.UnityDatabase;
import ch.valneza.unitysdk.data.local.db.dao.ArticleLikesDao;

import javax.inject.Provider;

import java.util.Objects;

public final class UnityDatabaseModule_ProvideLikesDao$unity_data_releaseFactory implements Provider<ArticleLikesDao> {
  private final Provider<UnityDatabase> dbProvider;

  public UnityDatabaseModule_ProvideLikesDao$unity_data_releaseFactory(
      Provider<UnityDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public ArticleLikesDao get() {
    return provideLikesDao$unity_data_release(dbProvider.get());
  }

  public static UnityDatabaseModule_ProvideLikesDao$unity_data_releaseFactory create(
      Provider<UnityDatabase> dbProvider) {
    return new UnityDatabaseModule_ProvideLikesDao$unity_data_releaseFactory(dbProvider);
  }

  public static ArticleLikesDao provideLikesDao$unity_data_release(UnityDatabase db) {
    return Objects.requireNonNull(
        UnityDatabaseModule.INSTANCE.provideLikesDao$unity_data_release(db),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
