/*
 * Provides FirebaseAlertManager for dependency injection from an Activity, a UnityTrackingManager
 * and a UnityTargetConfig. The factory holds only providers. get() resolves them in that order and
 * passes the results to newInstance, the only call to the constructor here, so a new manager is
 * made on each call.
 */
package ch.valneza.unity.firebase.events.ui;

import android.app.Activity;

import ch.valneza.unity.domain.usecases.analytics.UnityTrackingManager;
import ch.valneza.unity.ui.base.config.UnityTargetConfig;

import javax.inject.Provider;

public final class FirebaseAlertManager_Factory implements Provider<FirebaseAlertManager> {
  private final Provider<Activity> activityProvider;

  /**
   * Supplies the UnityTrackingManager that newInstance receives as its statisticsManager argument.
   */
  private final Provider<UnityTrackingManager> statisticsManagerProvider;

  private final Provider<UnityTargetConfig> unityTargetConfigProvider;

  public FirebaseAlertManager_Factory(Provider<Activity> activityProvider,
      Provider<UnityTrackingManager> statisticsManagerProvider,
      Provider<UnityTargetConfig> unityTargetConfigProvider) {
    this.activityProvider = activityProvider;
    this.statisticsManagerProvider = statisticsManagerProvider;
    this.unityTargetConfigProvider = unityTargetConfigProvider;
  }

  @Override
  public FirebaseAlertManager get() {
    return newInstance(activityProvider.get(), statisticsManagerProvider.get(), unityTargetConfigProvider.get());
  }

  public static FirebaseAlertManager_Factory create(Provider<Activity> activityProvider,
      Provider<UnityTrackingManager> statisticsManagerProvider,
      Provider<UnityTargetConfig> unityTargetConfigProvider) {
    return new FirebaseAlertManager_Factory(activityProvider, statisticsManagerProvider, unityTargetConfigProvider);
  }

  /**
   * Lets callers that already hold an Activity, a tracker and a config build the manager without
   * any providers. The parameter order matches the constructor's.
   */
  public static FirebaseAlertManager newInstance(Activity activity,
      UnityTrackingManager statisticsManager, UnityTargetConfig unityTargetConfig) {
    return new FirebaseAlertManager(activity, statisticsManager, unityTargetConfig);
  }
}
