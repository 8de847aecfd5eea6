package ch.valneza.unity.ui.feature.ads;

import android.app.Application;

import ch.valneza.unity.ui.base.config.UnityTargetConfig;
import ch.valneza.unity.ui.feature.ads.domain.AdsSizeUseCase;
import ch.valneza.unitysdk.data.remote.firebase.UnityFBConfigValuesProvider;

import h.a.a;

public final class AdSizesViewModel_Factory implements a {
  private final a<Application> applicationProvider;

  private final a<AdsSizeUseCase> adsSizeUseCaseProvider;

  private final a<UnityFBConfigValuesProvider> firebaseConfigManagerProvider;

  private final a<UnityTargetConfig> unityTargetConfigProvider;

  public AdSizesViewModel_Factory(a<Application> applicationProvider,
      a<AdsSizeUseCase> adsSizeUseCaseProvider,
      a<UnityFBConfigValuesProvider> firebaseConfigManagerProvider,
      a<UnityTargetConfig> unityTargetConfigProvider) {
    this.applicationProvider = applicationProvider;
    this.adsSizeUseCaseProvider = adsSizeUseCaseProvider;
    this.firebaseConfigManagerProvider = firebaseConfigManagerProvider;
    this.unityTargetConfigProvider = unityTargetConfigProvider;
  }

  @Override
  public AdSizesViewModel get() {
    // All four dependencies are pulled on every call, so each view model gets whatever the
    // providers hand back at that moment.
    return newInstance(applicationProvider.get(), adsSizeUseCaseProvider.get(), firebaseConfigManagerProvider.get(), unityTargetConfigProvider.get());
  }

  public static AdSizesViewModel_Factory create(a<Application> applicationProvider,
      a<AdsSizeUseCase> adsSizeUseCaseProvider,
      a<UnityFBConfigValuesProvider> firebaseConfigManagerProvider,
      a<UnityTargetConfig> unityTargetConfigProvider) {
    return new AdSizesViewModel_Factory(applicationProvider, adsSizeUseCaseProvider, firebaseConfigManagerProvider, unityTargetConfigProvider);
  }

  /**
   * The Application comes first, in line with view models that take the application in their
   * constructor.
   */
  public static AdSizesViewModel newInstance(Application application,
      AdsSizeUseCase adsSizeUseCase, UnityFBConfigValuesProvider firebaseConfigManager,
      UnityTargetConfig unityTargetConfig) {
    return new AdSizesViewModel(application, adsSizeUseCase, firebaseConfigManager, unityTargetConfig);
  }
}
