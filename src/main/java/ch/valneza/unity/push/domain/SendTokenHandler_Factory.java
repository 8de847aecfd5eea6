package ch.valneza.unity.push.domain;

import ch.valneza.unity.push.data.local.PushPreferenceUtils;
import ch.valneza.unity.push.data.remote.web.token.TokenProvider;

import h.a.a;

/**
 * Builds a new SendTokenHandler on each get(); its PushTokenHandler comes from a provider, so it
 * is only shared if that binding is scoped.
 */
public final class SendTokenHandler_Factory implements a<SendTokenHandler> {
  private final a<PushTokenHandler> tokenHandlerProvider;

  private final a<PushPreferenceUtils> appPreferencesProvider;

  private final a<TokenProvider> tokenProvider;

  public SendTokenHandler_Factory(a<PushTokenHandler> tokenHandlerProvider,
      a<PushPreferenceUtils> appPreferencesProvider, a<TokenProvider> tokenProvider) {
    this.tokenHandlerProvider = tokenHandlerProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.tokenProvider = tokenProvider;
  }

  @Override
  public SendTokenHandler get() {
    // The order is PushTokenHandler first, then preferences, then token provider, the same as the
    // constructor.
    return newInstance(tokenHandlerProvider.get(), appPreferencesProvider.get(), tokenProvider.get());
  }

  public static SendTokenHandler_Factory create(a<PushTokenHandler> tokenHandlerProvider,
      a<PushPreferenceUtils> appPreferencesProvider, a<TokenProvider> tokenProvider) {
    return new SendTokenHandler_Factory(tokenHandlerProvider, appPreferencesProvider, tokenProvider);
  }

  public static SendTokenHandler newInstance(PushTokenHandler tokenHandler, PushPreferenceUtils appPreferences, TokenProvider tokenProvider) {
    return new SendTokenHandler(tokenHandler, appPreferences, tokenProvider);
  }
}
