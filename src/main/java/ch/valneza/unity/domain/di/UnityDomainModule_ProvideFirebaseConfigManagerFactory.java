/*
 * Supplies FirebaseConfigManager by resolving an ApplicationStateManager and a
 * UnityFBConfigRepository and passing both to UnityDomainModule.INSTANCE. Both inputs are types
 * that other factories in this package return. UnityFBConfigRepository is what the
 * ProvideUnityFBConfigRepository factory builds from a FirebaseRemoteConfig.
 */
package ch.valneza.unity.domain.di;

import ch.valneza.unity.domain.usecases.app.ApplicationStateManager;
import ch.valneza.unity.domain.usecases.firebase.FirebaseConfigManager;
import ch.valneza.unitysdk.data.remote.firebase.UnityFBConfigRepository;

import javax.inject.Provider;

import java.util.Objects;

public final class UnityDomainModule_ProvideFirebaseConfigManagerFactory implements Provider<FirebaseConfigManager> {
  private final Provider<ApplicationStateManager> applicationStateManagerProvider;

  private final Provider<UnityFBConfigRepository> fbConfigRepositoryProvider;

  public UnityDomainModule_ProvideFirebaseConfigManagerFactory(
      Provider<ApplicationStateManager> applicationStateManagerProvider,
      Provider<UnityFBConfigRepository> fbConfigRepositoryProvider) {
    this.applicationStateManagerProvider = applicationStateManagerProvider;
    this.fbConfigRepositoryProvider = fbConfigRepositoryProvider;
  }

  @Override
  public FirebaseConfigManager get() {
    // Java evaluates these arguments left to right, so application state is resolved before the
    // repository. Neither is cached here, so each get() asks both providers again.
    return provideFirebaseConfigManager(applicationStateManagerProvider.get(), fbConfigRepositoryProvider.get());
  }

  public static UnityDomainModule_ProvideFirebaseConfigManagerFactory create(Provider<ApplicationStateManager> applicationStateManagerProvider, Provider<UnityFBConfigRepository> fbConfigRepositoryProvider) {
    return new UnityDomainModule_ProvideFirebaseConfigManagerFactory(applicationStateManagerProvider, fbConfigRepositoryProvider);
  }

  public static FirebaseConfigManager provideFirebaseConfigManager(ApplicationStateManager applicationStateManager, UnityFBConfigRepository fbConfigRepository) {
    FirebaseConfigManager manager = UnityDomainModule.INSTANCE.provideFirebaseConfigManager(applicationStateManager, fbConfigRepository);
    // A null manager from the module ends in NullPointerException instead of a null result.
    Objects.requireNonNull(manager, "Cannot return null from a non-@Nullable @Provides method");
    return manager;
  }
}
