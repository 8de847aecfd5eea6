/*
 * Supplies a UnityUserSessionInfo by calling the module's provideUnityUserSessionInfo on each get,
 * without holding a result. The static create and provideUnityUserSessionInfo methods build the
 * provider, or fetch a value, without an instance.
 */
package ch.valneza.unity.domain.di;

import ch.valneza.unity.domain.usecases.app.UnityUserSessionInfo;

import javax.inject.Provider;

import java.util.Objects;

public final class UnityTenantSpecificModule_ProvideUnityUserSessionInfoFactory implements Provider<UnityUserSessionInfo> {
  private final UnityTenantSpecificModule module;

  public UnityTenantSpecificModule_ProvideUnityUserSessionInfoFactory(
      UnityTenantSpecificModule module) {
    this.module = module;
  }

  @Override
  public UnityUserSessionInfo get() {
    return provideUnityUserSessionInfo(module);
  }

  public static UnityTenantSpecificModule_ProvideUnityUserSessionInfoFactory create(
      UnityTenantSpecificModule module) {
    return new UnityTenantSpecificModule_ProvideUnityUserSessionInfoFactory(module);
  }

  public static UnityUserSessionInfo provideUnityUserSessionInfo(UnityTenantSpecificModule instance) {
    // A null from the module becomes a NullPointerException with this message, so callers never
    // receive null.
    return Objects.requireNonNull(instance.provideUnityUserSessionInfo(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
