/*
 * Carries a position as JSON, where Gson writes each property under its SerializedName key, for
 * example accuracy as accuracy_m.
 */
package ch.valneza.unitysdk.data.model

import com.google.gson.annotations.SerializedName

data class BrivetroGeoRequest(
    @SerializedName("lat")
    var lat: Double,
    @SerializedName("long")
    var long: Double,
    @SerializedName("accuracy_m")
    var accuracy: Float?,
    @SerializedName("client_ref")
    var clientRef: String? = null
)
