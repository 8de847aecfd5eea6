/*
 * Yields the WebkitCookieManagerProxy that CookiesModule builds from the Application. get()
 * fetches the Application from its provider and routes it through provideWebkitCookieManagerProxy,
 * the static path that also serves callers already holding an Application.
 */
package ch.valneza.unitysdk.di.modules;

import android.app.Application;

import ch.valneza.unitysdk.data.remote.cookies.WebkitCookieManagerProxy;

import javax.inject.Provider;

import java.util.Objects;

public final class CookiesModule_ProvideWebkitCookieManagerProxyFactory implements Provider {
  private final Provider<Application> applicationProvider;

  public CookiesModule_ProvideWebkitCookieManagerProxyFactory(
      Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public WebkitCookieManagerProxy get() {
    return provideWebkitCookieManagerProxy(applicationProvider.get());
  }

  public static CookiesModule_ProvideWebkitCookieManagerProxyFactory create(
      Provider<Application> applicationProvider) {
    return new CookiesModule_ProvideWebkitCookieManagerProxyFactory(applicationProvider);
  }

  public static WebkitCookieManagerProxy provideWebkitCookieManagerProxy(Application application) {
    // A null from the module turns into a NullPointerException carrying the message below, instead
    // of being passed on to the caller.
    return Objects.requireNonNull(
        CookiesModule.INSTANCE.provideWebkitCookieManagerProxy(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
