/*
 * Inputs for loading one story; only notValidTypes has a default.
 */
package ch.valneza.unitystory.domain

data class UnityStoryParameters(
    val storyId: String,
    val storyUrl: String?,
    val categoryId: String?,
    val notValidTypes: List<String>? = null,
    val shouldFetch: Boolean
)
