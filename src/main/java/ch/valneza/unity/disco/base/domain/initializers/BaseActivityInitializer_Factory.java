/*
 * Supplies BaseActivityInitializer objects, which take no dependencies. One shared factory serves
 * all callers, but each get() builds a new initializer.
 */
package ch.valneza.unity.disco.base.domain.initializers;

import javax.inject.Provider;

public final class BaseActivityInitializer_Factory implements Provider<BaseActivityInitializer> {
  @Override
  public BaseActivityInitializer get() {
    return newInstance();
  }

  public static BaseActivityInitializer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BaseActivityInitializer newInstance() {
    return new BaseActivityInitializer();
  }

  /**
   * INSTANCE is built when this nested class is first loaded, which happens on the first create()
   * call.
   */
  public static final class InstanceHolder {
    private static final BaseActivityInitializer_Factory INSTANCE = new BaseActivityInitializer_Factory();

    private InstanceHolder() {}
  }
}
