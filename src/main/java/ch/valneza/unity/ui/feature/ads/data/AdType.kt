/*
 * Each ad variant passes one companion constant up as its name, so callers can match on the sealed
 * subtype or compare name strings.
 */
package ch.valneza.unity.ui.feature.ads.data

import ch.valneza.unity.sdk.model.data.UnityArticle

sealed class AdType(val name: String) {
    companion object {
        const val DFP = "dfp"
        const val BBW = "bbw"
        const val MELSADEX = "melsadex"
    }

    /**
     * Only the unit id is required; the article and share URL default to null.
     */
    data class DfpAd(
        val adUnitId: String,
        val unityArticle: UnityArticle? = null,
        val shareUrl: String? = null
    ) : AdType(DFP)

    @Suppress("unused")
    data class BbwAd(val adUnitId: String) : AdType(BBW)

    @Suppress("unused")
    data class MelsadexAd(
        val adUnitId: String,
        val shareUrl: String? = null
    ) : AdType(MELSADEX)
}
