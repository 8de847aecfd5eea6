/*
 * Provides LocalAppEventsUtils for dependency injection by holding four providers: remote config
 * preferences, local event preferences, app status and an Android Context. get() resolves all four
 * at call time and hands them to newInstance, which calls the constructor. create() is a static
 * shortcut to this factory's constructor. The argument order in newInstance mirrors the
 * constructor's parameter order and must stay aligned with it.
 */
package ch.valneza.unity.firebase.events.misc;

import android.content.Context;

import ch.valneza.unity.firebase.events.data.FirebaseRemoteConfigPreferences;
import ch.valneza.unity.firebase.events.data.LocalEventsPreferences;
import ch.valneza.unity.firebase.events.domain.appStatusProvider.AppStatusProvider;

import javax.inject.Provider;

public final class LocalAppEventsUtils_Factory implements Provider<LocalAppEventsUtils> {
  private final Provider<FirebaseRemoteConfigPreferences> firebaseRemoteConfigPreferencesProvider;

  private final Provider<LocalEventsPreferences> localEventsPreferencesProvider;

  private final Provider<AppStatusProvider> appStatusProvider;

  /**
   * The Context is resolved only when get() runs, not when the factory is built.
   */
  private final Provider<Context> contextProvider;

  public LocalAppEventsUtils_Factory(
      Provider<FirebaseRemoteConfigPreferences> firebaseRemoteConfigPreferencesProvider,
      Provider<LocalEventsPreferences> localEventsPreferencesProvider,
      Provider<AppStatusProvider> appStatusProvider, Provider<Context> contextProvider) {
    this.firebaseRemoteConfigPreferencesProvider = firebaseRemoteConfigPreferencesProvider;
    this.localEventsPreferencesProvider = localEventsPreferencesProvider;
    this.appStatusProvider = appStatusProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public LocalAppEventsUtils get() {
    // Each call asks the four providers in argument order, left to right, and constructs a new
    // LocalAppEventsUtils from their results. This factory keeps no instance between calls.
    return newInstance(firebaseRemoteConfigPreferencesProvider.get(), localEventsPreferencesProvider.get(), appStatusProvider.get(), contextProvider.get());
  }

  public static LocalAppEventsUtils_Factory create(
      Provider<FirebaseRemoteConfigPreferences> firebaseRemoteConfigPreferencesProvider,
      Provider<LocalEventsPreferences> localEventsPreferencesProvider,
      Provider<AppStatusProvider> appStatusProvider, Provider<Context> contextProvider) {
    return new LocalAppEventsUtils_Factory(firebaseRemoteConfigPreferencesProvider, localEventsPreferencesProvider, appStatusProvider, contextProvider);
  }

  public static LocalAppEventsUtils newInstance(
      FirebaseRemoteConfigPreferences firebaseRemoteConfigPreferences,
      LocalEventsPreferences localEventsPreferences, AppStatusProvider appStatusProvider,
      Context context) {
    return new LocalAppEventsUtils(firebaseRemoteConfigPreferences, localEventsPreferences, appStatusProvider, context);
  }
}
