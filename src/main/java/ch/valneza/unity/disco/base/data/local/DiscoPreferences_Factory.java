/*
 * Supplies DiscoPreferences objects through a javax.inject Provider. The context provider is
 * stored at construction and asked for a context on each get(), so every call builds a new
 * DiscoPreferences.
 */
package ch.valneza.unity.disco.base.data.local;

import android.content.Context;

import javax.inject.Provider;

public final class DiscoPreferences_Factory implements Provider<DiscoPreferences> {
  private final Provider<Context> contextProvider;

  public DiscoPreferences_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static DiscoPreferences_Factory create(Provider<Context> contextProvider) {
    return new DiscoPreferences_Factory(contextProvider);
  }

  public static DiscoPreferences newInstance(Context context) {
    return new DiscoPreferences(context);
  }

  @Override
  public DiscoPreferences get() {
    return newInstance(contextProvider.get());
  }
}
