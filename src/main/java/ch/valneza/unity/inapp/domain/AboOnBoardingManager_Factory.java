/*
 * Supplies AboOnBoardingManager objects to the injection graph. Five providers are stored when the
 * factory is built. Each get() resolves them in constructor order and passes the results through
 * newInstance to the manager's constructor. create() is the static way to build the factory.
 * newInstance() builds a manager directly from ready values.
 */
package ch.valneza.unity.inapp.domain;

import androidx.fragment.app.FragmentActivity;

import ch.valneza.unity.disco.base.data.FirebaseConfigValuesProvider;
import ch.valneza.unity.disco.base.domain.app.UserStatusProvider;
import ch.valneza.unity.domain.usecases.firebase.FirebaseConfigManager;
import ch.valneza.unity.inapp.domain.inapp.InAppManager;

import javax.inject.Provider;

/**
 * Creates a new AboOnBoardingManager on every get(); the activity provider supplies whatever FragmentActivity
 * instance the graph binds at that moment.
 */
public final class AboOnBoardingManager_Factory implements Provider<AboOnBoardingManager> {
  private final Provider<FragmentActivity> activityProvider;

  private final Provider<FirebaseConfigManager> configManagerProvider;

  /**
   * Supplies the object whose getParameterByKey the manager uses to read the onboarding version
   * key.
   */
  private final Provider<FirebaseConfigValuesProvider> configValuesProvider;

  /**
   * Supplies the UserStatusProvider that the manager checks for a logged-in user; the field keeps
   * the constructor's parameter name.
   */
  private final Provider<UserStatusProvider> paywallUtilsProvider;

  private final Provider<InAppManager> inAppManagerProvider;

  /**
   * Only stores the providers, so no activity or config object is resolved until get() is called.
   */
  public AboOnBoardingManager_Factory(
      Provider<FragmentActivity> activityProvider,
      Provider<FirebaseConfigManager> configManagerProvider,
      Provider<FirebaseConfigValuesProvider> configValuesProvider,
      Provider<UserStatusProvider> paywallUtilsProvider,
      Provider<InAppManager> inAppManagerProvider) {
    this.activityProvider = activityProvider;
    this.configManagerProvider = configManagerProvider;
    this.configValuesProvider = configValuesProvider;
    this.paywallUtilsProvider = paywallUtilsProvider;
    this.inAppManagerProvider = inAppManagerProvider;
  }

  public static AboOnBoardingManager_Factory create(
      Provider<FragmentActivity> activityProvider,
      Provider<FirebaseConfigManager> configManagerProvider,
      Provider<FirebaseConfigValuesProvider> configValuesProvider,
      Provider<UserStatusProvider> paywallUtilsProvider,
      Provider<InAppManager> inAppManagerProvider) {
    return new AboOnBoardingManager_Factory(activityProvider, configManagerProvider, configValuesProvider, paywallUtilsProvider, inAppManagerProvider);
  }

  /**
   * The activity passed here is kept by the manager and later used to look up the onboarding
   * drawable.
   */
  public static AboOnBoardingManager newInstance(FragmentActivity activity,
      FirebaseConfigManager configManager, FirebaseConfigValuesProvider configValuesProvider,
      UserStatusProvider paywallUtils, InAppManager inAppManager) {
    return new AboOnBoardingManager(activity, configManager, configValuesProvider, paywallUtils, inAppManager);
  }

  @Override
  public AboOnBoardingManager get() {
    // Resolves all five providers in this order on each call. If any provider throws, no manager
    // is built.
    return newInstance(activityProvider.get(), configManagerProvider.get(), configValuesProvider.get(), paywallUtilsProvider.get(), inAppManagerProvider.get());
  }
}
