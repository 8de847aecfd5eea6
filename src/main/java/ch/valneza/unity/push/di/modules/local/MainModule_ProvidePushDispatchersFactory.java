/*
 * Hands out PushDispatchers taken from a MainModule instance given at construction; get and the
 * static providePushDispatchers both end in the same module call, so the factory adds no caching
 * of its own.
 */
package ch.valneza.unity.push.di.modules.local;

import ch.valneza.unity.push.data.dispatcher.PushDispatchers;

import javax.inject.Provider;

import java.util.Objects;

public final class MainModule_ProvidePushDispatchersFactory implements Provider<PushDispatchers> {
  private final MainModule module;

  public MainModule_ProvidePushDispatchersFactory(MainModule module) {
    this.module = module;
  }

  public static MainModule_ProvidePushDispatchersFactory create(MainModule module) {
    return new MainModule_ProvidePushDispatchersFactory(module);
  }

  /**
   * Static so a caller that already holds a MainModule can use it without a factory; a null result
   * throws NullPointerException.
   */
  public static PushDispatchers providePushDispatchers(MainModule instance) {
    return Objects.requireNonNull(instance.providePushDispatchers(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PushDispatchers get() {
    return providePushDispatchers(module);
  }
}
