package ch.valneza.unity.domain.di;

import ch.valneza.unitysdk.data.remote.firebase.UnityFBConfigRepository;

import e.i.e.z.h_2;

import javax.inject.Provider;

import java.util.Objects;

/**
 * Wraps an h_2 instance from its provider into a UnityFBConfigRepository via the module.
 */
public final class UnityDomainModule_ProvideUnityFBConfigRepositoryFactory implements Provider<UnityFBConfigRepository> {
  private final Provider<h_2> remoteConfigProvider;

  public UnityDomainModule_ProvideUnityFBConfigRepositoryFactory(
      Provider<h_2> remoteConfigProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public UnityFBConfigRepository get() {
    return provideUnityFBConfigRepository(remoteConfigProvider.get());
  }

  public static UnityDomainModule_ProvideUnityFBConfigRepositoryFactory create(Provider<h_2> remoteConfigProvider) {
    return new UnityDomainModule_ProvideUnityFBConfigRepositoryFactory(remoteConfigProvider);
  }

  /**
   * Throws on a null module result; a null remoteConfig argument is passed through unchecked.
   */
  public static UnityFBConfigRepository provideUnityFBConfigRepository(h_2 remoteConfig) {
    UnityFBConfigRepository repository = UnityDomainModule.INSTANCE.provideUnityFBConfigRepository(remoteConfig);
    Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable @Provides method");
    return repository;
  }
}
