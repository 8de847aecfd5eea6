/*
 * Exposes the module's provideContext$unity_ui_base_release as a Provider of Context. get
 * delegates to the static method of the same name, which asks the module anew each time and
 * refuses a null.
 */
package ch.valneza.unity.ui.base.di;

import android.content.Context;

import javax.inject.Provider;

import java.util.Objects;

public final class BaseUnityModule_ProvideContext$unity_ui_base_releaseFactory implements Provider<Context> {
  private final BaseUnityModule module;

  public BaseUnityModule_ProvideContext$unity_ui_base_releaseFactory(BaseUnityModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    // Nothing is cached in this class, so each get reaches the module again.
    return provideContext$unity_ui_base_release(module);
  }

  public static BaseUnityModule_ProvideContext$unity_ui_base_releaseFactory create(
      BaseUnityModule module) {
    return new BaseUnityModule_ProvideContext$unity_ui_base_releaseFactory(module);
  }

  public static Context provideContext$unity_ui_base_release(BaseUnityModule instance) {
    // Throws NullPointerException carrying this message if the module hands back null.
    return Objects.requireNonNull(instance.provideContext$unity_ui_base_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
