/*
 * Supplies UnityPreferenceUtils objects to the injection graph. get() pulls the Application and
 * UnityDataConfig from their providers on each call and hands them to newInstance. create builds
 * the factory from two providers, and newInstance builds the object from values the caller already
 * has.
 */
package ch.valneza.unitysdk.data.local;

import android.app.Application;

import ch.valneza.unitysdk.config.UnityDataConfig;

import javax.inject.Provider;

public final class UnityPreferenceUtils_Factory implements Provider<UnityPreferenceUtils> {
  private final Provider<Application> applicationProvider;

  private final Provider<UnityDataConfig> unityDataConfigProvider;

  public UnityPreferenceUtils_Factory(Provider<Application> applicationProvider,
      Provider<UnityDataConfig> unityDataConfigProvider) {
    this.applicationProvider = applicationProvider;
    this.unityDataConfigProvider = unityDataConfigProvider;
  }

  @Override
  public UnityPreferenceUtils get() {
    // Each call asks both providers again and returns a new object; repeated calls share an
    // instance only if the providers themselves return shared values.
    return newInstance(applicationProvider.get(), unityDataConfigProvider.get());
  }

  public static UnityPreferenceUtils_Factory create(Provider<Application> applicationProvider,
      Provider<UnityDataConfig> unityDataConfigProvider) {
    return new UnityPreferenceUtils_Factory(applicationProvider, unityDataConfigProvider);
  }

  public static UnityPreferenceUtils newInstance(Application application,
      UnityDataConfig unityDataConfig) {
    return new UnityPreferenceUtils(application, unityDataConfig);
  }
}
