/*
 * Supplies LocalConfigMessagesPreferences objects through javax.inject Provider and needs only a
 * Context. get resolves the stored Context provider and hands the value to newInstance, which
 * constructs a new LocalConfigMessagesPreferences each time.
 */
package ch.valneza.unity.firebase.events.data;

import android.content.Context;

import javax.inject.Provider;

public final class LocalConfigMessagesPreferences_Factory implements Provider<LocalConfigMessagesPreferences> {
  private final Provider<Context> contextProvider;

  public LocalConfigMessagesPreferences_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LocalConfigMessagesPreferences get() {
    return newInstance(contextProvider.get());
  }

  public static LocalConfigMessagesPreferences_Factory create(Provider<Context> contextProvider) {
    return new LocalConfigMessagesPreferences_Factory(contextProvider);
  }

  /**
   * Can be used directly when a Context is already at hand, without going through a provider.
   */
  public static LocalConfigMessagesPreferences newInstance(Context context) {
    return new LocalConfigMessagesPreferences(context);
  }
}
