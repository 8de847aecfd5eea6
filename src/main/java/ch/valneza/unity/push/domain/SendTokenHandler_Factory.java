/*
 * Builds SendTokenHandler from a PushTokenHandler, the push preferences and a TokenProvider, all
 * obtained through providers at get time. Each get resolves the three providers in field order and
 * calls newInstance, which constructs a new handler every time. If tokenHandlerProvider is a
 * PushTokenHandler_Factory, each call also builds a new PushTokenHandler with its own seven
 * dependencies.
 */
package ch.valneza.unity.push.domain;

import ch.valneza.unity.push.data.local.PushPreferenceUtils;
import ch.valneza.unity.push.data.remote.web.token.TokenProvider;

import javax.inject.Provider;

public final class SendTokenHandler_Factory implements Provider<SendTokenHandler> {
  private final Provider<PushTokenHandler> tokenHandlerProvider;

  private final Provider<PushPreferenceUtils> appPreferencesProvider;

  private final Provider<TokenProvider> tokenProvider;

  /**
   * Only stores the providers; nothing is resolved until get.
   */
  public SendTokenHandler_Factory(Provider<PushTokenHandler> tokenHandlerProvider,
      Provider<PushPreferenceUtils> appPreferencesProvider, Provider<TokenProvider> tokenProvider) {
    this.tokenHandlerProvider = tokenHandlerProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.tokenProvider = tokenProvider;
  }

  @Override
  public SendTokenHandler get() {
    // The token handler is resolved first, then the preferences, then the token provider.
    return newInstance(tokenHandlerProvider.get(), appPreferencesProvider.get(), tokenProvider.get());
  }

  public static SendTokenHandler_Factory create(Provider<PushTokenHandler> tokenHandlerProvider,
      Provider<PushPreferenceUtils> appPreferencesProvider, Provider<TokenProvider> tokenProvider) {
    return new SendTokenHandler_Factory(tokenHandlerProvider, appPreferencesProvider, tokenProvider);
  }

  /**
   * Lets callers that already hold the three objects skip the providers entirely.
   */
  public static SendTokenHandler newInstance(PushTokenHandler tokenHandler, PushPreferenceUtils appPreferences, TokenProvider tokenProvider) {
    return new SendTokenHandler(tokenHandler, appPreferences, tokenProvider);
  }
}
