/*
 * Supplies a CommunityRepository from a CommunityDao and the UnityDatabase. get() resolves both
 * providers and feeds them to the static provideCommunityRepository. That method forwards them to
 * UnityRepositoryModule.INSTANCE and refuses a null result.
 */
package ch.valneza.unitysdk.di.modules;

import ch.valneza.unitysdk.data.local.db.UnityDatabase;
import ch.valneza.unitysdk.data.local.db.dao.CommunityDao;
import ch.valneza.unitysdk.data.repository.CommunityRepository;

import javax.inject.Provider;

import java.util.Objects;

public final class UnityRepositoryModule_ProvideCommunityRepositoryFactory implements Provider<CommunityRepository> {
  private final Provider<CommunityDao> communityDaoProvider;

  private final Provider<UnityDatabase> unityDatabaseProvider;

  public UnityRepositoryModule_ProvideCommunityRepositoryFactory(
      Provider<CommunityDao> communityDaoProvider, Provider<UnityDatabase> unityDatabaseProvider) {
    this.communityDaoProvider = communityDaoProvider;
    this.unityDatabaseProvider = unityDatabaseProvider;
  }

  public static UnityRepositoryModule_ProvideCommunityRepositoryFactory create(
      Provider<CommunityDao> communityDaoProvider, Provider<UnityDatabase> unityDatabaseProvider) {
    return new UnityRepositoryModule_ProvideCommunityRepositoryFactory(
        communityDaoProvider, unityDatabaseProvider);
  }

  /**
   * Usable without a factory instance when the DAO and database are already at hand; the non-null
   * check on the result still applies.
   */
  public static CommunityRepository provideCommunityRepository(
      CommunityDao communityDao, UnityDatabase unityDatabase) {
    return Objects.requireNonNull(
        UnityRepositoryModule.INSTANCE.provideCommunityRepository(communityDao, unityDatabase),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CommunityRepository get() {
    // The DAO provider is resolved before the database provider, so a failure in the first skips
    // the second and the module call.
    return provideCommunityRepository(communityDaoProvider.get(), unityDatabaseProvider.get());
  }
}
