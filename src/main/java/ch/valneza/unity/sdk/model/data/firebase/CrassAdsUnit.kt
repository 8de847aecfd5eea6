/*
 * Maps one category id to an ad unit; both required.
 */
package ch.valneza.unity.sdk.model.data.firebase

data class CrassAdsUnit(
    val categoryId: String,
    val adUnit: String
)
