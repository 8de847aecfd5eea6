/*
 * Fills the injectable fields of a UnityPushApi instance from nine providers that are supplied
 * once, at construction. create builds the injector. injectMembers then takes a value from each
 * provider and hands it to a matching static setter, which writes it straight into the instance
 * field. Four dependencies are resolved at once: the preferences, config validator, tracking
 * preferences and dispatchers. The other five are wrapped as Dagger Lazy handles, so their
 * providers run only when UnityPushApi first asks for them.
 */
package ch.valneza.unity.push;

import ch.valneza.unity.push.data.dispatcher.PushDispatchers;
import ch.valneza.unity.push.data.local.PushPreferenceUtils;
import ch.valneza.unity.push.data.local.TrackingPreferenceUtils;
import ch.valneza.unity.push.domain.PushTokenHandler;
import ch.valneza.unity.push.domain.SendTokenHandler;
import ch.valneza.unity.push.domain.utils.ConfigValidator;
import ch.valneza.unity.push.domain.validator.CheckNotification;
import ch.valneza.unity.push.service.PushLiveCycleHandler;
import ch.valneza.unity.push.ui.dialog.IntentHelper;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class UnityPushApi_MembersInjector implements MembersInjector<UnityPushApi> {
  /**
   * The injector keeps providers, not values, so each injectMembers call asks them again. Whether
   * that gives a shared object or a new one is decided by each provider's own binding.
   */
  private final Provider<PushPreferenceUtils> appPreferencesProvider;

  private final Provider<PushTokenHandler> pushHandlerProvider;

  private final Provider<ConfigValidator> configValidatorProvider;

  private final Provider<CheckNotification> playServicesCheckProvider;

  private final Provider<IntentHelper> dialogHelperProvider;

  private final Provider<TrackingPreferenceUtils> trackingPrefsProvider;

  private final Provider<PushLiveCycleHandler> lifecycleHandlerProvider;

  private final Provider<PushDispatchers> pushDispatchersProvider;

  private final Provider<SendTokenHandler> tokenHandlerProvider;

  /**
   * Only stores the providers and calls no get(), so building the injector creates none of the
   * dependencies.
   */
  public UnityPushApi_MembersInjector(Provider<PushPreferenceUtils> appPreferencesProvider,
      Provider<PushTokenHandler> pushHandlerProvider, Provider<ConfigValidator> configValidatorProvider,
      Provider<CheckNotification> playServicesCheckProvider, Provider<IntentHelper> dialogHelperProvider,
      Provider<TrackingPreferenceUtils> trackingPrefsProvider,
      Provider<PushLiveCycleHandler> lifecycleHandlerProvider,
      Provider<PushDispatchers> pushDispatchersProvider, Provider<SendTokenHandler> tokenHandlerProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
    this.pushHandlerProvider = pushHandlerProvider;
    this.configValidatorProvider = configValidatorProvider;
    this.playServicesCheckProvider = playServicesCheckProvider;
    this.dialogHelperProvider = dialogHelperProvider;
    this.trackingPrefsProvider = trackingPrefsProvider;
    this.lifecycleHandlerProvider = lifecycleHandlerProvider;
    this.pushDispatchersProvider = pushDispatchersProvider;
    this.tokenHandlerProvider = tokenHandlerProvider;
  }

  public static MembersInjector<UnityPushApi> create(
      Provider<PushPreferenceUtils> appPreferencesProvider,
      Provider<PushTokenHandler> pushHandlerProvider, Provider<ConfigValidator> configValidatorProvider,
      Provider<CheckNotification> playServicesCheckProvider, Provider<IntentHelper> dialogHelperProvider,
      Provider<TrackingPreferenceUtils> trackingPrefsProvider,
      Provider<PushLiveCycleHandler> lifecycleHandlerProvider,
      Provider<PushDispatchers> pushDispatchersProvider, Provider<SendTokenHandler> tokenHandlerProvider) {
    return new UnityPushApi_MembersInjector(appPreferencesProvider, pushHandlerProvider, configValidatorProvider, playServicesCheckProvider, dialogHelperProvider, trackingPrefsProvider, lifecycleHandlerProvider, pushDispatchersProvider, tokenHandlerProvider);
  }

  @Override
  public void injectMembers(UnityPushApi instance) {
    // The steps run top to bottom. If an eager get() throws, every field below it stays unset on
    // the instance.
    injectAppPreferences(instance, appPreferencesProvider.get());
    // DoubleCheck.lazy wraps the provider so that the first Lazy.get() calls it once and caches
    // the result for later calls, with locking for concurrent first access. The push token handler
    // is therefore not built during injection.
    injectPushHandler(instance, DoubleCheck.lazy(pushHandlerProvider));
    injectConfigValidator(instance, configValidatorProvider.get());
    injectPlayServicesCheck(instance, DoubleCheck.lazy(playServicesCheckProvider));
    injectDialogHelper(instance, DoubleCheck.lazy(dialogHelperProvider));
    // Tracking preferences are resolved eagerly, like appPreferences and configValidator. Any cost
    // or failure of building them happens here rather than at first use.
    injectTrackingPrefs(instance, trackingPrefsProvider.get());
    injectLifecycleHandler(instance, DoubleCheck.lazy(lifecycleHandlerProvider));
    injectPushDispatchers(instance, pushDispatchersProvider.get());
    injectTokenHandler(instance, DoubleCheck.lazy(tokenHandlerProvider));
  }

  /**
   * Each static setter assigns the field directly, so the field must be visible from this package.
   * A setter can also be called on its own to set one dependency without touching the others.
   */
  public static void injectAppPreferences(UnityPushApi instance,
      PushPreferenceUtils appPreferences) {
    instance.appPreferences = appPreferences;
  }

  /**
   * The field receives the Lazy handle, not a PushTokenHandler, so UnityPushApi calls get() on it
   * at each use. After the first call, the same cached handler is returned.
   */
  public static void injectPushHandler(UnityPushApi instance, Lazy<PushTokenHandler> pushHandler) {
    instance.pushHandler = pushHandler;
  }

  public static void injectConfigValidator(UnityPushApi instance,
      ConfigValidator configValidator) {
    instance.configValidator = configValidator;
  }

  public static void injectPlayServicesCheck(UnityPushApi instance,
      Lazy<CheckNotification> playServicesCheck) {
    instance.playServicesCheck = playServicesCheck;
  }

  public static void injectDialogHelper(UnityPushApi instance,
      Lazy<IntentHelper> dialogHelper) {
    instance.dialogHelper = dialogHelper;
  }

  public static void injectTrackingPrefs(UnityPushApi instance,
      TrackingPreferenceUtils trackingPrefs) {
    instance.trackingPrefs = trackingPrefs;
  }

  public static void injectLifecycleHandler(UnityPushApi instance,
      Lazy<PushLiveCycleHandler> lifecycleHandler) {
    instance.lifecycleHandler = lifecycleHandler;
  }

  public static void injectPushDispatchers(UnityPushApi instance,
      PushDispatchers pushDispatchers) {
    instance.pushDispatchers = pushDispatchers;
  }

  public static void injectTokenHandler(UnityPushApi instance,
      Lazy<SendTokenHandler> tokenHandler) {
    instance.tokenHandler = tokenHandler;
  }
}
