package ch.valneza.unitysdk.data.model.ads

import com.google.gson.annotations.SerializedName

/**
 * Maps the "melsadex_config" array; null when the response omits it.
 */
data class AdsConfigModel(
    @SerializedName("melsadex_config") var configs: List<AdConfigItem>? = null
)
