/*
 * Pairs a timestamp with a map of string keys to string values.
 */
package ch.valneza.unity.sdk.model.domain

data class WeatherInfo(
    var timestamp: Long,
    var data: Map<String, String>,
)
