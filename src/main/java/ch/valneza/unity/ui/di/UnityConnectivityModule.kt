package ch.valneza.unity.ui.di

import ch.valneza.unity.ui.connectivity.ConnectivityListenerDelegate
import ch.valneza.unity.ui.connectivity.ConnectivityListenerDelegateImpl
import ch.valneza.unity.ui.connectivity.NetworkChangeReceiver
import dagger.Module
import dagger.Provides

/**
 * Hands out the connectivity live data backed by the shared network change receiver.
 */
@Module
class UnityConnectivityModule {

    @Provides
    fun provideConnectivityListenerDelegate(
        networkChangeReceiver: NetworkChangeReceiver
    ): ConnectivityListenerDelegate = ConnectivityListenerDelegateImpl(networkChangeReceiver)
}
