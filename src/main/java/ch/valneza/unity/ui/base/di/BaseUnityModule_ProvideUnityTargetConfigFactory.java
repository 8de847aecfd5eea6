/*
 * Supplies the UnityTargetConfig from a BaseUnityModule as a Provider. This is the value the data,
 * domain and external email config factories take through their own providers. get calls the
 * module each time and rejects a null result.
 */
package ch.valneza.unity.ui.base.di;

import ch.valneza.unity.ui.base.config.UnityTargetConfig;

import javax.inject.Provider;

import java.util.Objects;

public final class BaseUnityModule_ProvideUnityTargetConfigFactory implements Provider<UnityTargetConfig> {
  private final BaseUnityModule module;

  public BaseUnityModule_ProvideUnityTargetConfigFactory(BaseUnityModule module) {
    this.module = module;
  }

  @Override
  public UnityTargetConfig get() {
    return provideUnityTargetConfig(module);
  }

  public static BaseUnityModule_ProvideUnityTargetConfigFactory create(BaseUnityModule module) {
    return new BaseUnityModule_ProvideUnityTargetConfigFactory(module);
  }

  public static UnityTargetConfig provideUnityTargetConfig(BaseUnityModule instance) {
    // requireNonNull throws NullPointerException with this message if the module yields null.
    return Objects.requireNonNull(instance.provideUnityTargetConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
