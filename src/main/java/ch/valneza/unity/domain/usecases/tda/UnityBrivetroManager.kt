/*
 * Wraps the BeagleNative tracking SDK for the app. The init block sets up the SDK once per
 * instance: logging first, then initialization with the configured app id, then a possible switch
 * to the DEV environment. Each track method copies only the non-null fields of its model into a
 * string-keyed map, sometimes renaming or converting them on the way. Every one of them then
 * passes that map to trackEvent, which is the single place events reach the SDK's event tracker.
 * Because of this, trackEvent is the one spot where tracker failures are caught and logged.
 */
package ch.valneza.unity.domain.usecases.tda

import android.app.Activity
import android.content.Context

import ch.valneza.unity.domain.config.UnityDomainConfig
import ch.valneza.unity.sdk.model.domain.UnityStoryTrackModel
import ch.valneza.unity.sdk.model.domain.tda.TDAOpenVideoTrackModel
import ch.valneza.unity.sdk.model.domain.tda.TDAPushNotificationModel
import ch.valneza.unity.sdk.model.domain.tda.TDAShareStoryModel
import ch.valneza.unity.sdk.model.domain.tda.TDAStoryReadingModel
import ch.valneza.unity.sdk.model.domain.tda.TDAStoryVoteModel
import ch.valneza.unity.sdk.model.domain.tda.TDAVideoPercentageWatchedModel
import ch.valneza.unitysdk.data.model.CategoryItem
import ch.brivetro.digital.BeagleNative
import timber.log.Timber

class UnityBrivetroManager(
    context: Context,
    unityDomainConfig: UnityDomainConfig,
) {
    /**
     * The environment switch runs only after initialize, and only when debug is on and no dev
     * configuration is already active. A debug build with an active dev configuration therefore
     * keeps it, and a release build never changes the environment here.
     */
    init {
        BeagleNative.enableLogging(unityDomainConfig.debug)
        BeagleNative.initialize(context, unityDomainConfig.tdaConfig.appId)
        if (unityDomainConfig.debug && !BeagleNative.isDevConfigurationActivated()) {
            BeagleNative.setEnvironment(BeagleNative.Environment.DEV)
        }
    }

    fun clearAudienceCache() {
        Timber.d("TDA clearAudienceCache")
        BeagleNative.clearAudienceCache()
    }

    /**
     * Unlike trackEvent, this call is not wrapped in a try block, so any exception from the SDK
     * reaches the caller.
     */
    fun getClientRef(): String = BeagleNative.getClientRef()

    /**
     * A null activity is silently ignored, and no debug UI is shown.
     */
    fun launchTDADebug(activity: Activity?) {
        activity?.let {
            BeagleNative.showDebugUi(it)
        }
    }

    /**
     * Missing fields are left out of the map instead of being sent as null. Note that shareUrl is
     * sent under the key "sharingUrl".
     */
    fun shareStory(shareStoryModel: TDAShareStoryModel) {
        buildMap {
            shareStoryModel.storyId?.let {
                put("storyId", it)
            }
            shareStoryModel.shareUrl?.let {
                put("sharingUrl", it)
            }
            shareStoryModel.sharingPlatform?.let {
                put("sharingPlatform", it)
            }
        }.let {
            trackEvent(
                eventName = UnityBrivetroTrackingConstants.Events.SHARE_STORY,
                params = it
            )
        }
    }

    /**
     * A null or empty id logs the user out. Any other value, including a blank one such as " ", is
     * set as the logged-in user.
     */
    fun toggleLoggedInState(userId: String?) {
        if (userId.isNullOrEmpty()) {
            BeagleNative.logout()
        } else {
            BeagleNative.setLoggedInUserId(userId, true)
        }
    }

    /**
     * The category key comes from the subcategory whenever one is given, even if its fullUrlPath
     * is null. In that case no "category" key is sent at all, because there is no fallback to the
     * parent's path. The label is always taken from the parent category.
     */
    fun trackCategory(category: CategoryItem, subcategory: CategoryItem?) {
        buildMap {
            val fullUrlPath = if (subcategory != null) subcategory.fullUrlPath else category.fullUrlPath
            val name = category.name
            fullUrlPath?.let { put("category", it) }
            name?.let { put("categoryLabel", it) }
        }.let {
            trackEvent(
                eventName = UnityBrivetroTrackingConstants.Events.OPEN_CATEGORY,
                params = it
            )
        }
    }

    /**
     * Every other track method ends here. Any Throwable from the tracker, Errors included, is
     * caught and logged, so a tracking failure never propagates to callers. requiredOptions is
     * passed through unchanged and defaults to null.
     */
    fun trackEvent(
        eventName: String,
        params: Map<String, Any>,
        requiredOptions: Set<String>? = null
    ) {
        try {
            BeagleNative.getEventTracker().trackEvent(eventName, params, requiredOptions)
        } catch (t: Throwable) {
            Timber.e(t, "Unhandled TDA exception")
        }
    }

    /**
     * A null model sends nothing. storyPositionRowNum is converted with toInt() so it is sent as
     * an Int.
     */
    fun trackOpenStoryEvent(tdaOpenStoryTrackModel: UnityStoryTrackModel?) {
        if (tdaOpenStoryTrackModel == null) return
        buildMap {
            tdaOpenStoryTrackModel.let {
                it.storyId?.let { storyId ->
                    put("storyId", storyId)
                }
                it.followingStoriesIDs?.let { followingStoriesIds ->
                    put("followingStories", followingStoriesIds)
                }
                it.precedingStoriesIDs?.let { precedingStoriesIds ->
                    put("precedingStories", precedingStoriesIds)
                }
                it.storyPositionRowNum?.let { storyPositionRowNum ->
                    put("storyPositionRowNum", storyPositionRowNum.toInt())
                }
                it.category?.let { category ->
                    put("category", category)
                }
                it.storyPositionPage?.let { storyPositionPage ->
                    put("storyPositionPage", storyPositionPage)
                }
                it.trackingData?.let { trackingData ->
                    put("trackingData", trackingData)
                }
            }
        }.let {
            trackEvent(
                eventName = UnityBrivetroTrackingConstants.Events.OPEN_STORY,
                params = it
            )
        }
    }

    /**
     * eventName defaults to OPEN_VIDEO, which lets callers send the same payload under another
     * event name.
     */
    fun trackOpenVideoEvent(
        videoTrackModel: TDAOpenVideoTrackModel,
        eventName: String = UnityBrivetroTrackingConstants.Events.OPEN_VIDEO,
        videoPortal: Boolean = true
    ) {
        buildMap {
            videoTrackModel.videoId?.let {
                put("videoId", it)
            }
            videoTrackModel.followingStories?.let {
                put("followingStories", it)
            }
            videoTrackModel.precedingStories?.let {
                put("precedingStories", it)
            }
            videoTrackModel.videoPositionRowNum?.let {
                put("videoPositionRowNum", it.toInt())
            }
            videoTrackModel.title?.let {
                put("title", it)
            }
            // When videoPortal is true, the page is prefixed. For example, "home" becomes
            // "videoPortal/home", while with videoPortal false it stays "home".
            videoTrackModel.positionPage?.let {
                put(
                    "positionPage",
                    if (videoPortal) "videoPortal/$it" else it
                )
            }
            videoTrackModel.channelId?.let {
                put("channelId", it)
            }
            videoTrackModel.trackingData?.let {
                put("trackingData", it)
            }
        }.let {
            trackEvent(
                eventName = eventName,
                params = it
            )
        }
    }

    /**
     * The optional fields form an inner map, sent under "push-details" next to "user_action". Both
     * keys are always sent, even when the inner map ends up empty. Inside it, keys use "pushID"
     * and "story_id", and pushId is converted to an Int.
     */
    fun trackPushNotificationEvent(userPushModel: TDAPushNotificationModel) {
        buildMap {
            userPushModel.pushId?.let {
                put("pushID", it.toInt())
            }
            userPushModel.storyId?.let {
                put("story_id", it)
            }
            userPushModel.text?.let {
                put("text", it)
            }
        }.let {
            trackEvent(
                eventName = UnityBrivetroTrackingConstants.Events.PUSH_NOTIFICATION,
                params = mapOf(
                    "push-details" to it,
                    "user_action" to userPushModel.userAction.title
                )
            )
        }
    }

    /**
     * Null, empty or whitespace-only terms send nothing; for example, "  " is dropped.
     */
    fun trackSearch(searchTerms: String?) {
        if (searchTerms.isNullOrBlank()) return
        trackEvent(
            eventName = UnityBrivetroTrackingConstants.Events.SEARCH_TERMS,
            params = mapOf(
                "searchTerms" to searchTerms
            )
        )
    }

    /**
     * Only null is skipped, so an empty id is still tracked.
     */
    fun trackStoryBookmark(resourceId: String?) {
        if (resourceId == null) return
        trackEvent(
            eventName = UnityBrivetroTrackingConstants.Events.STORY_BOOKMARK,
            params = mapOf(
                "resourceId" to resourceId
            )
        )
    }

    /**
     * The action is sent as the storyAction's action value rather than the object itself.
     */
    fun trackStoryReading(model: TDAStoryReadingModel) {
        buildMap {
            model.storyId?.let {
                put("storyId", it)
            }
            model.storyAction?.let {
                put("action", it.action)
            }
            // Scroll time is sent as the string form of a Float. For example, a value of 3 becomes
            // "3.0".
            model.timeToScrollSec?.let {
                put(
                    "timeToScroll",
                    it.toFloat().toString()
                )
            }
        }.let {
            trackEvent(
                eventName = UnityBrivetroTrackingConstants.Events.STORY_READING,
                params = it
            )
        }
    }

    /**
     * isVideo picks both the id key ("videoId" or "storyId") and the event name (VIDEO_VOTE or
     * STORY_VOTE), so the two always match.
     */
    fun trackStoryVote(model: TDAStoryVoteModel, isVideo: Boolean) {
        buildMap {
            model.storyId?.let {
                put(if (isVideo) "videoId" else "storyId", it)
            }
            model.vote?.let {
                put("vote", it)
            }
            model.question?.let {
                put("question", it)
            }
            model.questionId?.let {
                put("questionId", it)
            }
            model.ratingId?.let {
                put("ratingId", it)
            }
            model.positionPage?.let {
                put("positionPage", it)
            }
        }.let {
            trackEvent(
                eventName = if (isVideo) {
                    UnityBrivetroTrackingConstants.Events.VIDEO_VOTE
                } else {
                    UnityBrivetroTrackingConstants.Events.STORY_VOTE
                },
                params = it
            )
        }
    }

    /**
     * percentage is sent as a Double; for example, 50 becomes 50.0.
     */
    fun trackVideoPercentageWatched(model: TDAVideoPercentageWatchedModel) {
        buildMap {
            model.videoId?.let {
                put("videoId", it)
            }
            model.percentage?.let {
                put("percentage", it.toDouble())
            }
            model.positionPage?.let {
                put("positionPage", it)
            }
        }.let {
            trackEvent(
                eventName = UnityBrivetroTrackingConstants.Events.VIDEO_PERCENTAGE_WATCHED,
                params = it
            )
        }
    }
}
