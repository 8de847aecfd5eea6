/*
 * Supplies the Application held by a BaseUnityModule as a javax.inject Provider. get forwards to
 * the static provideApplication, which calls the module on every request and rejects a null
 * result.
 */
package ch.valneza.unity.ui.base.di;

import android.app.Application;

import javax.inject.Provider;

import java.util.Objects;

public final class BaseUnityModule_ProvideApplicationFactory implements Provider<Application> {
  private final BaseUnityModule module;

  public BaseUnityModule_ProvideApplicationFactory(BaseUnityModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return provideApplication(module);
  }

  public static BaseUnityModule_ProvideApplicationFactory create(BaseUnityModule module) {
    return new BaseUnityModule_ProvideApplicationFactory(module);
  }

  public static Application provideApplication(BaseUnityModule instance) {
    // requireNonNull throws NullPointerException with this message when the module returns null.
    return Objects.requireNonNull(instance.provideApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
