/*
 * Bridges the receiver's connectivity channel into LiveData, re-emitting each availability value
 * the channel delivers.
 */
package ch.valneza.unity.ui.connectivity

import androidx.lifecycle.LiveData
import ch.valneza.unitysdk.misc.extensions.nonCancellingLiveData
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collect

class ConnectivityListenerDelegateImpl(
  private val networkChangeReceiver: NetworkChangeReceiver
) : ConnectivityListenerDelegate {

  /**
   * Subscribing first yields the channel's latest value, then each later change.
   */
  override val connectivityLiveData: LiveData<Boolean> = nonCancellingLiveData {
          networkChangeReceiver.connectivityChannel
              .asFlow()
              .collect {
                emit(it)
              }
        }
}
