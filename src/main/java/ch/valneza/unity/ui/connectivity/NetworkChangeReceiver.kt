/*
 * Watches connectivity broadcasts only while the app is resumed and rechecks availability on each
 * one. When availability has changed, it posts the new value to a one-shot LiveData and sends it
 * to a conflated channel.
 */
package ch.valneza.unity.ui.connectivity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import androidx.lifecycle.LiveData
import ch.valneza.unity.di.AppScope
import ch.valneza.unity.domain.usecases.app.ApplicationStateManager
import ch.valneza.unity.ui.misc.livedata.OneShotMutableLiveData
import kotlinx.coroutines.channels.ConflatedBroadcastChannel

@AppScope
class NetworkChangeReceiver(
  private val networkUtils: NetworkUtils,
  private val context: Context,
  applicationStateManager: ApplicationStateManager
) : BroadcastReceiver() {

  /**
   * Starts false, so the first check that finds the network up counts as a change.
   */
  private var isNetworkAvailableBefore = false

  private val _networkStateChanged = OneShotMutableLiveData<Boolean>()
  val networkStateChanged: LiveData<Boolean> = _networkStateChanged

  val connectivityChannel: ConflatedBroadcastChannel<Boolean> by lazy {
    ConflatedBroadcastChannel<Boolean>().apply {
      // Seeded with the current state so the first subscriber gets a value.
      trySend(networkUtils.isNetworkAvailable())
    }
  }

  init {
    applicationStateManager.addAppStateListener(object : ApplicationStateManager.SimpleAppStateListener() {

      override fun onApplicationPause() {
        try {
          // Unregistering twice throws IllegalArgumentException, which is ignored.
          context.unregisterReceiver(this@NetworkChangeReceiver)
        } catch (e: IllegalArgumentException) {
          //receiver was unregistered before
        }
      }

      override fun onApplicationResume() {
        context.registerReceiver(this@NetworkChangeReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        // Rechecks immediately on resume, catching changes that happened while the receiver was
        // unregistered.
        onReceive(context, null)
      }

    })
  }

  override fun onReceive(context: Context?, intent: Intent?) {
    val isNetworkAvailableNow = networkUtils.isNetworkAvailable()
    // Unchanged states are dropped.
    if (isNetworkAvailableNow != isNetworkAvailableBefore) {
      isNetworkAvailableBefore = isNetworkAvailableNow
      _networkStateChanged.postValue(isNetworkAvailableNow)

      // Conflation keeps only the newest value for subscribers that have not read it yet.
      connectivityChannel.trySend(isNetworkAvailableNow)
    }
  }
}
