/*
 * Creates PushSubscriptionsRepository objects from five providers: the PushApi,
 * PushPreferenceUtils, a URLReplacer, a RawXmlParser and PushGroupPreferenceUtils. The factory
 * only stores the providers, and none of them is resolved until get() runs. get() then reads all
 * five and hands them to newInstance, so each call yields a new repository.
 */
package ch.valneza.unity.push.data.repository;

import ch.valneza.unity.push.data.local.PushGroupPreferenceUtils;
import ch.valneza.unity.push.data.local.PushPreferenceUtils;
import ch.valneza.unity.push.data.remote.web.api.PushApi;
import ch.valneza.unity.push.data.utils.URLReplacer;
import ch.valneza.unity.push.data.utils.xml.RawXmlParser;

import javax.inject.Provider;

public final class PushSubscriptionsRepository_Factory implements Provider {
  /**
   * The provider fields are final and set once in the constructor. Each must be non-null by the
   * time get() runs, because get() dereferences every one of them.
   */
  private final Provider<PushApi> apiProvider;

  private final Provider<PushPreferenceUtils> configProvider;

  private final Provider<URLReplacer> urlReplacerProvider;

  private final Provider<RawXmlParser> parserProvider;

  private final Provider<PushGroupPreferenceUtils> pushGroupPreferencesProvider;

  public PushSubscriptionsRepository_Factory(
      Provider<PushApi> apiProvider,
      Provider<PushPreferenceUtils> configProvider,
      Provider<URLReplacer> urlReplacerProvider,
      Provider<RawXmlParser> parserProvider,
      Provider<PushGroupPreferenceUtils> pushGroupPreferencesProvider) {
    this.apiProvider = apiProvider;
    this.configProvider = configProvider;
    this.urlReplacerProvider = urlReplacerProvider;
    this.parserProvider = parserProvider;
    this.pushGroupPreferencesProvider = pushGroupPreferencesProvider;
  }

  public static PushSubscriptionsRepository_Factory create(Provider<PushApi> apiProvider,
      Provider<PushPreferenceUtils> configProvider, Provider<URLReplacer> urlReplacerProvider,
      Provider<RawXmlParser> parserProvider, Provider<PushGroupPreferenceUtils> pushGroupPreferencesProvider) {
    return new PushSubscriptionsRepository_Factory(apiProvider, configProvider, urlReplacerProvider, parserProvider, pushGroupPreferencesProvider);
  }

  /**
   * Arguments are positional and passed straight through, so they must follow the constructor's
   * order: api, config, urlReplacer, parser, pushGroupPreferences.
   */
  public static PushSubscriptionsRepository newInstance(PushApi api, PushPreferenceUtils config,
      URLReplacer urlReplacer, RawXmlParser parser,
      PushGroupPreferenceUtils pushGroupPreferences) {
    return new PushSubscriptionsRepository(api, config, urlReplacer, parser, pushGroupPreferences);
  }

  @Override
  public PushSubscriptionsRepository get() {
    // Java evaluates the arguments left to right, so the providers are asked in that order. If one
    // provider throws, the providers after it are never called and no repository is built.
    return newInstance(apiProvider.get(), configProvider.get(), urlReplacerProvider.get(), parserProvider.get(), pushGroupPreferencesProvider.get());
  }
}
