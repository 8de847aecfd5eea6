/*
 * Delivers the in-app purchase product JSON from remote config through a callback, but only after
 * the config manager reports that loading has finished.
 */
package ch.valneza.unity.inapp.data

import android.app.Activity

import ch.valneza.unity.disco.base.data.FirebaseConfigValuesProvider
import ch.valneza.unity.disco.base.misc.helpers.UniversalCallback
import ch.valneza.unity.domain.usecases.firebase.FirebaseConfigManager

class AboProductsDataProvider(
    var activity: Activity,
    val firebaseConfigManager: FirebaseConfigManager,
    val firebaseValuesProvider: FirebaseConfigValuesProvider
) {

    companion object {
        /**
         * Remote config key under which the product JSON is stored.
         */
        const val IN_APP_PURCHASE_INFO_ANDROID = "InAppPurchase_Info_Android"
    }

    /**
     * Re-read on each access, so the callback sees the value current at notification time, which
     * may be null.
     */
    private val jsonString: String?
        get() = firebaseValuesProvider.getParameterByKey(IN_APP_PURCHASE_INFO_ANDROID)

    fun loadData(callback: UniversalCallback<String?>) {
        firebaseConfigManager.addListenerAndNotifyIfLoaded(
            object : FirebaseConfigManager.FirebaseConfigLoadingListener {
                override fun onLoadingFinished() {
                    callback.onResult(jsonString)
                }
            }
        )
    }
}
