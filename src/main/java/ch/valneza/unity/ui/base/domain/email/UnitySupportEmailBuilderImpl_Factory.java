/*
 * Supplies UnitySupportEmailBuilderImpl objects, which need no dependencies; every create()
 * returns one shared factory, yet each get() builds a new builder.
 */
package ch.valneza.unity.ui.base.domain.email;

import javax.inject.Provider;

public final class UnitySupportEmailBuilderImpl_Factory implements Provider {
  @Override
  public UnitySupportEmailBuilderImpl get() {
    return newInstance();
  }

  public static UnitySupportEmailBuilderImpl_Factory create() {
    // The JVM initializes InstanceHolder once, on first access, so INSTANCE is created lazily.
    return InstanceHolder.INSTANCE;
  }

  public static UnitySupportEmailBuilderImpl newInstance() {
    return new UnitySupportEmailBuilderImpl();
  }

  public static final class InstanceHolder {
    private static final UnitySupportEmailBuilderImpl_Factory INSTANCE = new UnitySupportEmailBuilderImpl_Factory();

    private InstanceHolder() {}
  }
}
