/*
 * Keeps ad targeting state: the advertising ID, the limit-ad-tracking flag and the sorted ad
 * config list. On every application resume, the listener registered in init launches two separate
 * IO coroutines. One refreshes the ID info and the other reloads configs from the remote config
 * URL.
 */
package ch.valneza.unity.domain.usecases.ads

import android.content.Context
import ch.valneza.unity.domain.config.UnityAdsCustomParametersConfig
import ch.valneza.unity.domain.usecases.app.ApplicationStateManager
import ch.valneza.unitysdk.data.AppDispatchers
import ch.valneza.unitysdk.data.model.ads.AdConfigItem
import ch.valneza.unitysdk.data.remote.firebase.UnityFBConfigValuesProvider
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UnityAdsManager(
    private val context: Context,
    applicationStateManager: ApplicationStateManager,
    private val appDispatchers: AppDispatchers,
    private val adConfigUseCase: UnityAdConfigUseCase,
    private val fbConfig: UnityFBConfigValuesProvider
) {
    var adPreView: String? = null
    val limitAdTrackingEnabled: Boolean get() = _limitAdTrackingEnabled
    var advertisingId: String? = null
        private set

    private var _limitAdTrackingEnabled: Boolean = false

    var customParametersConfig: UnityAdsCustomParametersConfig = UnityAdsCustomParametersConfig()

    /**
     * Empty until the first load completes.
     */
    var adsConfigModel: List<AdConfigItem> = listOf()
        private set

    suspend fun updateAdvertisingIdInfo() {
        withContext(appDispatchers.io) {
            runCatching {
                    // A null result or a thrown error leaves the ID and flag at their earlier
                    // values, and errors are only printed.
                    val advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(context) ?: return@withContext

                    _limitAdTrackingEnabled = advertisingIdInfo.isLimitAdTrackingEnabled
                    advertisingId = advertisingIdInfo.id
            }.onFailure { error ->
                error.printStackTrace()
            }
        }
    }

    suspend fun reloadAdConfig() {
        withContext(appDispatchers.io) {
            // Each emitted list replaces the previous one, so the last emission wins.
            adConfigUseCase.getSortedAdConfigs(fbConfig.getMelsadexConfigUrl()).collect {
                adsConfigModel = it}
        }
    }

    init {
        applicationStateManager.addAppStateListener(object : ApplicationStateManager.SimpleAppStateListener() {
            override fun onApplicationResume() {
                // Each launch uses a new scope whose Job is not kept, so nothing here cancels it,
                // and the two refreshes may finish in either order.
                CoroutineScope(appDispatchers.io).launch {
                    updateAdvertisingIdInfo()
                }
                CoroutineScope(appDispatchers.io).launch {
                    reloadAdConfig()
                }
            }
        })
    }
}
