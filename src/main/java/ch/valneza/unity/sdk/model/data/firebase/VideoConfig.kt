/*
 * Holds video player settings filled by Gson, whose @SerializedName annotations map JSON keys such
 * as jw_ad_client and miniplayerConfigUrl onto Kotlin property names with different spelling or
 * casing.
 */
package ch.valneza.unity.sdk.model.data.firebase

import com.google.gson.annotations.SerializedName

/**
 * livestreamWhitelist, nowVideoDomainReplacement and nowTeaserLoopActive have no defaults, so
 * Kotlin callers must pass them explicitly; nowTeaserLoopActive is an Int.
 */
data class VideoConfig(
    @SerializedName("miniplayerConfigUrl")
    var miniPlayerConfigUrl: String? = null,
    @SerializedName("nowSponsorLogo")
    var nowSponsorLogo: String? = null,
    @SerializedName("jw_ad_client")
    var jwAdClient: String? = null,
    @SerializedName("jw_captions")
    var jwCaptions: JwCaptions? = null,
    @SerializedName("jw_logo")
    var jwLogo: JwLogo? = null,
    @SerializedName("settings")
    var settings: VideoSettings? = null,
    @SerializedName("nowStyleString")
    var nowStyleString: String? = null,
    @SerializedName("livestreamWhitelist")
    var livestreamWhitelist: List<String>?,
    @SerializedName("nowVideoDomainReplacement")
    var nowVideoDomainReplacement: NowVideoDomainReplacement?,
    @SerializedName("nowTeaserLoopActive")
    var nowTeaserLoopActive: Int?,
    @SerializedName("nowTeaserMergedVideoURL")
    var nowTeaserMergedVideoURL: String? = null
)
