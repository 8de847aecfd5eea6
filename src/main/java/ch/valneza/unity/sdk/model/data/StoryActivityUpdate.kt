/*
 * Carries one story activity event plus optional story, tenant and content identifiers.
 */
package ch.valneza.unity.sdk.model.data

class StoryActivityUpdate(
    val activityType: StoryActivityType,
    val storyId: String?,
    val metadataID: String?,
    val tenantID: String?,
    val contentType: String?,
)
