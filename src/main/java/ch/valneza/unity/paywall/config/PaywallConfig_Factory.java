/*
 * Dagger factory that builds a PaywallConfig from an endpoint config, paywall credentials and a
 * target config. Each call to get() pulls a value from each of the three providers and passes them
 * to newInstance, so every call yields a new PaywallConfig.
 */
package ch.valneza.unity.paywall.config;

import ch.valneza.unity.disco.base.config.targets.TargetConfig;
import ch.valneza.unity.disco.base.domain.paywall.PaywallCredentialsProvider;
import ch.valneza.unitysdk.config.EndpointConfigUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaywallConfig_Factory implements Factory<PaywallConfig> {
  private final Provider<EndpointConfigUtils> endPointConfigProvider;

  private final Provider<PaywallCredentialsProvider> paywallCredentialsProvider;

  private final Provider<TargetConfig> targetConfigProvider;

  public PaywallConfig_Factory(Provider<EndpointConfigUtils> endPointConfigProvider,
      Provider<PaywallCredentialsProvider> paywallCredentialsProvider,
      Provider<TargetConfig> targetConfigProvider) {
    this.endPointConfigProvider = endPointConfigProvider;
    this.paywallCredentialsProvider = paywallCredentialsProvider;
    this.targetConfigProvider = targetConfigProvider;
  }

  @Override
  public PaywallConfig get() {
    // Arguments are read in constructor order: endpoint config, then credentials provider, then
    // target config.
    return newInstance(endPointConfigProvider.get(), paywallCredentialsProvider.get(), targetConfigProvider.get());
  }

  public static PaywallConfig_Factory create(
      Provider<EndpointConfigUtils> endPointConfigProvider,
      Provider<PaywallCredentialsProvider> paywallCredentialsProvider,
      Provider<TargetConfig> targetConfigProvider) {
    return new PaywallConfig_Factory(endPointConfigProvider, paywallCredentialsProvider, targetConfigProvider);
  }

  /**
   * Static constructor wrapper that lets callers build a PaywallConfig directly from values they
   * already hold, without going through providers.
   */
  public static PaywallConfig newInstance(EndpointConfigUtils endPointConfig,
      PaywallCredentialsProvider paywallCredentialsProvider, TargetConfig targetConfig) {
    return new PaywallConfig(endPointConfig, paywallCredentialsProvider, targetConfig);
  }
}
