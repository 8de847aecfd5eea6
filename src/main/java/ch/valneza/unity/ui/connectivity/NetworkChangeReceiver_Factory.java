/*
 * Builds NetworkChangeReceiver objects from a NetworkUtils, a Context and an
 * ApplicationStateManager. get() asks each of the three providers once per call, in constructor
 * order, and constructs a new receiver. NetworkUtils itself comes from NetworkUtils_Factory in the
 * same package, and the receiver is in turn the input for the connectivity module's delegate
 * factory.
 */
package ch.valneza.unity.ui.connectivity;

import android.content.Context;

import ch.valneza.unity.domain.usecases.app.ApplicationStateManager;

import javax.inject.Provider;

public final class NetworkChangeReceiver_Factory implements Provider {
  private final Provider<NetworkUtils> networkUtilsProvider;

  /**
   * Typed as a plain Context, unlike NetworkUtils_Factory, which requires an Application.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ApplicationStateManager> applicationStateManagerProvider;

  public NetworkChangeReceiver_Factory(Provider<NetworkUtils> networkUtilsProvider,
      Provider<Context> contextProvider,
      Provider<ApplicationStateManager> applicationStateManagerProvider) {
    this.networkUtilsProvider = networkUtilsProvider;
    this.contextProvider = contextProvider;
    this.applicationStateManagerProvider = applicationStateManagerProvider;
  }

  @Override
  public NetworkChangeReceiver get() {
    // If any provider throws, no receiver is built and the exception reaches the caller.
    return newInstance(networkUtilsProvider.get(), contextProvider.get(), applicationStateManagerProvider.get());
  }

  public static NetworkChangeReceiver_Factory create(Provider<NetworkUtils> networkUtilsProvider,
      Provider<Context> contextProvider,
      Provider<ApplicationStateManager> applicationStateManagerProvider) {
    return new NetworkChangeReceiver_Factory(networkUtilsProvider, contextProvider, applicationStateManagerProvider);
  }

  public static NetworkChangeReceiver newInstance(NetworkUtils networkUtils, Context context,
      ApplicationStateManager applicationStateManager) {
    return new NetworkChangeReceiver(networkUtils, context, applicationStateManager);
  }
}
