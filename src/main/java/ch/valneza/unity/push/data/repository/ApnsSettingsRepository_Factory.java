/*
 * Builds ApnsSettingsRepository objects on demand from three injected providers: a
 * GetRequestRepository, PushPreferenceUtils and a URLReplacer. Each get() call pulls the current
 * values from every provider and passes them through newInstance. Whether dependencies are shared
 * therefore depends on the providers handed in.
 */
package ch.valneza.unity.push.data.repository;

import ch.valneza.unity.push.data.local.PushPreferenceUtils;
import ch.valneza.unity.push.data.utils.URLReplacer;

import javax.inject.Provider;

public final class ApnsSettingsRepository_Factory implements Provider {
  private final Provider<GetRequestRepository> apiProvider;

  private final Provider<PushPreferenceUtils> configProvider;

  private final Provider<URLReplacer> urlReplacerProvider;

  public ApnsSettingsRepository_Factory(
      Provider<GetRequestRepository> apiProvider,
      Provider<PushPreferenceUtils> configProvider,
      Provider<URLReplacer> urlReplacerProvider) {
    this.apiProvider = apiProvider;
    this.configProvider = configProvider;
    this.urlReplacerProvider = urlReplacerProvider;
  }

  public static ApnsSettingsRepository_Factory create(Provider<GetRequestRepository> apiProvider,
      Provider<PushPreferenceUtils> configProvider, Provider<URLReplacer> urlReplacerProvider) {
    return new ApnsSettingsRepository_Factory(apiProvider, configProvider, urlReplacerProvider);
  }

  /**
   * The constructor arguments are positional. Keep the order api, config, urlReplacer in step with
   * the ApnsSettingsRepository constructor.
   */
  public static ApnsSettingsRepository newInstance(GetRequestRepository api,
      PushPreferenceUtils config, URLReplacer urlReplacer) {
    return new ApnsSettingsRepository(api, config, urlReplacer);
  }

  @Override
  public ApnsSettingsRepository get() {
    // Each call asks every provider again and returns a new repository.
    return newInstance(apiProvider.get(), configProvider.get(), urlReplacerProvider.get());
  }
}
