/*
 * Supplies a CoroutineDispatchers instance by calling the matching method on BaseDiscoModule,
 * either through get on an instance that holds the module or through the static helpers; the
 * module method runs on every call, so nothing is cached here.
 */
package ch.valneza.unity.disco.base.di;

import app.coroutines.CoroutineDispatchers;

import javax.inject.Provider;

import java.util.Objects;

public final class BaseDiscoModule_ExecutorsCoroutineDispatchers$unity_disco_base_releaseFactory implements Provider<CoroutineDispatchers> {
  private final BaseDiscoModule module;

  public BaseDiscoModule_ExecutorsCoroutineDispatchers$unity_disco_base_releaseFactory(
      BaseDiscoModule module) {
    this.module = module;
  }

  @Override
  public CoroutineDispatchers get() {
    return executorsCoroutineDispatchers$unity_disco_base_release(module);
  }

  public static BaseDiscoModule_ExecutorsCoroutineDispatchers$unity_disco_base_releaseFactory create(
      BaseDiscoModule module) {
    return new BaseDiscoModule_ExecutorsCoroutineDispatchers$unity_disco_base_releaseFactory(module);
  }

  public static CoroutineDispatchers executorsCoroutineDispatchers$unity_disco_base_release(
      BaseDiscoModule instance) {
    // A null from the module method becomes a NullPointerException carrying this message instead
    // of reaching the caller.
    return Objects.requireNonNull(instance.executorsCoroutineDispatchers$unity_disco_base_release(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
