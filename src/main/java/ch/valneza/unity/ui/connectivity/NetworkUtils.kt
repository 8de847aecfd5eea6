package ch.valneza.unity.ui.connectivity

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager

/**
 * Tells whether the device currently has a connected network.
 */
class NetworkUtils(private val context: Application) {

  fun isNetworkAvailable(): Boolean {
    val connectivityManager =
      context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
    return connectivityManager.activeNetworkInfo?.isConnected == true
  }
}
