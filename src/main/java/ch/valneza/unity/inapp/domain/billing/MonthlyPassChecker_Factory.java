/*
 * Supplies MonthlyPassChecker objects, which need no inputs: create always returns the one factory
 * held by InstanceHolder, while get and newInstance build a new checker on every call.
 */
package ch.valneza.unity.inapp.domain.billing;

import javax.inject.Provider;

public final class MonthlyPassChecker_Factory implements Provider {
  @Override
  public MonthlyPassChecker get() {
    return newInstance();
  }

  public static MonthlyPassChecker_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MonthlyPassChecker newInstance() {
    return new MonthlyPassChecker();
  }

  public static final class InstanceHolder {
    private static final MonthlyPassChecker_Factory INSTANCE = new MonthlyPassChecker_Factory();

    private InstanceHolder() {}
  }
}
