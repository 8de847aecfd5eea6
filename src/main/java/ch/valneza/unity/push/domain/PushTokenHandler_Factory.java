/*
 * Builds PushTokenHandler from seven dependencies, each held as a provider. A get call resolves
 * all seven providers in declaration order and passes them to newInstance, which always constructs
 * a new PushTokenHandler, so nothing is cached here. Since SubscriptionHandler is one of the
 * inputs, building a handler also triggers whatever that provider does to build a
 * SubscriptionHandler.
 */
package ch.valneza.unity.push.domain;

import ch.valneza.unity.push.data.dispatcher.PushDispatchers;
import ch.valneza.unity.push.data.local.PushGroupPreferenceUtils;
import ch.valneza.unity.push.data.local.PushPreferenceUtils;
import ch.valneza.unity.push.data.remote.web.token.TokenProvider;
import ch.valneza.unity.push.data.repository.ApnsSettingsRepository;
import ch.valneza.unity.push.data.repository.TokenSender;

import javax.inject.Provider;

public final class PushTokenHandler_Factory implements Provider<PushTokenHandler> {
  /**
   * Supplies the PushPreferenceUtils that becomes the handler's first constructor argument.
   */
  private final Provider<PushPreferenceUtils> appPreferencesProvider;

  private final Provider<TokenSender> tokenSenderProvider;

  private final Provider<SubscriptionHandler> subscriptionHandlerProvider;

  private final Provider<PushGroupPreferenceUtils> pushGroupPreferencesProvider;

  /**
   * Holds a Provider of TokenProvider; the name drops the usual Provider suffix but it is still
   * resolved on every get.
   */
  private final Provider<TokenProvider> tokenProvider;

  private final Provider<ApnsSettingsRepository> apnsSettingsProvider;

  private final Provider<PushDispatchers> pushDispatchersProvider;

  /**
   * Providers are only stored here, not called, so no dependency is built until get runs.
   */
  public PushTokenHandler_Factory(Provider<PushPreferenceUtils> appPreferencesProvider,
      Provider<TokenSender> tokenSenderProvider, Provider<SubscriptionHandler> subscriptionHandlerProvider,
      Provider<PushGroupPreferenceUtils> pushGroupPreferencesProvider,
      Provider<TokenProvider> tokenProvider, Provider<ApnsSettingsRepository> apnsSettingsProvider,
      Provider<PushDispatchers> pushDispatchersProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
    this.tokenSenderProvider = tokenSenderProvider;
    this.subscriptionHandlerProvider = subscriptionHandlerProvider;
    this.pushGroupPreferencesProvider = pushGroupPreferencesProvider;
    this.tokenProvider = tokenProvider;
    this.apnsSettingsProvider = apnsSettingsProvider;
    this.pushDispatchersProvider = pushDispatchersProvider;
  }

  @Override
  public PushTokenHandler get() {
    // Every provider is queried on each call; if one throws, no handler is built and the providers
    // after it in this list are not reached.
    return newInstance(appPreferencesProvider.get(), tokenSenderProvider.get(), subscriptionHandlerProvider.get(), pushGroupPreferencesProvider.get(), tokenProvider.get(), apnsSettingsProvider.get(), pushDispatchersProvider.get());
  }

  /**
   * Equivalent to calling the constructor.
   */
  public static PushTokenHandler_Factory create(Provider<PushPreferenceUtils> appPreferencesProvider,
      Provider<TokenSender> tokenSenderProvider, Provider<SubscriptionHandler> subscriptionHandlerProvider,
      Provider<PushGroupPreferenceUtils> pushGroupPreferencesProvider,
      Provider<TokenProvider> tokenProvider, Provider<ApnsSettingsRepository> apnsSettingsProvider,
      Provider<PushDispatchers> pushDispatchersProvider) {
    return new PushTokenHandler_Factory(appPreferencesProvider, tokenSenderProvider, subscriptionHandlerProvider, pushGroupPreferencesProvider, tokenProvider, apnsSettingsProvider, pushDispatchersProvider);
  }

  /**
   * Because all seven parameter types differ, passing the arguments in the wrong order fails to
   * compile instead of wiring the wrong dependency.
   */
  public static PushTokenHandler newInstance(PushPreferenceUtils appPreferences, TokenSender tokenSender, SubscriptionHandler subscriptionHandler, PushGroupPreferenceUtils pushGroupPreferences, TokenProvider tokenProvider, ApnsSettingsRepository apnsSettings, PushDispatchers pushDispatchers) {
    return new PushTokenHandler(appPreferences, tokenSender, subscriptionHandler, pushGroupPreferences, tokenProvider, apnsSettings, pushDispatchers);
  }
}
