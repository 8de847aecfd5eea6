/*
 * Supplies PaywallStateListenersUpdater objects, which take no dependencies. create() hands back
 * one shared factory, while get() builds a new updater every time.
 */
package ch.valneza.unity.disco.base.domain.paywall;

import javax.inject.Provider;

public final class PaywallStateListenersUpdater_Factory implements Provider<PaywallStateListenersUpdater> {
  @Override
  public PaywallStateListenersUpdater get() {
    return newInstance();
  }

  public static PaywallStateListenersUpdater_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PaywallStateListenersUpdater newInstance() {
    return new PaywallStateListenersUpdater();
  }

  /**
   * The JVM creates INSTANCE lazily, on the first create() call that touches this holder.
   */
  public static final class InstanceHolder {
    private static final PaywallStateListenersUpdater_Factory INSTANCE = new PaywallStateListenersUpdater_Factory();

    private InstanceHolder() {}
  }
}
