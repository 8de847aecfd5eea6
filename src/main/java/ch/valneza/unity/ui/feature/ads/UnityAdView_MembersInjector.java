/*
 * Fills four fields of an existing UnityAdView through the Dagger MembersInjector contract: target
 * config, a ViewModelProvider.Factory, an AdStatusController and a UnityAdViewModel. injectMembers
 * resolves each provider once and writes the value through the matching static inject method. The
 * view is created elsewhere; this class only sets fields on an instance it is given.
 */
package ch.valneza.unity.ui.feature.ads;

import androidx.lifecycle.ViewModelProvider;

import ch.valneza.unity.ui.base.config.UnityTargetConfig;
import ch.valneza.unity.ui.base.domain.AdStatusController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UnityAdView_MembersInjector implements MembersInjector<UnityAdView> {
  private final Provider<UnityTargetConfig> unityTargetConfigProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AdStatusController> adStatusControllerProvider;

  /**
   * The view receives a ready UnityAdViewModel directly, in addition to the
   * ViewModelProvider.Factory.
   */
  private final Provider<UnityAdViewModel> adViewModelProvider;

  public UnityAdView_MembersInjector(Provider<UnityTargetConfig> unityTargetConfigProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AdStatusController> adStatusControllerProvider,
      Provider<UnityAdViewModel> adViewModelProvider) {
    this.unityTargetConfigProvider = unityTargetConfigProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.adStatusControllerProvider = adStatusControllerProvider;
    this.adViewModelProvider = adViewModelProvider;
  }

  public static MembersInjector<UnityAdView> create(
      Provider<UnityTargetConfig> unityTargetConfigProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AdStatusController> adStatusControllerProvider,
      Provider<UnityAdViewModel> adViewModelProvider) {
    return new UnityAdView_MembersInjector(unityTargetConfigProvider, viewModelFactoryProvider, adStatusControllerProvider, adViewModelProvider);
  }

  /**
   * Fields are set in this fixed order; if a provider throws partway, earlier fields stay assigned
   * and later ones keep their prior values.
   */
  @Override
  public void injectMembers(UnityAdView instance) {
    injectUnityTargetConfig(instance, unityTargetConfigProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAdStatusController(instance, adStatusControllerProvider.get());
    injectAdViewModel(instance, adViewModelProvider.get());
  }

  public static void injectUnityTargetConfig(UnityAdView instance,
      UnityTargetConfig unityTargetConfig) {
    // Assigns the field directly, so UnityAdView must keep these fields visible to this package;
    // making them private would break these writes.
    instance.unityTargetConfig = unityTargetConfig;
  }

  public static void injectViewModelFactory(UnityAdView instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAdStatusController(UnityAdView instance,
      AdStatusController adStatusController) {
    // Overwrites any existing value; calling injectMembers twice replaces all four fields with
    // newly resolved objects.
    instance.adStatusController = adStatusController;
  }

  /**
   * Usable alone to set just the view model.
   */
  public static void injectAdViewModel(UnityAdView instance, UnityAdViewModel adViewModel) {
    instance.adViewModel = adViewModel;
  }
}
