/*
 * Gson fills map from the "dfpKV" object; it stays null when absent.
 */
package ch.valneza.unitysdk.data.model

import com.google.gson.annotations.SerializedName

data class BrivetroGeoResponse(
    @SerializedName("dfpKV") var map: Map<String, List<String>>? = null
)
