/*
 * Yields an OkHttpClient prepared by CookiesModule from a base client and a
 * WebkitCookieManagerProxy. get() resolves both dependencies from their providers and passes them
 * to the static provideWebCookiesOkHttpClient, which delegates to the CookiesModule singleton and
 * rejects a null result.
 */
package ch.valneza.unitysdk.di.modules;

import ch.valneza.unitysdk.data.remote.cookies.WebkitCookieManagerProxy;

import javax.inject.Provider;

import java.util.Objects;

import okhttp3.OkHttpClient;

public final class CookiesModule_ProvideWebCookiesOkHttpClientFactory implements Provider {
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<WebkitCookieManagerProxy> webkitCookieManagerProxyProvider;

  public CookiesModule_ProvideWebCookiesOkHttpClientFactory(
      Provider<OkHttpClient> clientProvider,
      Provider<WebkitCookieManagerProxy> webkitCookieManagerProxyProvider) {
    this.clientProvider = clientProvider;
    this.webkitCookieManagerProxyProvider = webkitCookieManagerProxyProvider;
  }

  @Override
  public OkHttpClient get() {
    return
        provideWebCookiesOkHttpClient(clientProvider.get(), webkitCookieManagerProxyProvider.get());
  }

  public static CookiesModule_ProvideWebCookiesOkHttpClientFactory create(
      Provider<OkHttpClient> clientProvider,
      Provider<WebkitCookieManagerProxy> webkitCookieManagerProxyProvider) {
    return new CookiesModule_ProvideWebCookiesOkHttpClientFactory(
        clientProvider, webkitCookieManagerProxyProvider);
  }

  public static OkHttpClient provideWebCookiesOkHttpClient(
      OkHttpClient client, WebkitCookieManagerProxy webkitCookieManagerProxy) {
    // Objects.requireNonNull throws a NullPointerException with the given message if the module
    // returns null, so callers of this method never receive null and the failure shows at lookup
    // time rather than later when the client is used.
    return Objects.requireNonNull(
        CookiesModule.INSTANCE.provideWebCookiesOkHttpClient(client, webkitCookieManagerProxy),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
