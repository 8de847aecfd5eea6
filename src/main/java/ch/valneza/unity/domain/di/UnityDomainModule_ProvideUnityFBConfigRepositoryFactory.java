/*
 * Resolves FirebaseRemoteConfig only when get() is called and hands it to
 * UnityDomainModule.INSTANCE, which returns the repository. The result type is what the
 * FirebaseConfigManager factory in this package takes as input.
 */
package ch.valneza.unity.domain.di;

import ch.valneza.unitysdk.data.remote.firebase.UnityFBConfigRepository;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import javax.inject.Provider;

import java.util.Objects;

/**
 * Wraps a FirebaseRemoteConfig instance from its provider into a UnityFBConfigRepository via the module.
 */
public final class UnityDomainModule_ProvideUnityFBConfigRepositoryFactory implements Provider<UnityFBConfigRepository> {
  private final Provider<FirebaseRemoteConfig> remoteConfigProvider;

  public UnityDomainModule_ProvideUnityFBConfigRepositoryFactory(
      Provider<FirebaseRemoteConfig> remoteConfigProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public UnityFBConfigRepository get() {
    // No repository is cached, so every get() asks the remote-config provider again and re-enters
    // the module.
    return provideUnityFBConfigRepository(remoteConfigProvider.get());
  }

  public static UnityDomainModule_ProvideUnityFBConfigRepositoryFactory create(Provider<FirebaseRemoteConfig> remoteConfigProvider) {
    return new UnityDomainModule_ProvideUnityFBConfigRepositoryFactory(remoteConfigProvider);
  }

  public static UnityFBConfigRepository provideUnityFBConfigRepository(FirebaseRemoteConfig remoteConfig) {
    UnityFBConfigRepository repository = UnityDomainModule.INSTANCE.provideUnityFBConfigRepository(remoteConfig);
    // Throws NullPointerException if the module returns null, so null never enters the graph from
    // here.
    Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable @Provides method");
    return repository;
  }
}
