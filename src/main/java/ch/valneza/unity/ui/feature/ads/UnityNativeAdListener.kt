/*
 * Extends the ad listener with a template-ad load callback; overrides must call super so the plain
 * `onAdLoaded` still fires.
 */
package ch.valneza.unity.ui.feature.ads

import androidx.annotation.CallSuper

import ch.valneza.unity.ui.feature.ads.data.UnityTemplateAd

open class UnityNativeAdListener : UnityAdListener() {

    @CallSuper
    open fun onAdLoaded(customTemplateAd: UnityTemplateAd?, parent: UnityNativeAdView) {
        super.onAdLoaded()
    }
}
