/*
 * Provides PushMessageValidator, which takes no constructor arguments, so this factory has no
 * state.
 */
package ch.valneza.unity.push.domain.utils;

import javax.inject.Provider;

public final class PushMessageValidator_Factory implements Provider<PushMessageValidator> {
  @Override
  public PushMessageValidator get() {
    return newInstance();
  }

  public static PushMessageValidator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PushMessageValidator newInstance() {
    return new PushMessageValidator();
  }

  /**
   * INSTANCE is initialized when create first touches this holder class, and the JVM runs that
   * initialization once.
   */
  public static final class InstanceHolder {
    private static final PushMessageValidator_Factory INSTANCE =
        new PushMessageValidator_Factory();

    private InstanceHolder() {}
  }
}
