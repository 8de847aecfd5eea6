/*
 * Ad settings mapped from JSON, where @SerializedName binds keys such as "preroll-ad_rule-value"
 * to adRuleValue. Keys absent from the JSON leave their field null.
 */
package ch.valneza.unity.sdk.model.data.firebase

import com.google.gson.annotations.SerializedName

/**
 * The `now` entries are a LinkedHashMap, so they keep the JSON key order.
 */
data class AdConfig (
    @SerializedName("hybrid_ad")
    val hybridAd: HybridAdConfig? = null,

    @SerializedName("native_ad")
    val nativeAd: NativeAdConfig? = null,

    @SerializedName("CRASS_for_adfree_users")
    val isCrassForAdFreeUsers: Boolean? = null,

    @SerializedName("now")
    val now: LinkedHashMap<String, NowAdConfig>? = null,

    @SerializedName("preroll-ad_rule-value")
    val adRuleValue: String? = null
)
