/*
 * Creates a new PermissionManager bound to whichever Activity the held provider returns on each
 * get call. newInstance wraps the constructor, and create builds the factory from an Activity
 * provider.
 */
package ch.valneza.unity.domain.permission;

import android.app.Activity;

import javax.inject.Provider;

public final class PermissionManager_Factory implements Provider<PermissionManager> {
  private final Provider<Activity> activityProvider;

  public PermissionManager_Factory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public PermissionManager get() {
    return newInstance(activityProvider.get());
  }

  public static PermissionManager_Factory create(Provider<Activity> activityProvider) {
    return new PermissionManager_Factory(activityProvider);
  }

  public static PermissionManager newInstance(Activity activity) {
    return new PermissionManager(activity);
  }
}
