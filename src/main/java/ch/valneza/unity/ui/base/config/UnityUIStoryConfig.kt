/*
 * Holds the story URL and a staging story URL that callers may omit.
 */
package ch.valneza.unity.ui.base.config

class UnityUIStoryConfig(
    val storyUrl: String,
    val stagingStoryUrl: String = "",
)
