package ch.valneza.unitysdk.config;

import ch.valneza.unitysdk.data.local.UnityPreferenceUtils;
import ch.valneza.unitysdk.data.remote.firebase.UnityFBConfigValuesProvider;

import h.a.a;

/**
 * Provider of EndpointConfigUtils; each get() builds a new instance, since nothing here caches the
 * result.
 */
public final class EndpointConfigUtils_Factory implements a<EndpointConfigUtils> {
  private final a<UnityPreferenceUtils> preferenceUtilsProvider;

  private final a<UnityFBConfigValuesProvider> firebaseConfigValuesProvider;

  public EndpointConfigUtils_Factory(a<UnityPreferenceUtils> preferenceUtilsProvider,
      a<UnityFBConfigValuesProvider> firebaseConfigValuesProvider) {
    this.preferenceUtilsProvider = preferenceUtilsProvider;
    this.firebaseConfigValuesProvider = firebaseConfigValuesProvider;
  }

  @Override
  public EndpointConfigUtils get() {
    // Both dependencies are resolved on every call, so their own scoping decides whether instances
    // are shared.
    return newInstance(preferenceUtilsProvider.get(), firebaseConfigValuesProvider.get());
  }

  public static EndpointConfigUtils_Factory create(
      a<UnityPreferenceUtils> preferenceUtilsProvider,
      a<UnityFBConfigValuesProvider> firebaseConfigValuesProvider) {
    return new EndpointConfigUtils_Factory(preferenceUtilsProvider, firebaseConfigValuesProvider);
  }

  /**
   * Lets callers that already hold the dependencies build the object without wrapping them in
   * providers.
   */
  public static EndpointConfigUtils newInstance(UnityPreferenceUtils preferenceUtils,
      UnityFBConfigValuesProvider firebaseConfigValuesProvider) {
    return new EndpointConfigUtils(preferenceUtils, firebaseConfigValuesProvider);
  }
}
