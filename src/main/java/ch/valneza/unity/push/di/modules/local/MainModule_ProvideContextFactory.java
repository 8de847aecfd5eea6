/*
 * Supplies an Android Context by asking the held MainModule on every get call, so whether callers
 * share one Context depends on MainModule.provideContext alone.
 */
package ch.valneza.unity.push.di.modules.local;

import android.content.Context;

import javax.inject.Provider;

import java.util.Objects;

public final class MainModule_ProvideContextFactory implements Provider<Context> {
  private final MainModule module;

  public MainModule_ProvideContextFactory(MainModule module) {
    this.module = module;
  }

  public static MainModule_ProvideContextFactory create(MainModule module) {
    return new MainModule_ProvideContextFactory(module);
  }

  public static Context provideContext(MainModule instance) {
    // A null from the module stops here with a NullPointerException carrying this message instead
    // of reaching the injected code.
    return Objects.requireNonNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Context get() {
    return provideContext(module);
  }
}
