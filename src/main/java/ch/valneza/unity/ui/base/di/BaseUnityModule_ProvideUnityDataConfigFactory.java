/*
 * Builds a UnityDataConfig from a UnityTargetConfig through a BaseUnityModule, as a Provider. get
 * first resolves the target config from its own provider, then hands it to the static
 * provideUnityDataConfig. That method asks the module for the data config and rejects a null
 * result.
 */
package ch.valneza.unity.ui.base.di;

import ch.valneza.unity.ui.base.config.UnityTargetConfig;
import ch.valneza.unitysdk.config.UnityDataConfig;

import javax.inject.Provider;

import java.util.Objects;

public final class BaseUnityModule_ProvideUnityDataConfigFactory implements Provider<UnityDataConfig> {
  private final BaseUnityModule module;

  private final Provider<UnityTargetConfig> unityTargetConfigProvider;

  public BaseUnityModule_ProvideUnityDataConfigFactory(BaseUnityModule module,
      Provider<UnityTargetConfig> unityTargetConfigProvider) {
    this.module = module;
    this.unityTargetConfigProvider = unityTargetConfigProvider;
  }

  @Override
  public UnityDataConfig get() {
    // The target config is resolved on every get, before the module is called, so a failure in
    // that provider stops the call here.
    return provideUnityDataConfig(module, unityTargetConfigProvider.get());
  }

  public static BaseUnityModule_ProvideUnityDataConfigFactory create(BaseUnityModule module,
      Provider<UnityTargetConfig> unityTargetConfigProvider) {
    return new BaseUnityModule_ProvideUnityDataConfigFactory(module, unityTargetConfigProvider);
  }

  public static UnityDataConfig provideUnityDataConfig(BaseUnityModule instance,
      UnityTargetConfig unityTargetConfig) {
    // Throws NullPointerException with this message when the module's method returns null.
    return Objects.requireNonNull(instance.provideUnityDataConfig(unityTargetConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
