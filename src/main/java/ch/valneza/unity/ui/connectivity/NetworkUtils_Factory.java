package ch.valneza.unity.ui.connectivity;

import android.app.Application;

import h.a.a;

public final class NetworkUtils_Factory implements a {
  private final a<Application> contextProvider;

  public NetworkUtils_Factory(a<Application> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkUtils get() {
    // The provider is typed to Application, so NetworkUtils only ever gets an application context
    // here, not an activity.
    return newInstance(contextProvider.get());
  }

  public static NetworkUtils_Factory create(a<Application> contextProvider) {
    return new NetworkUtils_Factory(contextProvider);
  }

  /**
   * Direct construction path for a caller that already has the Application.
   */
  public static NetworkUtils newInstance(Application context) {
    return new NetworkUtils(context);
  }
}
