/*
 * Four ad states; only Loading records which AdType is loading.
 */
package ch.valneza.unity.ui.feature.ads.data

sealed class AdState {
    object None : AdState()
    object Ready : AdState()
    data class Loading(val adType: AdType) : AdState()
    object Failed : AdState()
}
