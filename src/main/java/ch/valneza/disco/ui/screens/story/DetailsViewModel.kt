/*
 * Runs paywall tracking for a story screen inside the lifecycle of its view. onCreateView stores
 * the owner's lifecycle scope and registers a lifecycle observer. trackStory then launches in that
 * scope to collect the paywall manager's tracking flow for the current article. Each non-null
 * result, when the user lacks in-app access and the paywall is active, records an overlay response
 * and opens the login fragment. How that fragment closes decides the next step. onCreateView must
 * run before trackStory, because the scope is lateinit.
 */
package ch.valneza.disco.ui.screens.story

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LifecycleEventObserver

import app.session2.InactivityEventsProvider
import app.feed.FeedDependencies
import app.navigation.cicerone.details.WebViewNavigator
import app.navigation3.TopNavigatorController
import app.ui.story.LoginModelCollector
import app.ui.story.StoryLifecycleObserver
import app.feed.state.FeedState

import ch.valneza.unity.disco.base.domain.app.UserStatusProvider
import ch.valneza.unity.paywall.config.PaywallConfig
import ch.valneza.unity.paywall.domain.PaywallManager
import ch.valneza.unity.paywall.ui.LoginFragmentListener
import ch.valneza.unity.sdk.model.data.UnityArticle
import ch.valneza.unitysdk.data.remote.firebase.UnityFBConfigValuesProvider
import ch.valneza.unitysdk.data.repository.ArticleActivityRepository

import app.coroutines.CoroutineDispatchers
import app.paywall.logging.PaywallEventsHelper

import timber.log.Timber

import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class DetailsViewModel(
    val paywallManager: PaywallManager,
    val coroutineDispatchers: CoroutineDispatchers,
    val topNavigatorController: TopNavigatorController,
    val userStatusProvider: UserStatusProvider,
    val articleActivityRepository: ArticleActivityRepository,
    val detailsNavigatorController: WebViewNavigator,
    val firebaseConfigValuesProvider: UnityFBConfigValuesProvider,
    val provider: FeedDependencies,
    val paywallEventsLogger: PaywallEventsHelper,
    val loginFragmentListener: LoginFragmentListener,
    val contentRefreshRequiredNotifier: InactivityEventsProvider,
    val paywallConfig: PaywallConfig,
) {

    /**
     * Set only by onCreateView; if trackStory passes its gate before then, reading this throws
     * UninitializedPropertyAccessException.
     */
    lateinit var coroutineScope: LifecycleCoroutineScope
    var article: UnityArticle? = null
    /**
     * Together with isActive, this gates trackStory: while either is false, no tracking is
     * launched.
     */
    var isStoryLoaded = false
    val storiesLiveData: LiveData<List<FeedState>> = MutableLiveData()
    val contentUpdated: LiveData<Boolean> = MutableLiveData()
    var isActive = true
    val trackingObserver: LifecycleEventObserver = StoryLifecycleObserver(this)
    /**
     * Listener installed at construction; each signal from the inactivity provider sets
     * contentUpdated to true through the backing MutableLiveData.
     */
    val contentUpdateObserver: (Unit) -> Unit = { _ ->
        (contentUpdated as MutableLiveData<Boolean>).value = true
    }

    init {
        contentRefreshRequiredNotifier.addListener(contentUpdateObserver)
    }

    // Reacts to the way the login overlay was closed
    private fun handleLoginFragmentClose(status: Int) {
        // Status 1 reruns trackStory, which is still gated by its flags; status 2 forwards a back
        // press with true; any other value does nothing.
        when (status) {
            1 -> {
                trackStory()
            }
            2 -> {
                topNavigatorController.handleBackPress(true)
            }
            else -> {}
        }
    }

    private suspend fun paywallTrackEvent(article: UnityArticle) {
        Timber.d("DV track on resume ${article.id}")
        paywallManager.trackStory(article)
            .onEach {
                // flowOn below moves this onEach onto the IO context, and launchWhenStarted hands
                // the UI work back to the lifecycle scope, suspending it until the owner is at
                // least STARTED.
                coroutineScope.launchWhenStarted {
                    it?.let {
                        if (!userStatusProvider.isHaveInAppAccess && paywallConfig.isPaywallActive()) {
                            // Records the prefix, the result's tracking string and the current
                            // millis, joined by colons; for a result "X" at 1000 ms it stores
                            // "DetailsOverlay:X:1000".
                            paywallEventsLogger.preferences.saveLastPaywallTrackingOverlayResponse(
                                "$PAYWALL_OVERLAY_DETAILS:${it.trackingResultString}:${System.currentTimeMillis()}"
                            )

                            // The close status is read when the fragment closes, not when it
                            // opens.
                            topNavigatorController.openLoginFragment(it, true) {
                                handleLoginFragmentClose(loginFragmentListener.lastCloseStatus)
                            }

                        }
                    }
                }
            }.flowOn(coroutineDispatchers.ioContext)
            .collect(LoginModelCollector())
    }

    /** Tracks the story in the view's lifecycle, whose scope runs the paywall checks. */
    fun onCreateView(owner: LifecycleOwner, savedInstanceState: Bundle?) {
        coroutineScope = owner.lifecycleScope
        owner.lifecycle.addObserver(trackingObserver)
    }

    fun trackStory() {
        if (isActive && isStoryLoaded) {
            coroutineScope.launch {
                // A null article launches a coroutine that does nothing.
                article?.let { paywallTrackEvent(it) }
            }
        }
    }

    companion object {
        const val PAYWALL_OVERLAY_DETAILS = "DetailsOverlay"
    }
}
