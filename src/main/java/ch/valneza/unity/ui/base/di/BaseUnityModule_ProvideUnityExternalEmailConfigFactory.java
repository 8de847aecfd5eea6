/*
 * Supplies a UnityExternalEmailConfig worked out by a BaseUnityModule from a UnityTargetConfig.
 * get pulls the target config from its provider on each call, then passes it to the static
 * provideUnityExternalEmailConfig. That method forwards it to the module and throws when the
 * module gives back null.
 */
package ch.valneza.unity.ui.base.di;

import ch.valneza.unity.domain.config.UnityExternalEmailConfig;
import ch.valneza.unity.ui.base.config.UnityTargetConfig;

import javax.inject.Provider;

import java.util.Objects;

public final class BaseUnityModule_ProvideUnityExternalEmailConfigFactory implements Provider<UnityExternalEmailConfig> {
  private final BaseUnityModule module;

  private final Provider<UnityTargetConfig> unityTargetConfigProvider;

  public BaseUnityModule_ProvideUnityExternalEmailConfigFactory(BaseUnityModule module,
      Provider<UnityTargetConfig> unityTargetConfigProvider) {
    this.module = module;
    this.unityTargetConfigProvider = unityTargetConfigProvider;
  }

  @Override
  public UnityExternalEmailConfig get() {
    // The target config provider is asked before the module, and again on every get; nothing is
    // kept between calls.
    return provideUnityExternalEmailConfig(module, unityTargetConfigProvider.get());
  }

  public static BaseUnityModule_ProvideUnityExternalEmailConfigFactory create(BaseUnityModule module,
      Provider<UnityTargetConfig> unityTargetConfigProvider) {
    return new BaseUnityModule_ProvideUnityExternalEmailConfigFactory(module, unityTargetConfigProvider);
  }

  public static UnityExternalEmailConfig provideUnityExternalEmailConfig(BaseUnityModule instance,
      UnityTargetConfig unityTargetConfig) {
    // A null from the module ends in NullPointerException with this message rather than a null
    // being returned.
    return Objects.requireNonNull(instance.provideUnityExternalEmailConfig(unityTargetConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
