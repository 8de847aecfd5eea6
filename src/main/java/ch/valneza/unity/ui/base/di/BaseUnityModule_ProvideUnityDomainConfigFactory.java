/*
 * Provides a UnityDomainConfig derived by a BaseUnityModule from a UnityTargetConfig. Each get
 * fetches the target config from its provider and passes it to the static
 * provideUnityDomainConfig. That method calls the module and refuses a null result, so callers
 * always receive a non-null value or an exception.
 */
package ch.valneza.unity.ui.base.di;

import ch.valneza.unity.domain.config.UnityDomainConfig;
import ch.valneza.unity.ui.base.config.UnityTargetConfig;

import javax.inject.Provider;

import java.util.Objects;

public final class BaseUnityModule_ProvideUnityDomainConfigFactory implements Provider<UnityDomainConfig> {
  private final BaseUnityModule module;

  private final Provider<UnityTargetConfig> unityTargetConfigProvider;

  public BaseUnityModule_ProvideUnityDomainConfigFactory(BaseUnityModule module,
      Provider<UnityTargetConfig> unityTargetConfigProvider) {
    this.module = module;
    this.unityTargetConfigProvider = unityTargetConfigProvider;
  }

  @Override
  public UnityDomainConfig get() {
    // A fresh lookup of the target config happens on every call, so the module always gets the
    // value the provider currently supplies.
    return provideUnityDomainConfig(module, unityTargetConfigProvider.get());
  }

  public static BaseUnityModule_ProvideUnityDomainConfigFactory create(BaseUnityModule module,
      Provider<UnityTargetConfig> unityTargetConfigProvider) {
    return new BaseUnityModule_ProvideUnityDomainConfigFactory(module, unityTargetConfigProvider);
  }

  public static UnityDomainConfig provideUnityDomainConfig(BaseUnityModule instance,
      UnityTargetConfig unityTargetConfig) {
    // requireNonNull raises NullPointerException with this message if the module returns null.
    return Objects.requireNonNull(instance.provideUnityDomainConfig(unityTargetConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
