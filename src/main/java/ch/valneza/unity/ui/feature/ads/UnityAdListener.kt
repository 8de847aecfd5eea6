package ch.valneza.unity.ui.feature.ads

/**
 * Callbacks of an ad slot (banner, native, Blue Billywig, Melsadex or waterfall); each does nothing
 * unless overridden. A failure reported with the ad network's name ends in the plain
 * onAdFailedToLoad.
 */
open class UnityAdListener {

    open fun onAdLoaded() {}

    open fun onAdFailedToLoad() {}

    open fun onAdFailedToLoad(type: String) {
        onAdFailedToLoad()
    }

    open fun onDisplayAd() {}

    open fun onHideAd() {}

    open fun onAdOpened() {}

    open fun onAdClose() {}

    open fun onAdFinished() {}

    open fun onMute(muted: Boolean) {}
}
