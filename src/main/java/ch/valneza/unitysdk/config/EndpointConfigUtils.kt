/*
 * Builds the request URLs and asset IDs for comments, reactions, polls, sharing and the website.
 * It combines values from the remote config provider with the tenant ID and environment flags from
 * preferences. Every getter reads both sources on each access, so results follow current settings
 * and nothing is cached. Comment URLs append a fixed path template to baseUrl and fill its
 * placeholders with String.format.
 */
package ch.valneza.unitysdk.config

import ch.valneza.unity.sdk.model.data.firebase.RootURLs
import ch.valneza.unitysdk.data.local.UnityPreferenceUtils
import ch.valneza.unitysdk.data.remote.firebase.UnityFBConfigValuesProvider

class EndpointConfigUtils(
    private val preferenceUtils: UnityPreferenceUtils,
    private val firebaseConfigValuesProvider: UnityFBConfigValuesProvider
) {
    companion object {
        const val ASSET_ID_TEMPLATE = "%s/%s"
        const val POST_NEW_COMMENT = "/anonymous/comments"
        /**
         * The placeholders take the tenant ID and then the story ID, so tenant 5 and story "abc"
         * give "id=5/abc".
         */
        const val GET_COMMENTS = "/comments?type=story&id=%s/%s"
        const val GET_COMMENTS_V1 = "/comment/v1/comments?tenantId=%s&contentId=%s"
        const val GET_COMMENTS_V1_POST = "/comment/v1/reactions"
        const val GET_COMMENTS_V1_REACTION = "/comment/v1/reactions/%s"
    }

    // Host prefix for the selected API environment; production has none
    private val prefix: String
        get() = when {
            // Staging is checked before demo, so staging wins when both flags are set.
            preferenceUtils.isUseStagingApi -> "master.dev-disco."
            preferenceUtils.isUseDemoApi -> "demo."
            else -> ""
        }

    val baseUrl: String?
        get() = firebaseConfigValuesProvider.baseUrl

    /**
     * For example, tenant 12 and story "x9" give "12/x9".
     */
    fun getAssetID(storyId: String): String =
        String.format(ASSET_ID_TEMPLATE, preferenceUtils.tenantId, storyId)

    val historyCommentsUrl: String
        get() = firebaseConfigValuesProvider.commentHistoryUrl

    val storyCommentsPostRateUrl: String
        get() = baseUrl + GET_COMMENTS_V1_POST

    val postNewCommentUrl: String
        get() = baseUrl + POST_NEW_COMMENT

    val webViewTeaserUrl: String?
        get() = firebaseConfigValuesProvider.rootURLsModel?.webviewTeaser

    /**
     * Puts the reaction ID into the reactions path after baseUrl.
     */
    fun getStoryCommentsRateUrl(reactionId: String): String =
        String.format(baseUrl + GET_COMMENTS_V1_REACTION, reactionId)

    fun getStoryCommentsUrl(storyId: String): String =
        String.format(baseUrl + GET_COMMENTS, preferenceUtils.tenantId, storyId)

    fun getStoryCommentsV1Url(storyId: String): String =
        String.format(baseUrl + GET_COMMENTS_V1, preferenceUtils.tenantId, storyId)

    val pollsUrl: String?
        get() = firebaseConfigValuesProvider.pollsUrl

    /**
     * Prepends the environment prefix to the site host, so staging with host "site.ch" gives
     * "master.dev-disco.site.ch".
     */
    val baseWebSiteUrl: String
        get() = prefix + firebaseConfigValuesProvider.webSiteUrl

    val webSiteEnvUrl: String
        get() = prefix + webSiteUrl

    /**
     * Adds the https scheme to the host that carries the environment prefix.
     */
    val fullWebSiteEnvUrl: String
        get() = "https://$webSiteEnvUrl"

    val webSiteUrl: String?
        get() = firebaseConfigValuesProvider.webSiteUrl

    val fullWebSiteUrl: String
        get() = "https://$webSiteUrl"

    val shareUrl: String?
        get() = firebaseConfigValuesProvider.rootURLsModel?.share
}
