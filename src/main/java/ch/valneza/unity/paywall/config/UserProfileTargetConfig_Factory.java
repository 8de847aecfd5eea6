/*
 * Dagger factory for UserProfileTargetConfig, which needs paywall utilities, Firebase config
 * values and a target config. get() resolves the three providers on each call and forwards the
 * values to newInstance, so nothing is cached here and each call constructs a new object.
 */
package ch.valneza.unity.paywall.config;

import ch.valneza.unity.disco.base.config.targets.TargetConfig;
import ch.valneza.unity.disco.base.data.FirebaseConfigValuesProvider;
import ch.valneza.unity.disco.base.domain.paywall.PaywallUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserProfileTargetConfig_Factory implements Factory<UserProfileTargetConfig> {
  private final Provider<PaywallUtils> paywallUtilsProvider;

  private final Provider<FirebaseConfigValuesProvider> firebaseValuesProvider;

  private final Provider<TargetConfig> targetConfigProvider;

  public UserProfileTargetConfig_Factory(Provider<PaywallUtils> paywallUtilsProvider,
      Provider<FirebaseConfigValuesProvider> firebaseValuesProvider,
      Provider<TargetConfig> targetConfigProvider) {
    this.paywallUtilsProvider = paywallUtilsProvider;
    this.firebaseValuesProvider = firebaseValuesProvider;
    this.targetConfigProvider = targetConfigProvider;
  }

  @Override
  public UserProfileTargetConfig get() {
    // The three providers are queried in the same order as the constructor's parameters.
    return newInstance(paywallUtilsProvider.get(), firebaseValuesProvider.get(), targetConfigProvider.get());
  }

  public static UserProfileTargetConfig_Factory create(
      Provider<PaywallUtils> paywallUtilsProvider,
      Provider<FirebaseConfigValuesProvider> firebaseValuesProvider,
      Provider<TargetConfig> targetConfigProvider) {
    return new UserProfileTargetConfig_Factory(paywallUtilsProvider, firebaseValuesProvider, targetConfigProvider);
  }

  /**
   * Builds the object straight from values already at hand, bypassing the providers, with
   * arguments passed through unchanged.
   */
  public static UserProfileTargetConfig newInstance(PaywallUtils paywallUtils,
      FirebaseConfigValuesProvider firebaseValuesProvider, TargetConfig targetConfig) {
    return new UserProfileTargetConfig(paywallUtils, firebaseValuesProvider, targetConfig);
  }
}
