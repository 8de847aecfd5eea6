/*
 * Builds AdSizesViewModel objects from an Application, an AdsSizeUseCase, remote config values and
 * a UnityTargetConfig. The constructor only stores the four providers. get() resolves each one
 * once per call, in constructor order, and passes the results to newInstance, so every call yields
 * a new view model built from whatever the providers return at that time.
 */
package ch.valneza.unity.ui.feature.ads;

import android.app.Application;

import ch.valneza.unity.ui.base.config.UnityTargetConfig;
import ch.valneza.unity.ui.feature.ads.domain.AdsSizeUseCase;
import ch.valneza.unitysdk.data.remote.firebase.UnityFBConfigValuesProvider;

import javax.inject.Provider;

public final class AdSizesViewModel_Factory implements Provider {
  private final Provider<Application> applicationProvider;

  private final Provider<AdsSizeUseCase> adsSizeUseCaseProvider;

  /**
   * The name speaks of a config manager, but the field is typed to UnityFBConfigValuesProvider,
   * and that type is what gets injected.
   */
  private final Provider<UnityFBConfigValuesProvider> firebaseConfigManagerProvider;

  private final Provider<UnityTargetConfig> unityTargetConfigProvider;

  public AdSizesViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AdsSizeUseCase> adsSizeUseCaseProvider,
      Provider<UnityFBConfigValuesProvider> firebaseConfigManagerProvider,
      Provider<UnityTargetConfig> unityTargetConfigProvider) {
    this.applicationProvider = applicationProvider;
    this.adsSizeUseCaseProvider = adsSizeUseCaseProvider;
    this.firebaseConfigManagerProvider = firebaseConfigManagerProvider;
    this.unityTargetConfigProvider = unityTargetConfigProvider;
  }

  @Override
  public AdSizesViewModel get() {
    // Provider calls run left to right; if one throws, the later providers are not asked and no
    // view model is created.
    return newInstance(applicationProvider.get(), adsSizeUseCaseProvider.get(), firebaseConfigManagerProvider.get(), unityTargetConfigProvider.get());
  }

  public static AdSizesViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<AdsSizeUseCase> adsSizeUseCaseProvider,
      Provider<UnityFBConfigValuesProvider> firebaseConfigManagerProvider,
      Provider<UnityTargetConfig> unityTargetConfigProvider) {
    return new AdSizesViewModel_Factory(applicationProvider, adsSizeUseCaseProvider, firebaseConfigManagerProvider, unityTargetConfigProvider);
  }

  /**
   * The static form lets tests or callers with ready-made objects skip the providers, with the
   * same argument order.
   */
  public static AdSizesViewModel newInstance(Application application,
      AdsSizeUseCase adsSizeUseCase, UnityFBConfigValuesProvider firebaseConfigManager,
      UnityTargetConfig unityTargetConfig) {
    return new AdSizesViewModel(application, adsSizeUseCase, firebaseConfigManager, unityTargetConfig);
  }
}
