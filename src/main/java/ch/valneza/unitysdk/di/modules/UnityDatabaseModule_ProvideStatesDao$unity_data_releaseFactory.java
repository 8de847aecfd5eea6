package ch.valneza.unitysdk.di.modules;

import ch.valneza.unitysdk.data.local.db.UnityDatabase;
import ch.valneza.unitysdk.data.local.db.dao.ArticleStateDao;

import javax.inject.Provider;

import java.util.Objects;

public final class UnityDatabaseModule_ProvideStatesDao$unity_data_releaseFactory implements Provider<ArticleStateDao> {
  private final Provider<UnityDatabase> dbProvider;

  public UnityDatabaseModule_ProvideStatesDao$unity_data_releaseFactory(
      Provider<UnityDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public ArticleStateDao get() {
    return provideStatesDao$unity_data_release(dbProvider.get());
  }

  public static UnityDatabaseModule_ProvideStatesDao$unity_data_releaseFactory create(
      Provider<UnityDatabase> dbProvider) {
    return new UnityDatabaseModule_ProvideStatesDao$unity_data_releaseFactory(dbProvider);
  }

  public static ArticleStateDao provideStatesDao$unity_data_release(UnityDatabase db) {
    return Objects.requireNonNull(
        UnityDatabaseModule.INSTANCE.provideStatesDao$unity_data_release(db),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
