/*
 * Supplies PaywallCredentialsProvider objects from four providers: an Android Context, a Firebase
 * config values source, a target configuration and target hardcoded values. The constructor only
 * stores the providers, and nothing is resolved before get(). get() pulls each provider in
 * declaration order and passes the results to newInstance, so every call builds a new credentials
 * provider. The factory keeps no instance of its own, so any sharing of results has to come from
 * whoever wraps or scopes it.
 */
package ch.valneza.unity.disco.base.domain.paywall;

import android.content.Context;

import ch.valneza.unity.disco.base.config.targets.TargetConfig;
import ch.valneza.unity.disco.base.data.FirebaseConfigValuesProvider;

import app.locale.TargetHardcodedValues;

import javax.inject.Provider;

public final class PaywallCredentialsProvider_Factory implements Provider<PaywallCredentialsProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<FirebaseConfigValuesProvider> firebaseConfigManagerProvider;

  private final Provider<TargetConfig> targetConfigProvider;

  private final Provider<TargetHardcodedValues> targetsHardcodedValuesProvider;

  public PaywallCredentialsProvider_Factory(Provider<Context> contextProvider,
      Provider<FirebaseConfigValuesProvider> firebaseConfigManagerProvider,
      Provider<TargetConfig> targetConfigProvider,
      Provider<TargetHardcodedValues> targetsHardcodedValuesProvider) {
    this.contextProvider = contextProvider;
    this.firebaseConfigManagerProvider = firebaseConfigManagerProvider;
    this.targetConfigProvider = targetConfigProvider;
    this.targetsHardcodedValuesProvider = targetsHardcodedValuesProvider;
  }

  public static PaywallCredentialsProvider_Factory create(Provider<Context> contextProvider,
      Provider<FirebaseConfigValuesProvider> firebaseConfigManagerProvider,
      Provider<TargetConfig> targetConfigProvider,
      Provider<TargetHardcodedValues> targetsHardcodedValuesProvider) {
    return new PaywallCredentialsProvider_Factory(contextProvider, firebaseConfigManagerProvider, targetConfigProvider, targetsHardcodedValuesProvider);
  }

  /**
   * Argument order follows the PaywallCredentialsProvider constructor: context, Firebase config
   * values, target config, then hardcoded values. Callers with ready values can use this and skip
   * the providers.
   */
  public static PaywallCredentialsProvider newInstance(Context context,
      FirebaseConfigValuesProvider firebaseConfigManager, TargetConfig targetConfig,
      TargetHardcodedValues targetsHardcodedValues) {
    return new PaywallCredentialsProvider(context, firebaseConfigManager, targetConfig, targetsHardcodedValues);
  }

  /**
   * Every provider is queried on each call. If the providers are unscoped, each credentials
   * provider gets its own fresh dependencies.
   */
  @Override
  public PaywallCredentialsProvider get() {
    return newInstance(contextProvider.get(), firebaseConfigManagerProvider.get(), targetConfigProvider.get(), targetsHardcodedValuesProvider.get());
  }
}
