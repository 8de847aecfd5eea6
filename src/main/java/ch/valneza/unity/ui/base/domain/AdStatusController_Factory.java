/*
 * Builds AdStatusController objects from a UnityPreferenceUtils provider. get() asks that provider
 * for a value on every call and hands it to newInstance, so each call constructs a new controller.
 * Whether the preference object is shared between controllers depends only on what the supplied
 * provider returns.
 */
package ch.valneza.unity.ui.base.domain;

import ch.valneza.unitysdk.data.local.UnityPreferenceUtils;

import javax.inject.Provider;

public final class AdStatusController_Factory implements Provider {
  private final Provider<UnityPreferenceUtils> preferenceUtilsProvider;

  public AdStatusController_Factory(Provider<UnityPreferenceUtils> preferenceUtilsProvider) {
    this.preferenceUtilsProvider = preferenceUtilsProvider;
  }

  @Override
  public AdStatusController get() {
    // Resolves the dependency at call time, not at factory construction.
    return newInstance(preferenceUtilsProvider.get());
  }

  public static AdStatusController_Factory create(
      Provider<UnityPreferenceUtils> preferenceUtilsProvider) {
    return new AdStatusController_Factory(preferenceUtilsProvider);
  }

  public static AdStatusController newInstance(UnityPreferenceUtils preferenceUtils) {
    return new AdStatusController(preferenceUtils);
  }
}
