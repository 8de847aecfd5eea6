/*
 * Holds a story's mutable liked flag and community data by id.
 */
package ch.valneza.unity.sdk.model.local

import ch.valneza.unity.sdk.model.data.CommunityData

class StoryCommunityStatus(
    val storyId: String?,
    var isLiked: Boolean,
    var communityData: CommunityData?
)
