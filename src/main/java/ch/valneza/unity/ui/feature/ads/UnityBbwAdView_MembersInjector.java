/*
 * Fills two fields of an existing UnityBbwAdView: its UnityTargetConfig and a
 * ViewModelProvider.Factory. injectMembers resolves both providers once per call and writes each
 * value through its static inject method, which assigns the view's field directly.
 */
package ch.valneza.unity.ui.feature.ads;

import androidx.lifecycle.ViewModelProvider;

import ch.valneza.unity.ui.base.config.UnityTargetConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UnityBbwAdView_MembersInjector implements MembersInjector<UnityBbwAdView> {
  private final Provider<UnityTargetConfig> unityTargetConfigProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public UnityBbwAdView_MembersInjector(Provider<UnityTargetConfig> unityTargetConfigProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.unityTargetConfigProvider = unityTargetConfigProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<UnityBbwAdView> create(
      Provider<UnityTargetConfig> unityTargetConfigProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new UnityBbwAdView_MembersInjector(unityTargetConfigProvider, viewModelFactoryProvider);
  }

  /**
   * Target config is set first, then the factory; a throwing provider leaves the remaining field
   * untouched.
   */
  @Override
  public void injectMembers(UnityBbwAdView instance) {
    injectUnityTargetConfig(instance, unityTargetConfigProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Direct field writes need these UnityBbwAdView fields to stay visible to this package.
   */
  public static void injectUnityTargetConfig(UnityBbwAdView instance,
      UnityTargetConfig unityTargetConfig) {
    instance.unityTargetConfig = unityTargetConfig;
  }

  public static void injectViewModelFactory(UnityBbwAdView instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
