/*
 * Holds custom parameters to add as key-value pairs and parameter names to exclude; both default
 * to empty.
 */
package ch.valneza.unity.domain.config

data class UnityAdsCustomParametersConfig(
    val includeParameters: Map<String, String> = mapOf(),
    val excludeParameters: List<String> = listOf()
) {
}
