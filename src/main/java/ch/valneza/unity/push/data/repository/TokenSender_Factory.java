/*
 * Produces TokenSender instances from a GetRequestRepository, PushPreferenceUtils and a
 * URLReplacer, each supplied by a provider. These are the same three dependencies that
 * ApnsSettingsRepository_Factory takes. get() resolves the providers and delegates to newInstance.
 */
package ch.valneza.unity.push.data.repository;

import ch.valneza.unity.push.data.local.PushPreferenceUtils;
import ch.valneza.unity.push.data.utils.URLReplacer;

import javax.inject.Provider;

public final class TokenSender_Factory implements Provider {
  private final Provider<GetRequestRepository> apiProvider;

  private final Provider<PushPreferenceUtils> configProvider;

  private final Provider<URLReplacer> urlReplacerProvider;

  public TokenSender_Factory(
      Provider<GetRequestRepository> apiProvider,
      Provider<PushPreferenceUtils> configProvider,
      Provider<URLReplacer> urlReplacerProvider) {
    this.apiProvider = apiProvider;
    this.configProvider = configProvider;
    this.urlReplacerProvider = urlReplacerProvider;
  }

  public static TokenSender_Factory create(Provider<GetRequestRepository> apiProvider,
      Provider<PushPreferenceUtils> configProvider, Provider<URLReplacer> urlReplacerProvider) {
    return new TokenSender_Factory(apiProvider, configProvider, urlReplacerProvider);
  }

  /**
   * Builds a TokenSender directly from dependencies that are already resolved, with no providers
   * involved.
   */
  public static TokenSender newInstance(GetRequestRepository api, PushPreferenceUtils config,
      URLReplacer urlReplacer) {
    return new TokenSender(api, config, urlReplacer);
  }

  @Override
  public TokenSender get() {
    // Every call constructs a separate TokenSender, and nothing is cached here. Whether the
    // dependencies are shared between senders depends only on the providers passed in.
    return newInstance(apiProvider.get(), configProvider.get(), urlReplacerProvider.get());
  }
}
