/*
 * Constructs DiscoTimeUtils from a UnityDomainConfig and a Context, both drawn from providers
 * captured at construction. get resolves them and hands off to the static newInstance, the one
 * place here that calls the DiscoTimeUtils constructor.
 */
package ch.valneza.unity.domain.misc.utils;

import android.content.Context;

import ch.valneza.unity.domain.config.UnityDomainConfig;

import javax.inject.Provider;

public final class DiscoTimeUtils_Factory implements Provider<DiscoTimeUtils> {
  private final Provider<UnityDomainConfig> unityDomainConfigProvider;

  private final Provider<Context> contextProvider;

  public DiscoTimeUtils_Factory(Provider<UnityDomainConfig> unityDomainConfigProvider,
      Provider<Context> contextProvider) {
    this.unityDomainConfigProvider = unityDomainConfigProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public DiscoTimeUtils get() {
    // The config provider is asked before the context provider, matching the constructor's
    // parameter order.
    return newInstance(unityDomainConfigProvider.get(), contextProvider.get());
  }

  public static DiscoTimeUtils_Factory create(
      Provider<UnityDomainConfig> unityDomainConfigProvider, Provider<Context> contextProvider) {
    return new DiscoTimeUtils_Factory(unityDomainConfigProvider, contextProvider);
  }

  public static DiscoTimeUtils newInstance(UnityDomainConfig unityDomainConfig, Context context) {
    return new DiscoTimeUtils(unityDomainConfig, context);
  }
}
