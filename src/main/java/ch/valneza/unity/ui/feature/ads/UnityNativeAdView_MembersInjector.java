/*
 * Fills two fields of an existing UnityNativeAdView: a UnityAdViewModel and the remote config
 * values provider. injectMembers resolves each provider once and assigns the results through the
 * static inject methods.
 */
package ch.valneza.unity.ui.feature.ads;

import ch.valneza.unitysdk.data.remote.firebase.UnityFBConfigValuesProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UnityNativeAdView_MembersInjector implements MembersInjector<UnityNativeAdView> {
  private final Provider<UnityAdViewModel> adViewModelProvider;

  private final Provider<UnityFBConfigValuesProvider> fbConfigValuesProvider;

  public UnityNativeAdView_MembersInjector(Provider<UnityAdViewModel> adViewModelProvider,
      Provider<UnityFBConfigValuesProvider> fbConfigValuesProvider) {
    this.adViewModelProvider = adViewModelProvider;
    this.fbConfigValuesProvider = fbConfigValuesProvider;
  }

  public static MembersInjector<UnityNativeAdView> create(
      Provider<UnityAdViewModel> adViewModelProvider,
      Provider<UnityFBConfigValuesProvider> fbConfigValuesProvider) {
    return new UnityNativeAdView_MembersInjector(adViewModelProvider, fbConfigValuesProvider);
  }

  /**
   * The view model is resolved and assigned before the config values; a failure in the first
   * provider leaves both fields untouched.
   */
  @Override
  public void injectMembers(UnityNativeAdView instance) {
    injectAdViewModel(instance, adViewModelProvider.get());
    injectFbConfigValuesProvider(instance, fbConfigValuesProvider.get());
  }

  public static void injectAdViewModel(UnityNativeAdView instance, UnityAdViewModel adViewModel) {
    instance.adViewModel = adViewModel;
  }

  /**
   * Here the field itself holds a UnityFBConfigValuesProvider object, not a javax Provider, so the
   * view reads config values through it directly.
   */
  public static void injectFbConfigValuesProvider(UnityNativeAdView instance,
      UnityFBConfigValuesProvider fbConfigValuesProvider) {
    instance.fbConfigValuesProvider = fbConfigValuesProvider;
  }
}
