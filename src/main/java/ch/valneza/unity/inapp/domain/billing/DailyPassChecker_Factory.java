/*
 * Supplies DailyPassChecker objects: get() takes a Context from the stored provider and passes it
 * to newInstance, so each call builds a new checker; create is a static shortcut for the
 * constructor.
 */
package ch.valneza.unity.inapp.domain.billing;

import android.content.Context;

import javax.inject.Provider;

public final class DailyPassChecker_Factory implements Provider {
  private final Provider<Context> contextProvider;

  public DailyPassChecker_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static DailyPassChecker_Factory create(Provider<Context> contextProvider) {
    return new DailyPassChecker_Factory(contextProvider);
  }

  public static DailyPassChecker newInstance(Context context) {
    return new DailyPassChecker(context);
  }

  @Override
  public DailyPassChecker get() {
    return newInstance(contextProvider.get());
  }
}
