/*
 * Supplies AppStatusPreferences objects through a javax.inject Provider. The context provider is
 * stored at construction and asked for a context each time get() runs, so every get() call builds
 * a new AppStatusPreferences.
 */
package ch.valneza.unity.disco.base.data.local;

import android.content.Context;

import javax.inject.Provider;

public final class AppStatusPreferences_Factory implements Provider<AppStatusPreferences> {
  private final Provider<Context> contextProvider;

  public AppStatusPreferences_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static AppStatusPreferences_Factory create(Provider<Context> contextProvider) {
    return new AppStatusPreferences_Factory(contextProvider);
  }

  public static AppStatusPreferences newInstance(Context context) {
    return new AppStatusPreferences(context);
  }

  @Override
  public AppStatusPreferences get() {
    return newInstance(contextProvider.get());
  }
}
