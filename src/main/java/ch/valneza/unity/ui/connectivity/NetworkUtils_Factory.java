/*
 * Builds NetworkUtils objects from an Application provider, resolving one Application per get()
 * call.
 */
package ch.valneza.unity.ui.connectivity;

import android.app.Application;

import javax.inject.Provider;

public final class NetworkUtils_Factory implements Provider {
  /**
   * Named contextProvider but typed to Application, so only an Application, not any Context, can
   * be supplied.
   */
  private final Provider<Application> contextProvider;

  public NetworkUtils_Factory(Provider<Application> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkUtils get() {
    return newInstance(contextProvider.get());
  }

  public static NetworkUtils_Factory create(Provider<Application> contextProvider) {
    return new NetworkUtils_Factory(contextProvider);
  }

  public static NetworkUtils newInstance(Application context) {
    return new NetworkUtils(context);
  }
}
