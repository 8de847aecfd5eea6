/*
 * Supplies a UnityAdConfigUseCase from an AdConfigRepository. The constructor and create store the
 * repository provider, and get() resolves it and delegates to UnityAdsModule.INSTANCE.
 */
package ch.valneza.unity.domain.di;

import ch.valneza.unity.domain.usecases.ads.UnityAdConfigUseCase;
import ch.valneza.unitysdk.data.repository.AdConfigRepository;

import javax.inject.Provider;

import java.util.Objects;

public final class UnityAdsModule_ProvideUnityAdConfigUseCaseFactory implements Provider {
  private final Provider<AdConfigRepository> repositoryProvider;

  public UnityAdsModule_ProvideUnityAdConfigUseCaseFactory(
      Provider<AdConfigRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static UnityAdsModule_ProvideUnityAdConfigUseCaseFactory create(
      Provider<AdConfigRepository> repositoryProvider) {
    return new UnityAdsModule_ProvideUnityAdConfigUseCaseFactory(repositoryProvider);
  }

  /**
   * Usable without a factory when a repository is already at hand. A null result from the module
   * throws a NullPointerException.
   */
  public static UnityAdConfigUseCase provideUnityAdConfigUseCase(AdConfigRepository repository) {
    return Objects.requireNonNull(UnityAdsModule.INSTANCE.provideUnityAdConfigUseCase(repository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public UnityAdConfigUseCase get() {
    return provideUnityAdConfigUseCase(repositoryProvider.get());
  }
}
