/*
 * Supplies a UnityAdsManager through a javax.inject Provider. get() takes one value from each of
 * five dependency providers and passes them to the static provideAdsManager, which delegates to
 * UnityAdsModule.INSTANCE. A null result from the module throws a NullPointerException instead of
 * being returned. The constructor and create only store the providers, so no dependency is
 * resolved until get() runs.
 */
package ch.valneza.unity.domain.di;

import android.app.Application;

import ch.valneza.unity.domain.usecases.ads.UnityAdConfigUseCase;
import ch.valneza.unity.domain.usecases.ads.UnityAdsManager;
import ch.valneza.unity.domain.usecases.app.ApplicationStateManager;
import ch.valneza.unitysdk.data.AppDispatchers;
import ch.valneza.unitysdk.data.remote.firebase.UnityFBConfigValuesProvider;

import javax.inject.Provider;

import java.util.Objects;

public final class UnityAdsModule_ProvideAdsManagerFactory implements Provider {
  /**
   * Fields hold Provider objects rather than instances, so each dependency is looked up on every
   * get() call and not at construction.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<ApplicationStateManager> applicationStateManagerProvider;

  private final Provider<AppDispatchers> appDispatchersProvider;

  private final Provider<UnityAdConfigUseCase> adConfigUseCaseProvider;

  private final Provider<UnityFBConfigValuesProvider> unityFBConfigValuesProvider;

  public UnityAdsModule_ProvideAdsManagerFactory(Provider<Application> applicationProvider,
      Provider<ApplicationStateManager> applicationStateManagerProvider,
      Provider<AppDispatchers> appDispatchersProvider,
      Provider<UnityAdConfigUseCase> adConfigUseCaseProvider,
      Provider<UnityFBConfigValuesProvider> unityFBConfigValuesProvider) {
    this.applicationProvider = applicationProvider;
    this.applicationStateManagerProvider = applicationStateManagerProvider;
    this.appDispatchersProvider = appDispatchersProvider;
    this.adConfigUseCaseProvider = adConfigUseCaseProvider;
    this.unityFBConfigValuesProvider = unityFBConfigValuesProvider;
  }

  public static UnityAdsModule_ProvideAdsManagerFactory create(
      Provider<Application> applicationProvider,
      Provider<ApplicationStateManager> applicationStateManagerProvider,
      Provider<AppDispatchers> appDispatchersProvider,
      Provider<UnityAdConfigUseCase> adConfigUseCaseProvider,
      Provider<UnityFBConfigValuesProvider> unityFBConfigValuesProvider) {
    return new UnityAdsModule_ProvideAdsManagerFactory(applicationProvider, applicationStateManagerProvider, appDispatchersProvider, adConfigUseCaseProvider, unityFBConfigValuesProvider);
  }

  /**
   * Can be called without a factory instance when the five dependencies are already at hand.
   * Objects.requireNonNull throws a NullPointerException with the given message if the module
   * returns null.
   */
  public static UnityAdsManager provideAdsManager(Application application,
      ApplicationStateManager applicationStateManager, AppDispatchers appDispatchers,
      UnityAdConfigUseCase adConfigUseCase, UnityFBConfigValuesProvider unityFBConfigValuesProvider) {
    return Objects.requireNonNull(UnityAdsModule.INSTANCE.provideAdsManager(application, applicationStateManager, appDispatchers, adConfigUseCase, unityFBConfigValuesProvider), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Every call resolves all five providers again, in parameter order, and asks the module for a
   * manager. Whether the same instance comes back depends on those providers and on the module,
   * not on this class.
   */
  @Override
  public UnityAdsManager get() {
    return provideAdsManager(applicationProvider.get(), applicationStateManagerProvider.get(), appDispatchersProvider.get(), adConfigUseCaseProvider.get(), unityFBConfigValuesProvider.get());
  }
}
