/*
 * Wraps a nullable map from a key to the list of tracking entries configured under it.
 */
package ch.valneza.unity.push.model

import com.google.gson.annotations.SerializedName

data class TrackingConfig(
    @SerializedName("trackingConfiguration") val trackingConfiguration: Map<String, List<TrackingConfigData>>?
)
