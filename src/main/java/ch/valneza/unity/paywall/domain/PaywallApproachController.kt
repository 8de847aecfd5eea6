/*
 * Routes paywall logout, login WebView setup, session validation and tracking through either a
 * native path or a web path, chosen by one internal flag. Logout returns the repository's Flow and
 * clears the stored session as results pass through. Tracking calls forward to the tracking
 * interactors and return their Flows. Session and tracking ids come from the shared PaywallUtils.
 */
package ch.valneza.unity.paywall.domain

import android.webkit.WebViewClient

import ch.valneza.unity.di.ActivityScope
import ch.valneza.unity.disco.base.domain.analytics.BaseStatisticsManager
import ch.valneza.unity.disco.base.domain.paywall.PaywallUtils
import ch.valneza.unity.disco.base.misc.helpers.Strings
import ch.valneza.unity.disco.base.misc.helpers.UniversalCallback
import ch.valneza.unity.disco.base.model.PaywallFeed
import ch.valneza.unity.paywall.data.PaywallRepository
import ch.valneza.unity.paywall.domain.interactors.DeviceTrackingInteractor
import ch.valneza.unity.paywall.domain.interactors.PaywallTrackingInteractor
import ch.valneza.unity.paywall.domain.interactors.PaywallValidateSessionInteractor
import ch.valneza.unity.paywall.model.TrackResult
import ch.valneza.unity.paywall.model.paywall.PaywallTrackingModel
import ch.valneza.unity.paywall.ui.LoginFragment
import ch.valneza.unity.paywall.ui.LoginFragmentListener
import ch.valneza.unity.paywall.ui.webview.LoginNativeWebViewClient
import ch.valneza.unity.paywall.ui.webview.LoginWebViewClient
import ch.valneza.unitysdk.data.repository.util.Resource

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

import retrofit2.HttpException

import timber.log.Timber

@ActivityScope
class PaywallApproachController(
    private val paywallUtils: PaywallUtils,
    private val deviceTrackingInteractor: DeviceTrackingInteractor,
    private val paywallValidateSessionInteractor: PaywallValidateSessionInteractor,
    private val paywallRepository: PaywallRepository,
    private val baseStatisticsManager: BaseStatisticsManager,
    private val paywallTrackingInteractor: PaywallTrackingInteractor
) {

    /**
     * Every native-versus-web branch in this class reads this flag; as written it returns false,
     * so the web path is taken.
     */
    private fun isNativeLogin(): Boolean = false

    suspend fun logout(): Flow<Resource<String>> {
        return if (isNativeLogin()) {
            flow { emit(Resource.success("")) }
        } else {
            doLogout()
        }
    }

    /**
     * Sends the current session id to the repository and passes each emitted Resource on
     * unchanged, clearing the local session on success as a side effect.
     */
    private suspend fun doLogout(): Flow<Resource<String>> {
        return paywallRepository.logout(paywallUtils.sessionId)
            .map {
                when (it.status) {
                    Resource.Status.SUCCESS -> paywallUtils.clearSession()
                    Resource.Status.ERROR -> {
                        // a 404 means the session no longer exists on the server
                        if (it.error is HttpException && (it.error as HttpException).code() == 404)
                            paywallUtils.clearSession()

                        // Every error is logged, including a 404 that already cleared the session,
                        // and is still emitted to collectors.
                        Timber.e(it.error)
                    }
                    else -> {}
                }

                return@map it
            }
    }

    fun getWebViewClient(
        fragment: LoginFragment,
        feed: PaywallFeed?,
        listener: LoginFragmentListener?,
        isAboOverlay: Boolean,
        isRegistration: Boolean
    ): WebViewClient {
        // Both client types take the same seven arguments in the same order, so a change to one
        // constructor call should be mirrored in the other.
        return if (isNativeLogin()) LoginNativeWebViewClient(
            fragment,
            feed,
            listener,
            baseStatisticsManager,
            paywallUtils,
            isAboOverlay,
            isRegistration
        )
        else LoginWebViewClient(
            fragment,
            feed,
            listener,
            baseStatisticsManager,
            paywallUtils,
            isAboOverlay,
            isRegistration
        )
    }

    fun setSessionIdChangeListener(callback: (String) -> Unit) {
        if (!isNativeLogin()) {
        }
    }

    suspend fun trackCategory(contentId: String, channel: String?): Flow<Resource<out TrackResult>> {
        return paywallTrackingInteractor.trackCategory(contentId, channel)
    }

    suspend fun trackGetAdFree(): Flow<Resource<out TrackResult>> {
        // Sends a fixed model with three empty strings and get_adfree through the story tracking
        // call, not trackEvent.
        return paywallTrackingInteractor.trackStory(
            PaywallTrackingModel("","","","get_adfree")
        )
    }

    suspend fun trackEvent(paywallEvent: PaywallTrackingModel): Flow<Resource<out TrackResult>> {
        return paywallTrackingInteractor.trackEvent(paywallEvent)
    }

    /**
     * Feeds go through trackStory, the same interactor call used by trackGetAdFree.
     */
    suspend fun trackFeed(feed: PaywallTrackingModel): Flow<Resource<out TrackResult>> {
        return paywallTrackingInteractor.trackStory(feed)
    }

    fun trackDevice(listener: UniversalCallback<String>?) {
        val trackingId = paywallUtils.paywallTrackingId
        // The check is negated, so a null or empty stored id starts a device-tracking request with
        // the tracking JSON, and the listener is handed to the interactor.
        if (!Strings.isNotEmpty(trackingId)) {
            deviceTrackingInteractor.trackDevice(paywallUtils.trackingJSONObject, listener)
        } else {
            // With an id already stored, the interactor is skipped and the listener gets that id
            // at once.
            listener?.onResult(trackingId)
            paywallUtils.checkIsTrackingIdCookiesSet()
        }
    }

    fun validateSession(listener: (() -> Unit)? = null) {
        if (!isNativeLogin()) {
            paywallValidateSessionInteractor.validateSession(object :
                UniversalCallback<String>() {
                // The result string is ignored; the optional listener only learns that validation
                // answered.
                override fun onResult(result: String) {
                    listener?.invoke()
                }
            })
        }
    }
}
