/*
 * Groups the event-name strings as compile-time constants under Events. Each value is the exact
 * name the tracker records. Editing a value changes what is recorded, while Kotlin references to
 * the constant keep compiling.
 */
package ch.valneza.unity.domain.usecases.tda

/**
 * Event names sent to BeagleNative by UnityBrivetroManager.
 */
object UnityBrivetroTrackingConstants {
    object Events {
        const val SEARCH_TERMS = "search"
        const val LAUNCH_VIDEO = "launchVideo"
        const val OPEN_VIDEO = "openVideo"
        const val OPEN_STORY = "openStory"
        const val OPEN_CATEGORY = "openCategory"
        const val STORY_VOTE = "storyVote"
        const val VIDEO_VOTE = "videoVote"
        const val STORY_READING = "storyReading"
        const val VIDEO_PERCENTAGE_WATCHED = "videoPercentageWatched"
        const val SHARE_STORY = "shareStory"
        const val STORY_BOOKMARK = "storyBookmark"
        const val PUSH_NOTIFICATION = "pushNotification"
    }
}
