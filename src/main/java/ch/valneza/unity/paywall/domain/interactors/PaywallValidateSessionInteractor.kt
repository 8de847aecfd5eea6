/*
 * Checks the stored paywall session with the server and, when the server confirms it, stores a
 * user profile read from the reply. validateSession reads the session id and starts a coroutine
 * that runs the request through SimpleNetworkBoundResource. Each emitted Resource is handled in a
 * map step on the IO dispatcher. Success bodies are logged and parsed through
 * proceedValidateResponse and checkStatus. Errors go to handleError, which clears the session on a
 * 404.
 */
package ch.valneza.unity.paywall.domain.interactors

import app.coroutines.CoroutineDispatchers
import app.paywall.logging.PaywallEventsHelper
import ch.valneza.unity.disco.base.data.remote.network.SimpleNetworkBoundResource
import ch.valneza.unity.disco.base.domain.paywall.PaywallUtils
import ch.valneza.unity.disco.base.misc.helpers.Strings
import ch.valneza.unity.disco.base.misc.helpers.UniversalCallback
import ch.valneza.unity.disco.base.model.UserProfile
import ch.valneza.unity.paywall.config.PaywallConfig
import ch.valneza.unity.paywall.data.PaywallService
import ch.valneza.unitysdk.data.repository.util.Resource
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import retrofit2.HttpException
import timber.log.Timber

class PaywallValidateSessionInteractor(
    private val paywallConfig: PaywallConfig,
    private val paywallEventsLogger: PaywallEventsHelper,
    private val paywallUtils: PaywallUtils,
    private val paywallService: PaywallService,
    private val dispatchers: CoroutineDispatchers
) {

    /**
     * Gets current session id (if possible) and makes
     * a request with it
     *
     * callback: called when there is no session id or
     * the session was validated successfully
     */
    fun validateSession(callback: UniversalCallback<String>?) {
        // When the paywall is unavailable the callback is never called, so callers cannot rely on
        // hearing back.
        if (!paywallConfig.isPaywallAvailable()) return
        val sessionId: String = paywallUtils.sessionId
        // No session to check: the callback gets an empty string right away and no request is
        // made.
        if (Strings.isEmpty(sessionId)) {
            callback?.onResult("")
            return
        }
        // The id is appended directly, so id "abc" gives the base URL followed by "abc".
        val url = PaywallConfig.PAYWALL_VALIDATE_SESSION_URL + sessionId
        // The work runs in GlobalScope, so it is not tied to any lifecycle, and validateSession
        // returns before the request finishes.
        GlobalScope.launch {
            object : SimpleNetworkBoundResource<String?>() {
                override suspend fun createCallAsync(): String? {
                    Timber.d("Validate " + Thread.currentThread().name)
                    return paywallService.validatePaywallSession(url)?.string()
                }
            }.build()
                .asFlow()
                .map { response: Resource<String?> ->
                    Timber.d(
                        StringBuilder("Validate Collect ")
                            .append(Thread.currentThread().name).append(' ')
                            .append(response).toString()
                    )
                    // Any status other than SUCCESS or ERROR, such as an intermediate one, is
                    // ignored.
                    when (response.status) {
                        Resource.Status.SUCCESS -> {
                            val responseData = response.data
                            paywallEventsLogger.logValidateSession(sessionId, responseData, 200)
                            // A null body is still logged with code 200 but does not trigger the
                            // callback.
                            if (responseData != null) {
                                // JSON errors are caught inside, so the callback below runs even
                                // when no profile was stored.
                                proceedValidateResponse(responseData)
                                callback?.onResult("")
                            }
                        }
                        Resource.Status.ERROR -> handleError(response, sessionId)
                        else -> {
                        }
                    }
                    // The response is passed through unchanged; the empty collect below is what
                    // starts the cold flow, and without it no request would run.
                    response
                }.flowOn(dispatchers.ioContext)
                .collect {
                }
        }
    }

    /**
     * Check response if it can be handled
     * @param value json response
     */
    private fun proceedValidateResponse(value: String) {
        try {
            val jsonObject = JSONObject(value)
            // A missing "status" key throws, which is caught below.
            val status = jsonObject.getString("status")
            checkStatus(jsonObject, status)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Reads the API response if its status is ok:
     * stores a profile with the user's id, login
     * and names taken from the session data.
     */
    @Throws(JSONException::class)
    private fun checkStatus(json: JSONObject, status: String) {
        // Any status other than "ok" leaves the stored profile as it is.
        if ("ok" != status) return
        // Each of these keys is required; a missing one throws and ends the update before
        // setProfile, so no profile is stored.
        val data = json.getJSONObject("data")
        val session = data.getJSONObject("session")
        val user = session.getJSONObject("user")
        val masterdata = session.getJSONObject("masterdata")
        val newProfile = UserProfile()
        newProfile.userId = user.getString("id")
        newProfile.email = user.getString("login")
        newProfile.firstName = masterdata.getOptString("first_name")
        newProfile.lastName = masterdata.getOptString("last_name")
        paywallUtils.setProfile(newProfile)
    }

    private fun JSONObject.getOptString(s: String): String? {
        val json = optString(s)
        // optString returns a JSON null as the text "null", which is turned into a Kotlin null
        // here; a missing key returns an empty string, which is passed through.
        return if ("null" == json) null
        else json
    }

    /**
     * Logs an HTTP error of the validation request;
     * a 404 clears the stored session
     */
    private fun handleError(response: Resource<String?>, sessionId: String) {
        val error = response.error
        // Errors that are not HTTP errors are neither logged nor clear the session.
        if (error is HttpException) {
            val code = error.code()
            if (code == 404) {
                paywallUtils.clearSession()
            }
            // What gets logged is the string form of the Retrofit response object, or an empty
            // string when there is none.
            val body = if (error.response() == null) "" else error.response().toString()
            paywallEventsLogger.logValidateSession(sessionId, body, code)
        }
    }
}
