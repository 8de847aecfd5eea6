/*
 * Carries a boolean rating for one question on one asset and is Java-serializable.
 */
package ch.valneza.unitysdk.data.model

import java.io.Serializable

data class ContentRatingCreationRequest(
    val assetId: String,
    val questionId: String,
    val rating: Boolean,
) : Serializable {

    /**
     * Builds assetId as tenant/metaDataId, so "t1" and "42" give "t1/42".
     */
    constructor(tenant: String, metaDataId: String, questionId: String, rating: Boolean) : this(
        "$tenant/${metaDataId}",
        questionId, rating
    )
}
