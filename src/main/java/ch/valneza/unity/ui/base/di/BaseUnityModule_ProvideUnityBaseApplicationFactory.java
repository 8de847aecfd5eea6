/*
 * Offers the module's UnityBaseApplication through the Provider interface. get goes through the
 * static provideUnityBaseApplication, which queries the module on each call and turns a null
 * answer into an exception.
 */
package ch.valneza.unity.ui.base.di;

import ch.valneza.unity.ui.base.UnityBaseApplication;

import javax.inject.Provider;

import java.util.Objects;

public final class BaseUnityModule_ProvideUnityBaseApplicationFactory implements Provider<UnityBaseApplication> {
  private final BaseUnityModule module;

  public BaseUnityModule_ProvideUnityBaseApplicationFactory(BaseUnityModule module) {
    this.module = module;
  }

  @Override
  public UnityBaseApplication get() {
    return provideUnityBaseApplication(module);
  }

  public static BaseUnityModule_ProvideUnityBaseApplicationFactory create(BaseUnityModule module) {
    return new BaseUnityModule_ProvideUnityBaseApplicationFactory(module);
  }

  public static UnityBaseApplication provideUnityBaseApplication(BaseUnityModule instance) {
    // A null from the module causes requireNonNull to throw NullPointerException with this
    // message.
    return Objects.requireNonNull(instance.provideUnityBaseApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
