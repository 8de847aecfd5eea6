/*
 * Obtains a ConnectivityListenerDelegate by calling provideConnectivityListenerDelegate on a held
 * UnityConnectivityModule, feeding it a NetworkChangeReceiver taken from a provider. get()
 * resolves the receiver on each call and delegates to the static method, which also rejects a null
 * result.
 */
package ch.valneza.unity.ui.di;

import ch.valneza.unity.ui.connectivity.ConnectivityListenerDelegate;
import ch.valneza.unity.ui.connectivity.NetworkChangeReceiver;

import javax.inject.Provider;

import java.util.Objects;

public final class UnityConnectivityModule_ProvideConnectivityListenerDelegateFactory implements Provider {
  /**
   * The module is kept as an object because its provide method is an instance method.
   */
  private final UnityConnectivityModule module;

  private final Provider<NetworkChangeReceiver> networkChangeReceiverProvider;

  public UnityConnectivityModule_ProvideConnectivityListenerDelegateFactory(
      UnityConnectivityModule module,
      Provider<NetworkChangeReceiver> networkChangeReceiverProvider) {
    this.module = module;
    this.networkChangeReceiverProvider = networkChangeReceiverProvider;
  }

  @Override
  public ConnectivityListenerDelegate get() {
    // Each call fetches a receiver and calls into the module again; any reuse of the delegate is
    // up to the module.
    return provideConnectivityListenerDelegate(module, networkChangeReceiverProvider.get());
  }

  public static UnityConnectivityModule_ProvideConnectivityListenerDelegateFactory create(
      UnityConnectivityModule module,
      Provider<NetworkChangeReceiver> networkChangeReceiverProvider) {
    return new UnityConnectivityModule_ProvideConnectivityListenerDelegateFactory(module, networkChangeReceiverProvider);
  }

  public static ConnectivityListenerDelegate provideConnectivityListenerDelegate(
      UnityConnectivityModule instance, NetworkChangeReceiver networkChangeReceiver) {
    ConnectivityListenerDelegate delegate = instance.provideConnectivityListenerDelegate(networkChangeReceiver);
    // A null delegate stops here with a NullPointerException carrying this message, instead of
    // reaching callers that expect a value.
    Objects.requireNonNull(delegate, "Cannot return null from a non-@Nullable @Provides method");
    return delegate;
  }
}
