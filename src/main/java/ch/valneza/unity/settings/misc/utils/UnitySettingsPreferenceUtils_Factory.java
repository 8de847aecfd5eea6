/*
 * Supplies UnitySettingsPreferenceUtils objects through the javax.inject Provider interface. get
 * reads an Application from the stored provider and hands it to newInstance, which calls the
 * constructor, so each get call yields a new instance.
 */
package ch.valneza.unity.settings.misc.utils;

import android.app.Application;

import javax.inject.Provider;

public final class UnitySettingsPreferenceUtils_Factory implements Provider {
  private final Provider<Application> applicationProvider;

  public UnitySettingsPreferenceUtils_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public UnitySettingsPreferenceUtils get() {
    // The application is fetched from the provider on every call rather than once at construction.
    return newInstance(applicationProvider.get());
  }

  public static UnitySettingsPreferenceUtils_Factory create(
      Provider<Application> applicationProvider) {
    return new UnitySettingsPreferenceUtils_Factory(applicationProvider);
  }

  public static UnitySettingsPreferenceUtils newInstance(Application application) {
    return new UnitySettingsPreferenceUtils(application);
  }
}
