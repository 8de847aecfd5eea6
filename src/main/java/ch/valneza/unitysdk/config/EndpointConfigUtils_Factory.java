/*
 * Supplies EndpointConfigUtils objects to the injection graph. get() takes a fresh
 * UnityPreferenceUtils and UnityFBConfigValuesProvider from the two stored providers and passes
 * them to newInstance, which runs the constructor. create wraps two providers in a new factory,
 * and newInstance lets a caller that already holds both dependencies build the object directly.
 */
package ch.valneza.unitysdk.config;

import ch.valneza.unitysdk.data.local.UnityPreferenceUtils;
import ch.valneza.unitysdk.data.remote.firebase.UnityFBConfigValuesProvider;

import javax.inject.Provider;

public final class EndpointConfigUtils_Factory implements Provider<EndpointConfigUtils> {
  private final Provider<UnityPreferenceUtils> preferenceUtilsProvider;

  private final Provider<UnityFBConfigValuesProvider> firebaseConfigValuesProvider;

  public EndpointConfigUtils_Factory(Provider<UnityPreferenceUtils> preferenceUtilsProvider,
      Provider<UnityFBConfigValuesProvider> firebaseConfigValuesProvider) {
    this.preferenceUtilsProvider = preferenceUtilsProvider;
    this.firebaseConfigValuesProvider = firebaseConfigValuesProvider;
  }

  @Override
  public EndpointConfigUtils get() {
    // Nothing is cached here, so each call builds a new EndpointConfigUtils; any single-instance
    // scoping has to come from whatever wraps this factory.
    return newInstance(preferenceUtilsProvider.get(), firebaseConfigValuesProvider.get());
  }

  public static EndpointConfigUtils_Factory create(
      Provider<UnityPreferenceUtils> preferenceUtilsProvider,
      Provider<UnityFBConfigValuesProvider> firebaseConfigValuesProvider) {
    return new EndpointConfigUtils_Factory(preferenceUtilsProvider, firebaseConfigValuesProvider);
  }

  public static EndpointConfigUtils newInstance(UnityPreferenceUtils preferenceUtils,
      UnityFBConfigValuesProvider firebaseConfigValuesProvider) {
    return new EndpointConfigUtils(preferenceUtils, firebaseConfigValuesProvider);
  }
}
