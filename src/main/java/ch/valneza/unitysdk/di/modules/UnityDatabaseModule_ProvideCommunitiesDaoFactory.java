package ch.valneza.unitysdk.di.modules;

import ch.valneza.unitysdk.data.local.db.UnityDatabase;
import ch.valneza.unitysdk.data.local.db.dao.CommunityDao;

import javax.inject.Provider;

import java.util.Objects;

public final class UnityDatabaseModule_ProvideCommunitiesDaoFactory implements Provider<CommunityDao> {
  private final Provider<UnityDatabase> dbProvider;

  public UnityDatabaseModule_ProvideCommunitiesDaoFactory(
      Provider<UnityDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public CommunityDao get() {
    return provideCommunitiesDao(dbProvider.get());
  }

  public static UnityDatabaseModule_ProvideCommunitiesDaoFactory create(
      Provider<UnityDatabase> dbProvider) {
    return new UnityDatabaseModule_ProvideCommunitiesDaoFactory(dbProvider);
  }

  public static CommunityDao provideCommunitiesDao(UnityDatabase db) {
    return Objects.requireNonNull(
        UnityDatabaseModule.INSTANCE.provideCommunitiesDao(db),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
