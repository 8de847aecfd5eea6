package ch.valneza.unity.ui.feature.ads;

import c.p.k0;

import ch.valneza.unity.ui.base.config.UnityTargetConfig;
import ch.valneza.unity.ui.base.domain.AdStatusController;

import f.b_2;

import h.a.a;

/**
 * Fills the injectable fields of an existing UnityAdView instead of building one, so it suits
 * views the platform creates.
 */
public final class UnityAdView_MembersInjector implements b_2<UnityAdView> {
  private final a<UnityTargetConfig> unityTargetConfigProvider;

  private final a<k0> viewModelFactoryProvider;

  private final a<AdStatusController> adStatusControllerProvider;

  private final a<UnityAdViewModel> adViewModelProvider;

  public UnityAdView_MembersInjector(a<UnityTargetConfig> unityTargetConfigProvider,
      a<k0> viewModelFactoryProvider,
      a<AdStatusController> adStatusControllerProvider,
      a<UnityAdViewModel> adViewModelProvider) {
    this.unityTargetConfigProvider = unityTargetConfigProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.adStatusControllerProvider = adStatusControllerProvider;
    this.adViewModelProvider = adViewModelProvider;
  }

  public static b_2<UnityAdView> create(
      a<UnityTargetConfig> unityTargetConfigProvider,
      a<k0> viewModelFactoryProvider,
      a<AdStatusController> adStatusControllerProvider,
      a<UnityAdViewModel> adViewModelProvider) {
    return new UnityAdView_MembersInjector(unityTargetConfigProvider, viewModelFactoryProvider, adStatusControllerProvider, adViewModelProvider);
  }

  @Override
  public void injectMembers(UnityAdView instance) {
    injectUnityTargetConfig(instance, unityTargetConfigProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAdStatusController(instance, adStatusControllerProvider.get());
    // The view model is taken straight from its provider as well as a factory being injected, so
    // the view can hold a model not owned by any view model store.
    injectAdViewModel(instance, adViewModelProvider.get());
  }

  /**
   * Writes straight to the field, so the field must be visible to this package.
   */
  public static void injectUnityTargetConfig(UnityAdView instance,
      UnityTargetConfig unityTargetConfig) {
    instance.unityTargetConfig = unityTargetConfig;
  }

  public static void injectViewModelFactory(UnityAdView instance,
      k0 viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAdStatusController(UnityAdView instance,
      AdStatusController adStatusController) {
    instance.adStatusController = adStatusController;
  }

  public static void injectAdViewModel(UnityAdView instance, UnityAdViewModel adViewModel) {
    instance.adViewModel = adViewModel;
  }
}
