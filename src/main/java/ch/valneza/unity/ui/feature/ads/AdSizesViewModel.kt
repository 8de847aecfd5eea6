package ch.valneza.unity.ui.feature.ads

import android.app.Application
import android.content.Context

import androidx.lifecycle.AndroidViewModel

import ch.valneza.unity.ui.base.config.UnityTargetConfig
import ch.valneza.unity.ui.feature.ads.domain.AdsSizeUseCase
import ch.valneza.unitysdk.data.remote.firebase.UnityFBConfigValuesProvider

import com.google.android.gms.ads.AdSize

/**
 * The banner sizes of each ad position, shared by the ad views of one activity: the last saved
 * answer (or the built-in defaults) at once, then the answer of the ad-size endpoint.
 */
class AdSizesViewModel(
    application: Application,
    private val adsSizeUseCase: AdsSizeUseCase,
    private val firebaseConfigManager: UnityFBConfigValuesProvider,
    private val unityTargetConfig: UnityTargetConfig
) : AndroidViewModel(application) {

    init {
        adsSizeUseCase.setAdSizes(
            application.getSharedPreferences(AdsSizeUseCase.ADS_PREF, Context.MODE_PRIVATE)
                .getString(AdsSizeUseCase.AD_SIZES_KEY, AdsSizeUseCase.DEFAULT_AD_SIZES)
        )
        adsSizeUseCase.loadAdSizes(unityTargetConfig.adsParameters.dfp.adSizesUrl)
    }

    /**
     * The sizes of the unit's position that fit this device and orientation and are not wider
     * than the screen; fluid always fits.
     */
    fun getValidAdSizes(adUnitId: String, screenWidthDP: Float, isTablet: Boolean, isPortrait: Boolean): List<AdSize> =
        adsSizeUseCase.getAllDfpSizes(adUnitId).orEmpty().filterNotNull()
            .filter { if (isTablet) it.tablet else it.phone }
            .filter { if (isPortrait) it.portrait else it.landscape }
            .filter { it.adSize == AdSize.FLUID || it.adSize.width <= screenWidthDP }
            .map { it.adSize }
}
