/*
 * Returns UnityLocationInfo by calling the tenant-specific module instance the factory was built
 * with. It takes no other dependencies, so get() only delegates and checks for null.
 */
package ch.valneza.unity.domain.di;

import ch.valneza.unity.domain.usecases.location.UnityLocationInfo;

import javax.inject.Provider;

import java.util.Objects;

public final class UnityTenantSpecificModule_ProvideUnityLocationInfoFactory implements Provider<UnityLocationInfo> {
  private final UnityTenantSpecificModule module;

  public UnityTenantSpecificModule_ProvideUnityLocationInfoFactory(
      UnityTenantSpecificModule module) {
    this.module = module;
  }

  @Override
  public UnityLocationInfo get() {
    return provideUnityLocationInfo(module);
  }

  public static UnityTenantSpecificModule_ProvideUnityLocationInfoFactory create(
      UnityTenantSpecificModule module) {
    return new UnityTenantSpecificModule_ProvideUnityLocationInfoFactory(module);
  }

  public static UnityLocationInfo provideUnityLocationInfo(UnityTenantSpecificModule instance) {
    // The module is called again on every get(), and a null result throws NullPointerException
    // with the message below.
    UnityLocationInfo info = instance.provideUnityLocationInfo();
    Objects.requireNonNull(info, "Cannot return null from a non-@Nullable @Provides method");
    return info;
  }
}
