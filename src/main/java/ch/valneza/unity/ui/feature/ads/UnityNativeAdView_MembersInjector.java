package ch.valneza.unity.ui.feature.ads;

import ch.valneza.unitysdk.data.remote.firebase.UnityFBConfigValuesProvider;

import f.b_2;

import h.a.a;

/**
 * Sets the ad view model and remote config provider on an existing native ad view.
 */
public final class UnityNativeAdView_MembersInjector implements b_2<UnityNativeAdView> {
  private final a<UnityAdViewModel> adViewModelProvider;

  private final a<UnityFBConfigValuesProvider> fbConfigValuesProvider;

  public UnityNativeAdView_MembersInjector(a<UnityAdViewModel> adViewModelProvider,
      a<UnityFBConfigValuesProvider> fbConfigValuesProvider) {
    this.adViewModelProvider = adViewModelProvider;
    this.fbConfigValuesProvider = fbConfigValuesProvider;
  }

  public static b_2<UnityNativeAdView> create(
      a<UnityAdViewModel> adViewModelProvider,
      a<UnityFBConfigValuesProvider> fbConfigValuesProvider) {
    return new UnityNativeAdView_MembersInjector(adViewModelProvider, fbConfigValuesProvider);
  }

  @Override
  public void injectMembers(UnityNativeAdView instance) {
    injectAdViewModel(instance, adViewModelProvider.get());
    injectFbConfigValuesProvider(instance, fbConfigValuesProvider.get());
  }

  public static void injectAdViewModel(UnityNativeAdView instance, UnityAdViewModel adViewModel) {
    instance.adViewModel = adViewModel;
  }

  /**
   * Direct field write; the field must stay reachable from this package.
   */
  public static void injectFbConfigValuesProvider(UnityNativeAdView instance,
      UnityFBConfigValuesProvider fbConfigValuesProvider) {
    instance.fbConfigValuesProvider = fbConfigValuesProvider;
  }
}
