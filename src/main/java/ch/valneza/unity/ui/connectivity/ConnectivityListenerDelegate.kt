/*
 * Exposes network availability to observers as LiveData, true meaning connected.
 */
package ch.valneza.unity.ui.connectivity

import androidx.lifecycle.LiveData

interface ConnectivityListenerDelegate {

  val connectivityLiveData: LiveData<Boolean>
}
