package ch.valneza.unity.ui.feature.ads;

import c.p.k0;

import ch.valneza.unity.ui.base.config.UnityTargetConfig;

import f.b_2;

import h.a.a;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UnityMelsadexAdView_MembersInjector implements b_2<UnityMelsadexAdView> {
  private final a<UnityTargetConfig> unityTargetConfigProvider;

  private final a<k0> viewModelFactoryProvider;

  public UnityMelsadexAdView_MembersInjector(a<UnityTargetConfig> unityTargetConfigProvider,
      a<k0> viewModelFactoryProvider) {
    this.unityTargetConfigProvider = unityTargetConfigProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static b_2<UnityMelsadexAdView> create(
      a<UnityTargetConfig> unityTargetConfigProvider,
      a<k0> viewModelFactoryProvider) {
    return new UnityMelsadexAdView_MembersInjector(unityTargetConfigProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(UnityMelsadexAdView instance) {
    // The config is fetched before the view model factory, so a failing config provider leaves
    // both fields unset.
    injectUnityTargetConfig(instance, unityTargetConfigProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectUnityTargetConfig(UnityMelsadexAdView instance,
      UnityTargetConfig unityTargetConfig) {
    // Writes the field directly, so it must stay non-private and in this package; a null argument
    // is stored as-is.
    instance.unityTargetConfig = unityTargetConfig;
  }

  public static void injectViewModelFactory(UnityMelsadexAdView instance,
      k0 viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
