/*
 * Supplies PermissionPreferences objects through a javax.inject Provider. The stored context
 * provider is queried on every get(), and each call returns a new PermissionPreferences built from
 * that context.
 */
package ch.valneza.unity.disco.base.data.local;

import android.content.Context;

import javax.inject.Provider;

public final class PermissionPreferences_Factory implements Provider<PermissionPreferences> {
  private final Provider<Context> contextProvider;

  public PermissionPreferences_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static PermissionPreferences_Factory create(Provider<Context> contextProvider) {
    return new PermissionPreferences_Factory(contextProvider);
  }

  public static PermissionPreferences newInstance(Context context) {
    return new PermissionPreferences(context);
  }

  @Override
  public PermissionPreferences get() {
    return newInstance(contextProvider.get());
  }
}
