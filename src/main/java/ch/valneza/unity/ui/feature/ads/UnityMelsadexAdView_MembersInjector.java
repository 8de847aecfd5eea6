/*
 * Sets the two injectable fields of a UnityMelsadexAdView, its target config and its view-model
 * factory, from two providers given at construction. injectMembers pulls one value from each
 * provider and hands it to the matching static helper. DaggerUnityAdComponent calls those static
 * helpers directly with values it obtains itself.
 */
package ch.valneza.unity.ui.feature.ads;

import androidx.lifecycle.ViewModelProvider;

import ch.valneza.unity.ui.base.config.UnityTargetConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UnityMelsadexAdView_MembersInjector implements MembersInjector<UnityMelsadexAdView> {
  private final Provider<UnityTargetConfig> unityTargetConfigProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public UnityMelsadexAdView_MembersInjector(Provider<UnityTargetConfig> unityTargetConfigProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.unityTargetConfigProvider = unityTargetConfigProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<UnityMelsadexAdView> create(
      Provider<UnityTargetConfig> unityTargetConfigProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new UnityMelsadexAdView_MembersInjector(unityTargetConfigProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(UnityMelsadexAdView instance) {
    // get() is called anew on every injection, so whether two views share the same objects depends
    // on the providers passed in.
    injectUnityTargetConfig(instance, unityTargetConfigProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectUnityTargetConfig(UnityMelsadexAdView instance,
      UnityTargetConfig unityTargetConfig) {
    // Assigns the field directly from another class, so the field cannot be private.
    instance.unityTargetConfig = unityTargetConfig;
  }

  public static void injectViewModelFactory(UnityMelsadexAdView instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
