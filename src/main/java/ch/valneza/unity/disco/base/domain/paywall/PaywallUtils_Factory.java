/*
 * Supplies PaywallUtils objects from five providers: TagiPreferences, Context, the listeners
 * updater, CookiesUtils and the credentials provider. get() resolves each provider and passes the
 * results to newInstance. Every call therefore runs the PaywallUtils constructor, which reads the
 * stored profile and may write "paywall_user_id". This class caches nothing, so one PaywallUtils
 * per activity depends on how the factory is wrapped.
 */
package ch.valneza.unity.disco.base.domain.paywall;

import android.content.Context;

import ch.valneza.unity.disco.base.data.local.TagiPreferences;
import ch.valneza.unity.disco.base.misc.cookies.CookiesUtils;

import javax.inject.Provider;

public final class PaywallUtils_Factory implements Provider<PaywallUtils> {
  private final Provider<TagiPreferences> tagiPreferencesProvider;

  private final Provider<Context> contextProvider;

  private final Provider<PaywallStateListenersUpdater> listenersUpdaterProvider;

  private final Provider<CookiesUtils> cookiesUtilsProvider;

  private final Provider<PaywallCredentialsProvider> paywallCredentialsProvider;

  public PaywallUtils_Factory(Provider<TagiPreferences> tagiPreferencesProvider,
      Provider<Context> contextProvider,
      Provider<PaywallStateListenersUpdater> listenersUpdaterProvider,
      Provider<CookiesUtils> cookiesUtilsProvider,
      Provider<PaywallCredentialsProvider> paywallCredentialsProvider) {
    this.tagiPreferencesProvider = tagiPreferencesProvider;
    this.contextProvider = contextProvider;
    this.listenersUpdaterProvider = listenersUpdaterProvider;
    this.cookiesUtilsProvider = cookiesUtilsProvider;
    this.paywallCredentialsProvider = paywallCredentialsProvider;
  }

  public static PaywallUtils_Factory create(Provider<TagiPreferences> tagiPreferencesProvider,
      Provider<Context> contextProvider,
      Provider<PaywallStateListenersUpdater> listenersUpdaterProvider,
      Provider<CookiesUtils> cookiesUtilsProvider,
      Provider<PaywallCredentialsProvider> paywallCredentialsProvider) {
    return new PaywallUtils_Factory(tagiPreferencesProvider, contextProvider, listenersUpdaterProvider, cookiesUtilsProvider, paywallCredentialsProvider);
  }

  /**
   * Argument order follows the PaywallUtils constructor. Passing values directly skips the
   * providers, but the constructor's profile read and id write still happen.
   */
  public static PaywallUtils newInstance(TagiPreferences tagiPreferences, Context context,
      PaywallStateListenersUpdater listenersUpdater, CookiesUtils cookiesUtils,
      PaywallCredentialsProvider paywallCredentialsProvider) {
    return new PaywallUtils(tagiPreferences, context, listenersUpdater, cookiesUtils, paywallCredentialsProvider);
  }

  @Override
  public PaywallUtils get() {
    // Providers are resolved in field order on each call. Because PaywallUtils keeps its profile
    // in a static field, separate instances built here still share one cached profile.
    return newInstance(tagiPreferencesProvider.get(), contextProvider.get(), listenersUpdaterProvider.get(), cookiesUtilsProvider.get(), paywallCredentialsProvider.get());
  }
}
