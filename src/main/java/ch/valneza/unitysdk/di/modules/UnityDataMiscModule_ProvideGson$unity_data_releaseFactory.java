/*
 * Supplies the Gson instance from UnityDataMiscModule.provideGson$unity_data_release. Having no
 * dependencies, the factory is stateless and shared: create() returns InstanceHolder.INSTANCE,
 * created on first access, while get() calls the module method anew on each call.
 */
package ch.valneza.unitysdk.di.modules;

import com.google.gson.Gson;

import javax.inject.Provider;

import java.util.Objects;

public final class UnityDataMiscModule_ProvideGson$unity_data_releaseFactory implements Provider {
  @Override
  public Gson get() {
    return provideGson$unity_data_release();
  }

  public static UnityDataMiscModule_ProvideGson$unity_data_releaseFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Gson provideGson$unity_data_release() {
    // A null from the module becomes a NullPointerException.
    return Objects.requireNonNull(
        UnityDataMiscModule.INSTANCE.provideGson$unity_data_release(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static final class InstanceHolder {
    private static final UnityDataMiscModule_ProvideGson$unity_data_releaseFactory INSTANCE =
        new UnityDataMiscModule_ProvideGson$unity_data_releaseFactory();

    private InstanceHolder() {}
  }
}
