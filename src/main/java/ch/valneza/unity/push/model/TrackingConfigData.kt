/*
 * Describes one tracking entry read from JSON: target URL, method, headers and three parameter
 * maps kept apart as dynamic, static and app parameters.
 */
package ch.valneza.unity.push.model

import com.google.gson.annotations.SerializedName

import java.util.TreeMap

/**
 * Every field is nullable, and the maps are TreeMaps, so their entries iterate sorted by key.
 */
data class TrackingConfigData(
    @SerializedName("urlString") val urlString: String?,
    @SerializedName("method") val method: String?,
    @SerializedName("dynamicParametersMap") val dynamicParametersMap: TreeMap<String, String>?,
    @SerializedName("staticParametersMap") val staticParametersMap: TreeMap<String, String>?,
    @SerializedName("appParametersMap") val appParametersMap: TreeMap<String, String>?,
    @SerializedName("headers") val headers: TreeMap<String, String>?
)
