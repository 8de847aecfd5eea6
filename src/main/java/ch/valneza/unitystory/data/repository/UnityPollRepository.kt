/*
 * Loads a poll's current results and submits a vote over HTTP, each returned as the flow of an
 * anonymous NetworkBoundResource. Both public methods take the base address from getPollsUrl, make
 * the call through UnityStoryService, and turn the raw body into a Poll with getPoll. Nothing is
 * stored: each resource keeps its parsed Poll in its own field and returns it from loadFromDb, and
 * shouldFetch answers true whatever data it gets.
 */
package ch.valneza.unitystory.data.repository

import ch.valneza.unity.ui.base.config.UnityTargetConfig
import ch.valneza.unity.ui.base.config.UnityTenantsGroup
import ch.valneza.unitysdk.config.EndpointConfigUtils
import ch.valneza.unitysdk.data.model.polls.Poll
import ch.valneza.unitysdk.data.model.polls.PollResult
import ch.valneza.unitysdk.data.repository.util.NetworkBoundResource
import ch.valneza.unitysdk.data.repository.util.Resource
import ch.valneza.unitystory.data.remote.UnityStoryService
import kotlinx.coroutines.flow.Flow
import okhttp3.ResponseBody
import org.json.JSONObject
import java.util.regex.Pattern

class UnityPollRepository(
    private val unityStoryService: UnityStoryService,
    private val endPointsConfigUtils: EndpointConfigUtils,
    private val targetConfig: UnityTargetConfig
) {
    /**
     * Compiled once from HTML_PATTERN and reused by every hasHTMLTags call.
     */
    private val pattern = Pattern.compile(HTML_PATTERN);


    /**
     * Reading the body as a string uses it up. A missing totalCount becomes 0, and answers stays
     * as raw JSON text, or "" if it is absent or not an object. A body that is not a JSON object
     * makes the constructor throw JSONException.
     */
    private fun getPoll(response: ResponseBody?, pollId: String): Poll? {
        val bodyStr = response?.string() ?: return null
        val json = JSONObject(bodyStr)
        return Poll(
            pollId = pollId,
            totalCount = json.optInt("totalCount"),
            answers = json.optJSONObject("answers")?.toString() ?: ""
        )
    }

    /**
     * A configured pollsUrl always wins. Otherwise PROMETHEUS tenants build on webViewTeaserUrl
     * and all other tenants on fullWebSiteEnvUrl, each joined to defaultPollsPath with "/".
     */
    private fun getPollsUrl(): String {
        return endPointsConfigUtils.pollsUrl ?: if (targetConfig.unityTenantsGroup == UnityTenantsGroup.PROMETHEUS)
            "${endPointsConfigUtils.webViewTeaserUrl}/${targetConfig.unityDataConfig.defaultPollsPath}" else
            "${endPointsConfigUtils.fullWebSiteEnvUrl}/${targetConfig.unityDataConfig.defaultPollsPath}"
    }

    /**
     * find searches anywhere in the text, so "a <b> c" counts as having a tag, while "a < b" with
     * no closing ">" does not.
     */
    private fun hasHTMLTags(text: String): Boolean {
        val matcher = pattern.matcher(text)
        return matcher.find()
    }

    suspend fun getPollById(pollId: String): Flow<Resource<Poll?>> {
        // pollId is added with no separator, so a base of ".../polls/" and id "42" give
        // ".../polls/42".
        val url = "${getPollsUrl()}$pollId"
        return object : NetworkBoundResource<Poll?, ResponseBody>() {
            /**
             * Holds the last parsed poll for loadFromDb, and stays null until processResponse has
             * run.
             */
            var response: Poll? = null
            override fun processResponse(response: ResponseBody?): Poll? {
                this.response = getPoll(response, pollId)
                return this.response
            }

            override suspend fun createCallAsync(): ResponseBody {
                return unityStoryService.getPollResult(url = url)
            }

            override suspend fun loadFromDb(): Poll? {
                return response
            }

            override suspend fun saveCallResults(items: Poll?) {
            }

            override fun shouldFetch(data: Poll?): Boolean {
                return true
            }

        }.build().asFlow()
    }


    suspend fun postPoll(
        pollId: String,
        storyId: String,
        answerId: String
    ): Flow<Resource<Poll>> {
        // The vote goes to the base address itself, and the ids travel in the PollResult body,
        // with storyId sent as articleId.
        val url = getPollsUrl()
        return object : NetworkBoundResource<Poll, ResponseBody>() {
            var response: Poll? = null

            override fun processResponse(response: ResponseBody?): Poll? {
                this.response = getPoll(response, pollId)
                return this.response
            }

            override suspend fun createCallAsync(): ResponseBody {
                return unityStoryService.postPollResult(
                    url = url,
                    pollResult = PollResult(
                        articleId = storyId,
                        pollId = pollId,
                        answerId = answerId
                    )
                )
            }

            override suspend fun loadFromDb(): Poll? {
                return response
            }

            override suspend fun saveCallResults(items: Poll?) {
            }

            override fun shouldFetch(data: Poll?): Boolean {
                return true
            }

        }.build().asFlow()
    }

    companion object {
        private const val POST_URL = "disco-api/v1/polls/"
        /**
         * Matches "<", then any run of double-quoted text, single-quoted text or characters other
         * than quotes and ">", then ">". Because of this, a ">" inside a quoted attribute value
         * does not end the match.
         */
        private const val HTML_PATTERN = "<(\"[^\"]*\"|'[^']*'|[^'\">])*>"
    }
}
