/*
 * Creates PermissionManager instances from an Activity provider and a PermissionPreferences
 * provider; get fetches both values anew and calls the constructor, so each call to get constructs
 * a new manager, and the static create and newInstance methods offer the same steps without an
 * instance.
 */
package ch.valneza.unity.disco.base.domain;

import android.app.Activity;

import ch.valneza.unity.disco.base.data.local.PermissionPreferences;

import javax.inject.Provider;

public final class PermissionManager_Factory implements Provider<PermissionManager> {
  private final Provider<Activity> activityProvider;

  private final Provider<PermissionPreferences> permissionPreferencesProvider;

  public PermissionManager_Factory(Provider<Activity> activityProvider,
      Provider<PermissionPreferences> permissionPreferencesProvider) {
    this.activityProvider = activityProvider;
    this.permissionPreferencesProvider = permissionPreferencesProvider;
  }

  @Override
  public PermissionManager get() {
    // Both providers are queried on every call, activity first, then preferences.
    return newInstance(activityProvider.get(), permissionPreferencesProvider.get());
  }

  public static PermissionManager_Factory create(Provider<Activity> activityProvider,
      Provider<PermissionPreferences> permissionPreferencesProvider) {
    return new PermissionManager_Factory(activityProvider, permissionPreferencesProvider);
  }

  public static PermissionManager newInstance(Activity activity,
      PermissionPreferences permissionPreferences) {
    return new PermissionManager(activity, permissionPreferences);
  }
}
