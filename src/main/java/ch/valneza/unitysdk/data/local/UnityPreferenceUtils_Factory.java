package ch.valneza.unitysdk.data.local;

import android.app.Application;

import ch.valneza.unitysdk.config.UnityDataConfig;

import h.a.a;

/**
 * Provider of UnityPreferenceUtils; every get() returns a fresh instance built from the current
 * provider values.
 */
public final class UnityPreferenceUtils_Factory implements a<UnityPreferenceUtils> {
  private final a<Application> applicationProvider;

  private final a<UnityDataConfig> unityDataConfigProvider;

  public UnityPreferenceUtils_Factory(a<Application> applicationProvider,
      a<UnityDataConfig> unityDataConfigProvider) {
    this.applicationProvider = applicationProvider;
    this.unityDataConfigProvider = unityDataConfigProvider;
  }

  @Override
  public UnityPreferenceUtils get() {
    // Application and config are fetched per call, so no instance outlives the providers' scoping.
    return newInstance(applicationProvider.get(), unityDataConfigProvider.get());
  }

  public static UnityPreferenceUtils_Factory create(a<Application> applicationProvider,
      a<UnityDataConfig> unityDataConfigProvider) {
    return new UnityPreferenceUtils_Factory(applicationProvider, unityDataConfigProvider);
  }

  public static UnityPreferenceUtils newInstance(Application application,
      UnityDataConfig unityDataConfig) {
    return new UnityPreferenceUtils(application, unityDataConfig);
  }
}
