/*
 * Supplies AdStateManager objects, which need no dependencies; one shared factory, a new manager
 * on each get().
 */
package ch.valneza.unity.ui.feature.ads;

import javax.inject.Provider;

public final class AdStateManager_Factory implements Provider {
  @Override
  public AdStateManager get() {
    return newInstance();
  }

  public static AdStateManager_Factory create() {
    // InstanceHolder creates this single factory lazily, on first call.
    return InstanceHolder.INSTANCE;
  }

  public static AdStateManager newInstance() {
    return new AdStateManager();
  }

  public static final class InstanceHolder {
    private static final AdStateManager_Factory INSTANCE = new AdStateManager_Factory();

    private InstanceHolder() {}
  }
}
