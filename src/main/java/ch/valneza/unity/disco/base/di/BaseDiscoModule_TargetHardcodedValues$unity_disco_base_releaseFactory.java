/*
 * Builds TargetHardcodedValues by handing a TargetConfig to the module's method; get first asks
 * the stored TargetConfig provider for a value, then passes module and config to the static
 * helper, while the static create and helper methods allow the same steps without holding an
 * instance.
 */
package ch.valneza.unity.disco.base.di;

import ch.valneza.unity.disco.base.config.targets.TargetConfig;

import app.locale.TargetHardcodedValues;

import javax.inject.Provider;

import java.util.Objects;

public final class BaseDiscoModule_TargetHardcodedValues$unity_disco_base_releaseFactory implements Provider<TargetHardcodedValues> {
  private final BaseDiscoModule module;

  private final Provider<TargetConfig> targetConfigProvider;

  public BaseDiscoModule_TargetHardcodedValues$unity_disco_base_releaseFactory(BaseDiscoModule module,
      Provider<TargetConfig> targetConfigProvider) {
    this.module = module;
    this.targetConfigProvider = targetConfigProvider;
  }

  @Override
  public TargetHardcodedValues get() {
    // The TargetConfig provider is queried on each call, so every result is built from whatever
    // config that provider returns at that moment.
    return targetHardcodedValues$unity_disco_base_release(module, targetConfigProvider.get());
  }

  public static BaseDiscoModule_TargetHardcodedValues$unity_disco_base_releaseFactory create(
      BaseDiscoModule module, Provider<TargetConfig> targetConfigProvider) {
    return new BaseDiscoModule_TargetHardcodedValues$unity_disco_base_releaseFactory(module, targetConfigProvider);
  }

  public static TargetHardcodedValues targetHardcodedValues$unity_disco_base_release(
      BaseDiscoModule instance, TargetConfig targetConfig) {
    // Null from the module raises a NullPointerException with this message rather than being
    // returned.
    return Objects.requireNonNull(instance.targetHardcodedValues$unity_disco_base_release(targetConfig),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
