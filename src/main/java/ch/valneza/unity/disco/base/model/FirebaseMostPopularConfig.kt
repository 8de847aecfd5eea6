/*
 * Gson model for the titles and enable flags of the most-read, most-commented and most-shared
 * lists. The SerializedName keys map the snake_case JSON fields onto these properties.
 */
package ch.valneza.unity.disco.base.model

import com.google.gson.annotations.SerializedName

data class FirebaseMostPopularConfig(
    @SerializedName("most_read_title")
    val mostReadTitle: String? = null,
    @SerializedName("most_read_enabled")
    val isMostReadEnabled: Boolean = true,
    @SerializedName("most_commented_title")
    val mostCommentedTitle: String? = null,
    @SerializedName("most_commented_enabled")
    val isMostCommentedEnabled: Boolean = true,
    @SerializedName("most_shared_title")
    val mostSharedTitle: String? = null,
    @SerializedName("most_shared_enabled")
    val isMostSharedEnabled: Boolean = true,
)
