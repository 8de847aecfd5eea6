/*
 * Supplies UnityStoryPreferenceUtils objects built from the Application. get() fetches the
 * Application from the stored provider at call time and constructs a new instance through
 * newInstance.
 */
package ch.valneza.unitystory.misc.util;

import android.app.Application;

import javax.inject.Provider;

public final class UnityStoryPreferenceUtils_Factory implements Provider<UnityStoryPreferenceUtils> {
  private final Provider<Application> applicationProvider;

  public UnityStoryPreferenceUtils_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public UnityStoryPreferenceUtils get() {
    return newInstance(applicationProvider.get());
  }

  /**
   * Returns a new factory on every call, and no Application is fetched here because only the
   * provider is stored.
   */
  public static UnityStoryPreferenceUtils_Factory create(
      Provider<Application> applicationProvider) {
    return new UnityStoryPreferenceUtils_Factory(applicationProvider);
  }

  public static UnityStoryPreferenceUtils newInstance(Application application) {
    return new UnityStoryPreferenceUtils(application);
  }
}
