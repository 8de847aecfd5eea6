/*
 * Builds ExpressionUtils for dependency injection from two providers, one for LocalAppEventsUtils
 * and one for FirebaseRemoteConfigPreferences. The factory stores only the providers and resolves
 * nothing until get(), which funnels into newInstance, the single place where the constructor is
 * called.
 */
package ch.valneza.unity.firebase.events.misc;

import ch.valneza.unity.firebase.events.data.FirebaseRemoteConfigPreferences;

import javax.inject.Provider;

public final class ExpressionUtils_Factory implements Provider<ExpressionUtils> {
  private final Provider<LocalAppEventsUtils> localAppEventsUtilsProvider;

  private final Provider<FirebaseRemoteConfigPreferences> firebaseRemoteConfigPreferencesProvider;

  public ExpressionUtils_Factory(Provider<LocalAppEventsUtils> localAppEventsUtilsProvider,
      Provider<FirebaseRemoteConfigPreferences> firebaseRemoteConfigPreferencesProvider) {
    this.localAppEventsUtilsProvider = localAppEventsUtilsProvider;
    this.firebaseRemoteConfigPreferencesProvider = firebaseRemoteConfigPreferencesProvider;
  }

  @Override
  public ExpressionUtils get() {
    // Java evaluates arguments left to right, so the LocalAppEventsUtils provider is asked first.
    // No instance is cached here, so every call yields a new ExpressionUtils.
    return newInstance(localAppEventsUtilsProvider.get(), firebaseRemoteConfigPreferencesProvider.get());
  }

  public static ExpressionUtils_Factory create(
      Provider<LocalAppEventsUtils> localAppEventsUtilsProvider,
      Provider<FirebaseRemoteConfigPreferences> firebaseRemoteConfigPreferencesProvider) {
    return new ExpressionUtils_Factory(localAppEventsUtilsProvider, firebaseRemoteConfigPreferencesProvider);
  }

  public static ExpressionUtils newInstance(LocalAppEventsUtils localAppEventsUtils,
      FirebaseRemoteConfigPreferences firebaseRemoteConfigPreferences) {
    return new ExpressionUtils(localAppEventsUtils, firebaseRemoteConfigPreferences);
  }
}
