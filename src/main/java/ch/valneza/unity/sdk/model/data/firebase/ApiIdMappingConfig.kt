/*
 * Optional category IDs that ApiEndpoints reads under category-id-mapping.
 */
package ch.valneza.unity.sdk.model.data.firebase

data class ApiIdMappingConfig(
    val regionsId: String? = null,
    val leserbilder: String? = null,
)
