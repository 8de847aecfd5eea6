/*
 * Decides whether ads should be hidden by asking an optional, weakly held provider and copying its
 * answer into preferences. The last stored answer is reused when no provider is set or the
 * provider has been garbage-collected.
 */
package ch.valneza.unity.ui.base.domain

import ch.valneza.unitysdk.data.local.UnityPreferenceUtils

import java.lang.ref.WeakReference

class AdStatusController(val preferenceUtils: UnityPreferenceUtils) {

    var adFreeStatusProvider: WeakReference<AdFreeStatusProvider>? = null
        set(adFreeStatusProvider) {
            field = adFreeStatusProvider
        }

    fun isAdsShouldBeHidden(): Boolean {
        adFreeStatusProvider?.let {
            it.get()?.let { adFreeStatusProvider ->
                val isAdFree = adFreeStatusProvider.isAdFree()
                preferenceUtils.isAdFree = adFreeStatusProvider.isAdFree()
                return isAdFree
            }
        }
        return preferenceUtils.isAdFree
    }

}
