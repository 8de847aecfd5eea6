/*
 * Builds CustomCookiesManager instances from a Context provider and a WebkitCookieManagerProxy
 * provider, both held since construction. Each get fetches both dependencies and constructs a new
 * manager through the static newInstance, which callers can also use directly with concrete
 * arguments.
 */
package ch.valneza.unity.domain.misc.cookies;

import android.content.Context;

import ch.valneza.unitysdk.data.remote.cookies.WebkitCookieManagerProxy;

import javax.inject.Provider;

public final class CustomCookiesManager_Factory implements Provider<CustomCookiesManager> {
  private final Provider<Context> contextProvider;

  private final Provider<WebkitCookieManagerProxy> webkitCookieManagerProxyProvider;

  public CustomCookiesManager_Factory(Provider<Context> contextProvider,
      Provider<WebkitCookieManagerProxy> webkitCookieManagerProxyProvider) {
    this.contextProvider = contextProvider;
    this.webkitCookieManagerProxyProvider = webkitCookieManagerProxyProvider;
  }

  @Override
  public CustomCookiesManager get() {
    // Both providers are queried on every call, context first, and nothing is cached here.
    return newInstance(contextProvider.get(), webkitCookieManagerProxyProvider.get());
  }

  public static CustomCookiesManager_Factory create(Provider<Context> contextProvider,
      Provider<WebkitCookieManagerProxy> webkitCookieManagerProxyProvider) {
    return new CustomCookiesManager_Factory(contextProvider, webkitCookieManagerProxyProvider);
  }

  public static CustomCookiesManager newInstance(Context context,
      WebkitCookieManagerProxy webkitCookieManagerProxy) {
    return new CustomCookiesManager(context, webkitCookieManagerProxy);
  }
}
