/*
 * Supplies AppDependencies by asking each of its four providers for a value and passing those
 * values to the constructor.
 */
package app.session2;

import android.content.Context;

import ch.valneza.unity.disco.base.data.local.AppStatusPreferences;
import ch.valneza.unity.disco.base.data.local.DiscoPreferences;
import ch.valneza.unity.firebase.events.data.LocalEventsPreferences;

import javax.inject.Provider;

public final class AppDependenciesFactory implements Provider<AppDependencies> {
  public final Provider<Context> contextProvider;

  public final Provider<AppStatusPreferences> appStatusPreferencesProvider;

  public final Provider<DiscoPreferences> discoPreferencesProvider;

  public final Provider<LocalEventsPreferences> localEventsPreferencesProvider;

  public AppDependenciesFactory(Provider<Context> contextProvider,
      Provider<AppStatusPreferences> appStatusPreferencesProvider,
      Provider<DiscoPreferences> discoPreferencesProvider,
      Provider<LocalEventsPreferences> localEventsPreferencesProvider) {
    this.contextProvider = contextProvider;
    this.appStatusPreferencesProvider = appStatusPreferencesProvider;
    this.discoPreferencesProvider = discoPreferencesProvider;
    this.localEventsPreferencesProvider = localEventsPreferencesProvider;
  }

  @Override
  public AppDependencies get() {
    // Each call asks every provider once and returns a new AppDependencies, so whether two calls
    // share the same preference objects depends only on what the providers return. Arguments are
    // positional: context, app status, disco, then local events preferences, matching the
    // constructor. A null from any provider throws inside the constructor.
    return new AppDependencies(contextProvider.get(), appStatusPreferencesProvider.get(), discoPreferencesProvider.get(), localEventsPreferencesProvider.get());
  }
}
