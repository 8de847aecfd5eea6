/*
 * Supplies the AppDispatchers object from UnityDataMiscModule.provideAppExector, with no inputs.
 */
package ch.valneza.unitysdk.di.modules;

import ch.valneza.unitysdk.data.AppDispatchers;

import javax.inject.Provider;

import java.util.Objects;

public final class UnityDataMiscModule_ProvideAppExectorFactory implements Provider {
  @Override
  public AppDispatchers get() {
    return provideAppExector();
  }

  /**
   * One stateless factory, created on first use of InstanceHolder, is returned for every call;
   * whether each get() returns the same AppDispatchers is up to the module method.
   */
  public static UnityDataMiscModule_ProvideAppExectorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppDispatchers provideAppExector() {
    // A null from the module becomes an immediate NullPointerException.
    return Objects.requireNonNull(
        UnityDataMiscModule.INSTANCE.provideAppExector(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static final class InstanceHolder {
    private static final UnityDataMiscModule_ProvideAppExectorFactory INSTANCE =
        new UnityDataMiscModule_ProvideAppExectorFactory();

    private InstanceHolder() {}
  }
}
