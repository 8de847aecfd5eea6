package ch.valneza.unity.ui.feature.ads;

import c.p.k0;

import ch.valneza.unity.ui.base.config.UnityTargetConfig;

import f.b_2;

import h.a.a;

/**
 * Sets only the target config and view model factory; this view takes no ad status controller and
 * no direct view model.
 */
public final class UnityBbwAdView_MembersInjector implements b_2<UnityBbwAdView> {
  private final a<UnityTargetConfig> unityTargetConfigProvider;

  private final a<k0> viewModelFactoryProvider;

  public UnityBbwAdView_MembersInjector(a<UnityTargetConfig> unityTargetConfigProvider,
      a<k0> viewModelFactoryProvider) {
    this.unityTargetConfigProvider = unityTargetConfigProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static b_2<UnityBbwAdView> create(
      a<UnityTargetConfig> unityTargetConfigProvider,
      a<k0> viewModelFactoryProvider) {
    return new UnityBbwAdView_MembersInjector(unityTargetConfigProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(UnityBbwAdView instance) {
    injectUnityTargetConfig(instance, unityTargetConfigProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectUnityTargetConfig(UnityBbwAdView instance,
      UnityTargetConfig unityTargetConfig) {
    instance.unityTargetConfig = unityTargetConfig;
  }

  /**
   * Direct field write, so the field must be reachable from this package.
   */
  public static void injectViewModelFactory(UnityBbwAdView instance,
      k0 viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
