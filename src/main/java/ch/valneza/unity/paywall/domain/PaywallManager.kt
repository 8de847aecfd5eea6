package ch.valneza.unity.paywall.domain

import app.paywall.logging.PaywallEventsHelper

import ch.valneza.unity.di.ActivityScope
import ch.valneza.unity.disco.base.domain.analytics.FacebookStatisticsManager
import ch.valneza.unity.disco.base.domain.paywall.PaywallStateListener
import ch.valneza.unity.disco.base.domain.paywall.PaywallStateListenersUpdater
import ch.valneza.unity.disco.base.domain.paywall.PaywallUtils
import ch.valneza.unity.disco.base.model.PaywallFeed
import ch.valneza.unity.disco.base.model.UserProfile
import ch.valneza.unity.domain.usecases.app.ApplicationStateManager
import ch.valneza.unity.paywall.model.LoginFragmentModel
import ch.valneza.unity.paywall.model.TrackResult
import ch.valneza.unity.paywall.model.paywall.PaywallTrackingModel
import ch.valneza.unity.paywall.model.paywall.PaywallUser
import ch.valneza.unity.sdk.model.data.UnityArticle
import ch.valneza.unity.sdk.model.domain.ArticleTeaser
import ch.valneza.unitysdk.data.repository.util.Resource

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The screens' door to the paywall: it tells its listeners when the user logs in or out, tracks
 * story views against the paywall (an "overlay" answer becomes the login model to open), validates
 * the session when the app comes back to the foreground and logs the user out.
 */
@ActivityScope
class PaywallManager(
    private val paywallStateListenersUpdater: PaywallStateListenersUpdater,
    val paywallApproachController: PaywallApproachController,
    private val applicationStateManager: ApplicationStateManager,
    private val paywallUtils: PaywallUtils,
    private val facebookStatisticsManager: FacebookStatisticsManager,
    private val paywallEventsLogger: PaywallEventsHelper
) {

    interface OnPaywallStatusChanged {
        fun onPaywallStatusChanged(isPaywallActive: Boolean, paywallUser: PaywallUser?)

        fun onWebSubscriberStatusChanged() {}
    }

    /** When false, coming back to the foreground does not validate the session (the splash screen). */
    var validationTrackingRequired = true

    /** The story last opened from a feed, set before its details screen opens. */
    var currentStory: ArticleTeaser? = null
        private set

    private val listeners = mutableListOf<OnPaywallStatusChanged>()

    private val paywallStateListener = object : PaywallStateListener {
        override fun onLogin(sessionId: String, userProfile: UserProfile, isRegistration: Boolean) {
            facebookStatisticsManager.logPageViewLoggedInEvent()
            notifyListeners(true)
        }

        override fun onLogout(sessionId: String) {
            notifyListeners(false)
        }

        override fun onWebSubscriberStatusChanged() {
            listeners.toList().forEach { it.onWebSubscriberStatusChanged() }
        }
    }

    private val appStateListener = object : ApplicationStateManager.AppStateListener {
        override fun onApplicationResume() {
            if (validationTrackingRequired) {
                paywallApproachController.validateSession()
            }
        }

        override fun onApplicationPause() {}
    }

    init {
        paywallStateListenersUpdater.addListener(paywallStateListener)
        applicationStateManager.addAppStateListener(appStateListener)
    }

    fun addListener(listener: OnPaywallStatusChanged) {
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    fun removeListener(listener: OnPaywallStatusChanged) {
        listeners.remove(listener)
    }

    private fun notifyListeners(isLoggedIn: Boolean) {
        val user = getCurrentPaywallUser()
        listeners.toList().forEach { it.onPaywallStatusChanged(isLoggedIn, user) }
    }

    /** The logged-in user from the stored profile, or null when nobody is logged in. */
    fun getCurrentPaywallUser(): PaywallUser? {
        if (!paywallUtils.isUserLoggedIn) return null
        val profile = paywallUtils.profile ?: return null
        return PaywallUser(profile.userId, profile.firstName, profile.lastName, profile.email)
    }

    fun setCurrentStory(story: ArticleTeaser?) {
        currentStory = story
    }

    /**
     * Tracks a story view. When the paywall answers with an overlay, the flow gives the login model
     * that shows it over the story; any other answer gives null.
     */
    suspend fun trackStory(article: UnityArticle): Flow<LoginFragmentModel?> {
        val model = PaywallTrackingModel(article.id, null, article.type ?: DOC_TYPE_ARTICLE, DOC_TYPE_ARTICLE)
        return paywallApproachController.trackFeed(model).map { resource ->
            val result = resource.data
            if (resource.status == Resource.Status.SUCCESS && result != null && result.paywallType == OVERLAY) {
                facebookStatisticsManager.logPaywallHitEvent(article)
                LoginFragmentModel(
                    isOverlayShown = true,
                    articleId = article.id,
                    paywallFeed = PaywallFeed(article.id, article),
                    trackingResultString = result.trackingResponse
                )
            } else null
        }
    }

    /**
     * Tracks a category view. When the paywall answers with an overlay, the flow gives the login
     * model to open; any other answer gives null.
     */
    suspend fun trackCategory(contentId: String, channel: String?): Flow<LoginFragmentModel?> =
        paywallApproachController.trackCategory(contentId, channel).map { resource ->
            val result = resource.data
            if (resource.status == Resource.Status.SUCCESS && result != null && result.paywallType == OVERLAY) {
                LoginFragmentModel(isOverlayShown = true, trackingResultString = result.trackingResponse)
            } else null
        }

    suspend fun trackPaywallEvent(params: PaywallTrackingModel): Flow<Resource<out TrackResult>> =
        paywallApproachController.trackEvent(params)

    suspend fun logout(): Flow<Resource<String>> = paywallApproachController.logout()

    fun onDestroy() {
        listeners.clear()
        paywallStateListenersUpdater.removeListener(paywallStateListener)
        applicationStateManager.removeAppStateListener(appStateListener)
    }

    companion object {
        const val OVERLAY = "overlay"
        private const val DOC_TYPE_ARTICLE = "article"
    }
}
