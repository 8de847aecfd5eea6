/*
 * Tracks the load state of one ad slot and builds Google Ad Manager requests, native ad models and
 * ad unit ids. getAdRequest merges custom targeting, content URL, correlator and
 * publisher-provided id into one request. setAdParameters stores a unit suffix that
 * getFullAdUnitId appends to the tenant's base unit, isSameAdId compares against and reset clears.
 * getNativeAd reads custom native format assets into UnityTemplateAd, with asset keys chosen by
 * tenant group. Companion functions build slot-specific unit id strings from position, ad path and
 * section.
 */
package ch.valneza.unity.ui.feature.ads

import android.os.Bundle

import ch.valneza.unity.domain.misc.extensions.toAdUnit
import ch.valneza.unity.domain.usecases.ads.DfpAdsCustomParametersBuilder
import ch.valneza.unity.domain.usecases.ads.PublisherProvidedIdProvider
import ch.valneza.unity.sdk.model.data.ArticleItem
import ch.valneza.unity.sdk.model.data.UnityArticle
import ch.valneza.unity.ui.base.config.UnityTargetConfig
import ch.valneza.unity.ui.base.config.UnityTenantsGroup
import ch.valneza.unity.ui.feature.ads.data.UnityTemplateAd

import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.nativead.NativeCustomFormatAd

class UnityAdViewModel(
    val unityTargetConfig: UnityTargetConfig,
    private val customParametersBuilder: DfpAdsCustomParametersBuilder,
    private val ppidProvider: PublisherProvidedIdProvider
) {
    /**
     * Suffix of the ad unit, set by setAdParameters and cleared by reset.
     */
    private var unitId: String? = null
    var isAdLoaded = false
    var isAdLoading = false
    var isAdClosed = false
    var isAttached = false
    var isAdWasExpanded = false
    var lastAdsCallTime: String? = null
    /**
     * reset leaves this flag, isAttached and lastAdsCallTime unchanged.
     */
    var isImpressionsRecorded = false

    fun getAdRequest(
        story: UnityArticle? = null,
        contentUrl: String? = null,
        correlator: String? = null
    ): AdManagerAdRequest {
        val adRequest = AdManagerAdRequest.Builder()
        // A null story or a null premium flag both count as non-premium, because only an exact
        // true passes the check.
        val adParameters = customParametersBuilder.getParameters(story?.id, story?.isPremium == true, contentUrl)
        adParameters.forEach {
            adRequest.addCustomTargeting(it.key, it.value)
        }

        // Null or empty content URLs are left off the request, not sent as blanks.
        if (!contentUrl.isNullOrEmpty()) {
            adRequest.setContentUrl(contentUrl)
        }

        // The correlator is sent as an AdMob network extra under the key "correlator", and only
        // when non-empty.
        if (!correlator.isNullOrEmpty()) {
            val extras = Bundle()
            extras.putString("correlator", correlator)
            adRequest.addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
        }

        // The publisher-provided id is set only when the provider returns non-null.
        ppidProvider.getPublisherProvidedId()?.let {
            adRequest.setPublisherProvidedId(it)
        }
        return adRequest.build()
    }

    fun isSameAdId(adUnitId: String?): Boolean {
        return this.unitId == adUnitId
    }

    fun reset() {
        isAdLoaded = false
        isAdWasExpanded = false
        isAdLoading = false
        this.unitId = null
        this.isAdClosed = false
    }

    fun setAdParameters(adUnitId: String?) {
        this.unitId = adUnitId
    }

    /**
     * Clears the loading flag together with setting the loaded flag, so after this call the two
     * are never both true.
     */
    fun setAdLoaded() {
        this.isAdLoading = false
        this.isAdLoaded = true
    }

    /**
     * Plain concatenation with no separator: base "B" and unitId "inside-full-top/home" give
     * "Binside-full-top/home".
     */
    fun getFullAdUnitId(): String {
        return unityTargetConfig.adsParameters.dfp.baseAdUnit + unitId
    }

    fun getNativeAd(nativeCustomTemplateAd: NativeCustomFormatAd): UnityTemplateAd {
        // Plain let rather than ?.let, so the block also runs when the text asset is missing; the
        // image asset's URI is used whenever image_url is null or empty.
        val imageUrl = nativeCustomTemplateAd.getText("image_url")?.toString().let {
            if (it.isNullOrEmpty()) nativeCustomTemplateAd.getImage("image")?.uri?.toString() else it
        }

        // Both branches fill the same constructor slots, but PROMETHEUS puts customHeaderText
        // first, title second and kickwordText fourth, where other tenants use title, text and
        // customHeaderText.
        return when (unityTargetConfig.unityTenantsGroup) {
            UnityTenantsGroup.PROMETHEUS -> {
                UnityTemplateAd(
                    nativeCustomTemplateAd.getText("customHeaderText")?.toString(),
                    nativeCustomTemplateAd.getText("title")?.toString(),
                    nativeCustomTemplateAd.getText("clickThroughUrl")?.toString(),
                    nativeCustomTemplateAd.getText("kickwordText")?.toString(),
                    nativeCustomTemplateAd.getText("kickwordColor")?.toString(),
                    imageUrl,
                    nativeCustomTemplateAd.getText("teaserType")?.toString()
                )
            }

            else -> {
                UnityTemplateAd(
                    nativeCustomTemplateAd.getText("title")?.toString(),
                    nativeCustomTemplateAd.getText("text")?.toString(),
                    nativeCustomTemplateAd.getText("clickThroughUrl")?.toString(),
                    nativeCustomTemplateAd.getText("customHeaderText")?.toString(),
                    nativeCustomTemplateAd.getText("kickwordColor")?.toString(),
                    imageUrl,
                    nativeCustomTemplateAd.getText("teaserType")?.toString()
                )
            }
        }
    }

    companion object {
        const val STICKY_PREFIX = "inside-full-sticky"
        const val BRAND_DAY_PREFIX = "inside-full-brandday"
        const val CRASS_UNIT_ID_PREFIX_SPECIAL = "paid-inside-full-specials"
        const val CRASS2_UNIT_ID_PREFIX = "paid-inside-full-pos"

        /**
         * Without a section the article flag picks the id, e.g. pos 2, path "home", article true
         * gives "inside-full-content-pos2/home"; with a section the flag is ignored and the
         * section path goes through toAdUnit.
         */
        fun getRectangleAdId(pos: Int, adPath: String?, lastSection: ArticleItem?, article: Boolean = false): String {
            return if (lastSection == null) {
                "inside-full${if(article) "-content" else ""}-pos$pos/$adPath"
            } else {
                "inside-full-${lastSection.fullUrlPath.toAdUnit()}-pos$pos/$adPath"
            }
        }

        /**
         * Position 0 leaves out the pos segment, e.g. null section and path "x" give
         * "inside-full/x".
         */
        fun getRectangleAdDiscoId(pos: Int, adPath: String?, lastSection: ArticleItem?): String {
            var truePos = ""
            if (pos != 0)
                truePos = "-pos$pos"
            if (lastSection == null) {
                return "inside-full$truePos/$adPath"
            }
            val showTitle = lastSection.showTitle
            // String.toBoolean is true only for "true" in any case, so any other non-null
            // showTitle falls back to the generic id.
            if (showTitle != null && !showTitle.toBoolean()) {
                return "inside-full$truePos/$adPath"
            }
            // A shown section drops adPath and uses fullUrlPath raw, without toAdUnit.
            return "inside-full-${lastSection.fullUrlPath}$truePos"

        }

        fun getWideboardAdId(adPath: String?): String {
            return "inside-full-top/$adPath"
        }

        /**
         * Position 3 with fallback gives "inside-full-comment-pos3-backfill".
         */
        fun getCommentAdId(pos: Int, fallback: Boolean = false): String {
            return if (fallback) "inside-full-comment-pos$pos-backfill" else "inside-full-comment-pos$pos"
        }

        /**
         * Turns "inside-full-brandday/home" into "inside-full-sticky/home"; null stays null.
         */
        fun getInsideFullStickyAdId(brandDayAdId: String?) = brandDayAdId?.replace(BRAND_DAY_PREFIX, STICKY_PREFIX)

        fun getBrandDayAdId(adPath: String) = "$BRAND_DAY_PREFIX/$adPath"

        fun getEndContentAdId(adPath: String) = "inside-full-content-end/$adPath"

        fun getNowAdId(pos: Int) = "inside-full-now-pos$pos"

        /**
         * Position 1 and path "news" give "paid-inside-full-pos1/news".
         */
        fun getCrassAdId(pos: Int, adPath: String?) = "$CRASS2_UNIT_ID_PREFIX$pos/$adPath"

        fun getCrassAdIdSpecials(adUnitPrefix: String, adPath: String?) = "$adUnitPrefix/$adPath"

        /**
         * A null path becomes empty, leaving a trailing slash such as
         * "inside-full-recommender-pos1/".
         */
        fun getRecommenderAdId(pos: Int, adPath: String?) = "inside-full-recommender-pos$pos/${adPath.orEmpty()}"
    }
}
