package ch.valneza.unitysdk.data.model.ads

import com.google.gson.annotations.SerializedName

/**
 * Only adUnit has a non-null default; the Melsadex and bbw fields stay null when absent.
 */
data class AdConfigItem(

    @SerializedName("adunit") var adUnit: String = "",
    @SerializedName("melsadex_placement_id") var melsadexPlacementId: String? = null,
    @SerializedName("bbw_vhost") var bbwHost: String? = null,
    @SerializedName("bbw_adunit") var bbwAdUnit: String? = null,
)
