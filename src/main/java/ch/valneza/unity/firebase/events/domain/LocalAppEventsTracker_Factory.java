/*
 * Builds LocalAppEventsTracker instances on demand from twelve injected providers. The constructor
 * and the static create method only store the providers, and nothing is resolved until get is
 * called. get asks each provider for one value in a fixed order and passes the twelve results to
 * newInstance, which is the only place here that calls the tracker's constructor. The factory
 * keeps no instance, so each get call yields a new tracker.
 */
package ch.valneza.unity.firebase.events.domain;

import ch.valneza.unity.domain.permission.PermissionManager;
import ch.valneza.unity.domain.usecases.firebase.FirebaseConfigManager;
import ch.valneza.unity.firebase.events.data.FirebaseRemoteConfigPreferences;
import ch.valneza.unity.firebase.events.data.LocalConfigMessagesPreferences;
import ch.valneza.unity.firebase.events.data.LocalEventsPreferences;
import ch.valneza.unity.firebase.events.misc.ExpressionUtils;
import ch.valneza.unity.firebase.events.misc.LocalAppEventsUtils;
import ch.valneza.unity.firebase.events.ui.FirebaseAlertManager;
import ch.valneza.unitysdk.data.local.db.converter.ObjectToStringConverter;
import ch.valneza.unitysdk.data.remote.firebase.UnityFBConfigValuesProvider;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import javax.inject.Provider;

public final class LocalAppEventsTracker_Factory implements Provider {
  /**
   * Each field holds a provider, not the dependency itself, so creation is put off until get and
   * happens again on every call.
   */
  private final Provider<FirebaseConfigManager> firebaseConfigManagerProvider;

  private final Provider<FirebaseRemoteConfig> remoteConfigProvider;

  /**
   * Supplies the LocalConfigMessagesProvider of this package, whose own construction runs its
   * preference-reading step before the tracker receives it.
   */
  private final Provider<LocalConfigMessagesProvider> localConfigMessagesProvider;

  private final Provider<FirebaseAlertManager> alertManagerProvider;

  private final Provider<FirebaseRemoteConfigPreferences> firebaseRemoteConfigPreferencesProvider;

  private final Provider<LocalEventsPreferences> localEventsPreferencesProvider;

  private final Provider<ObjectToStringConverter> objectToStringConverterProvider;

  private final Provider<ExpressionUtils> expressionUtilsProvider;

  private final Provider<LocalAppEventsUtils> localAppEventsUtilsProvider;

  private final Provider<UnityFBConfigValuesProvider> unityFBConfigValuesProvider;

  private final Provider<LocalConfigMessagesPreferences> localConfigMessagesPreferencesProvider;

  private final Provider<PermissionManager> unityDomainPermissionManagerProvider;

  /**
   * Only stores the providers and never calls get on them, so no dependency is created while the
   * factory itself is built.
   */
  public LocalAppEventsTracker_Factory(
      Provider<FirebaseConfigManager> firebaseConfigManagerProvider,
      Provider<FirebaseRemoteConfig> remoteConfigProvider,
      Provider<LocalConfigMessagesProvider> localConfigMessagesProvider,
      Provider<FirebaseAlertManager> alertManagerProvider,
      Provider<FirebaseRemoteConfigPreferences> firebaseRemoteConfigPreferencesProvider,
      Provider<LocalEventsPreferences> localEventsPreferencesProvider,
      Provider<ObjectToStringConverter> objectToStringConverterProvider,
      Provider<ExpressionUtils> expressionUtilsProvider,
      Provider<LocalAppEventsUtils> localAppEventsUtilsProvider,
      Provider<UnityFBConfigValuesProvider> unityFBConfigValuesProvider,
      Provider<LocalConfigMessagesPreferences> localConfigMessagesPreferencesProvider,
      Provider<PermissionManager> unityDomainPermissionManagerProvider) {
    this.firebaseConfigManagerProvider = firebaseConfigManagerProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.localConfigMessagesProvider = localConfigMessagesProvider;
    this.alertManagerProvider = alertManagerProvider;
    this.firebaseRemoteConfigPreferencesProvider = firebaseRemoteConfigPreferencesProvider;
    this.localEventsPreferencesProvider = localEventsPreferencesProvider;
    this.objectToStringConverterProvider = objectToStringConverterProvider;
    this.expressionUtilsProvider = expressionUtilsProvider;
    this.localAppEventsUtilsProvider = localAppEventsUtilsProvider;
    this.unityFBConfigValuesProvider = unityFBConfigValuesProvider;
    this.localConfigMessagesPreferencesProvider = localConfigMessagesPreferencesProvider;
    this.unityDomainPermissionManagerProvider = unityDomainPermissionManagerProvider;
  }

  /**
   * Static alternative to the constructor that takes the same twelve providers in the same order
   * and adds no checks or caching.
   */
  public static LocalAppEventsTracker_Factory create(
      Provider<FirebaseConfigManager> firebaseConfigManagerProvider,
      Provider<FirebaseRemoteConfig> remoteConfigProvider,
      Provider<LocalConfigMessagesProvider> localConfigMessagesProvider,
      Provider<FirebaseAlertManager> alertManagerProvider,
      Provider<FirebaseRemoteConfigPreferences> firebaseRemoteConfigPreferencesProvider,
      Provider<LocalEventsPreferences> localEventsPreferencesProvider,
      Provider<ObjectToStringConverter> objectToStringConverterProvider,
      Provider<ExpressionUtils> expressionUtilsProvider,
      Provider<LocalAppEventsUtils> localAppEventsUtilsProvider,
      Provider<UnityFBConfigValuesProvider> unityFBConfigValuesProvider,
      Provider<LocalConfigMessagesPreferences> localConfigMessagesPreferencesProvider,
      Provider<PermissionManager> unityDomainPermissionManagerProvider) {
    return new LocalAppEventsTracker_Factory(firebaseConfigManagerProvider, remoteConfigProvider, localConfigMessagesProvider, alertManagerProvider, firebaseRemoteConfigPreferencesProvider, localEventsPreferencesProvider, objectToStringConverterProvider, expressionUtilsProvider, localAppEventsUtilsProvider, unityFBConfigValuesProvider, localConfigMessagesPreferencesProvider, unityDomainPermissionManagerProvider);
  }

  /**
   * Takes already resolved dependencies, so a tracker can be built without any providers.
   * Arguments are forwarded by position, so a change to the parameter order here or in the
   * LocalAppEventsTracker constructor has to be made in both places.
   */
  public static LocalAppEventsTracker newInstance(FirebaseConfigManager firebaseConfigManager,
      FirebaseRemoteConfig remoteConfig, LocalConfigMessagesProvider localConfigMessagesProvider,
      FirebaseAlertManager alertManager,
      FirebaseRemoteConfigPreferences firebaseRemoteConfigPreferences,
      LocalEventsPreferences localEventsPreferences,
      ObjectToStringConverter objectToStringConverter, ExpressionUtils expressionUtils,
      LocalAppEventsUtils localAppEventsUtils, UnityFBConfigValuesProvider unityFBConfigValuesProvider,
      LocalConfigMessagesPreferences localConfigMessagesPreferences,
      PermissionManager unityDomainPermissionManager) {
    return new LocalAppEventsTracker(firebaseConfigManager, remoteConfig, localConfigMessagesProvider, alertManager, firebaseRemoteConfigPreferences, localEventsPreferences, objectToStringConverter, expressionUtils, localAppEventsUtils, unityFBConfigValuesProvider, localConfigMessagesPreferences, unityDomainPermissionManager);
  }

  /**
   * Java evaluates arguments left to right, so the providers are resolved in field order, each
   * exactly once per call. If, for example, the fifth provider throws, the first four have already
   * produced values, but no tracker is constructed.
   */
  @Override
  public LocalAppEventsTracker get() {
    return newInstance(firebaseConfigManagerProvider.get(), remoteConfigProvider.get(), localConfigMessagesProvider.get(), alertManagerProvider.get(), firebaseRemoteConfigPreferencesProvider.get(), localEventsPreferencesProvider.get(), objectToStringConverterProvider.get(), expressionUtilsProvider.get(), localAppEventsUtilsProvider.get(), unityFBConfigValuesProvider.get(), localConfigMessagesPreferencesProvider.get(), unityDomainPermissionManagerProvider.get());
  }
}
