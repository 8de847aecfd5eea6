/*
 * Supplies AdFreePassChecker objects: get() takes a Context from the stored provider and passes it
 * to newInstance, so each call builds a new checker around whatever Context that provider returns.
 */
package ch.valneza.unity.inapp.domain.billing;

import android.content.Context;

import javax.inject.Provider;

public final class AdFreePassChecker_Factory implements Provider {
  private final Provider<Context> contextProvider;

  public AdFreePassChecker_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static AdFreePassChecker_Factory create(Provider<Context> contextProvider) {
    return new AdFreePassChecker_Factory(contextProvider);
  }

  public static AdFreePassChecker newInstance(Context context) {
    return new AdFreePassChecker(context);
  }

  @Override
  public AdFreePassChecker get() {
    return newInstance(contextProvider.get());
  }
}
