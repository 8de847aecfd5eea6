/*
 * Keeps a stack of screen-view models that follows the top navigator's commands and reports custom
 * screen views to Firebase through the tracker controller. Forward and Replace push an entry,
 * which is a named list screen or an unnamed placeholder. Back and BackTo pop down to the
 * navigator's depth and report the screen that is uncovered. Fragment callbacks and article reads
 * report the top entry, and a slideshow callback from the tracking manager reports on its own. The
 * tracking listener added in init must be removed again through onDestroy.
 */
package ch.valneza.disco.domain.analytics.firebase

import androidx.fragment.app.Fragment

import ch.valneza.disco.model.analytics.FBTrackingEvent
import ch.valneza.disco.model.analytics.FirebaseEventModel
import ch.valneza.disco.ui.screens.feeds.FeedsFragment
import ch.valneza.disco.ui.screens.main.MainFragment
import ch.valneza.unity.di.ActivityScope
import ch.valneza.unity.disco.base.domain.analytics.DiscoTrackingManager
import ch.valneza.unity.disco.base.domain.analytics.FacebookStatisticsManager
import ch.valneza.unity.domain.usecases.analytics.UnityTrackingManager
import ch.valneza.unity.sdk.model.data.UnityArticle
import app.analytics.ContentEventMapper
import app.navigation2.InAppDetailsFragmentScreen
import app.navigation2.PaywallInfoFragmentScreen
import app.navigation2.OnBoardingFragmentScreen
import app.navigation2.BookmarksFragmentScreen
import app.navigation2.SettingsFragmentScreen
import app.navigation3.TopNavigatorController

import ru.terrakok.cicerone.commands.Back
import ru.terrakok.cicerone.commands.BackTo
import ru.terrakok.cicerone.commands.Forward
import ru.terrakok.cicerone.commands.Replace

import java.util.Stack
import javax.inject.Inject

@ActivityScope
class FirebaseScreenViewTracker @Inject constructor(
        private val tracker: FirebaseTrackerController,
        private val topNavigatorController: TopNavigatorController,
        val firebaseTrackingEventUtils: ContentEventMapper,
        val firebaseTrackingManager: DiscoTrackingManager,
        private val facebookStatisticsManager: FacebookStatisticsManager
) {

    /**
     * The top entry stands for the current screen; reports reuse the entry object itself, so
     * trackCustomScreenView writes its event field onto the stored model.
     */
    val screenViewModelStack: Stack<FirebaseEventModel> = Stack()

    /**
     * When true, the next Back or BackTo that removes entries skips reporting the uncovered
     * screen, and the flag is cleared right after.
     */
    var skipNextPop: Boolean = false

    /**
     * Reports a slideshow view straight away without touching the stack, and unlike
     * trackCustomScreenView it logs no Facebook view-content event.
     */
    val localTrackingListener = object: UnityTrackingManager {

        override fun trackFullscreenSlideshowCustomView(gallery: UnityArticle) {
            val screenEventModel = FirebaseEventModel().apply {
                articleId = gallery.id
                articleTitle = gallery.content?.article?.title
                pagetype = "content"
                customScreenName = "slideshow"
            }
            // The event name is set on the model as well as on the event object passed alongside
            // it.
            screenEventModel.event = "custom_screen_view"
            val event = FBTrackingEvent("custom_screen_view")

            tracker.trackEvent(event, screenEventModel)

        }
    }

    init {
        topNavigatorController.addListener { command ->
            if (command.command is Forward || command.command is Replace) {
                // A Replace swaps the current screen, so its entry is dropped before the new one
                // is pushed and the depth stays the same; for example, [A, B] with a Replace to
                // settings becomes [A, settings].
                if (command.command is Replace && !screenViewModelStack.empty()) screenViewModelStack.pop()
                when (command.screen) {
                    is InAppDetailsFragmentScreen -> {
                        pushListScreenView("abonnement")
                    }
                    is BookmarksFragmentScreen -> {
                        pushListScreenView("bookmarks")
                    }
                    is PaywallInfoFragmentScreen -> {
                        pushListScreenView("account status")
                    }
                    is SettingsFragmentScreen -> {
                        pushListScreenView("settings")
                    }
                    is OnBoardingFragmentScreen -> {
                        pushListScreenView("onboarding")
                    }
                    else -> {
                        // placeholder entry keeps the stack in step with navigation; empty names are never tracked
                        FirebaseEventModel().apply {
                            customScreenName = ""
                            screenViewModelStack.push(this)
                        }
                    }
                }
            } else if (command.command is Back || command.command is BackTo) {
                // A pop on an empty stack is ignored, so skipNextPop stays set until a pop
                // actually removes an entry. A back to an earlier screen or to the root pops down
                // to the navigator's depth.
                if (!screenViewModelStack.empty()) {
                    do {
                        screenViewModelStack.pop()
                    } while (screenViewModelStack.size > topNavigatorController.navigator.screenStack.size)
                    // Placeholder entries get here too but are dropped by the empty-name check in
                    // trackCustomScreenView.
                    if (!screenViewModelStack.empty() && !skipNextPop) {
                        trackCustomScreenView(screenViewModelStack.peek())
                    }
                    skipNextPop = false
                }
            }
        }

        firebaseTrackingManager.addLocalTrackingListener(localTrackingListener)
    }

    fun onDestroy() {
        firebaseTrackingManager.removeLocalTrackingListener(localTrackingListener)
    }

    /**
     * Returns null when nothing has been pushed, and an empty string when a placeholder is on top.
     */
    fun getCurrentScreenName() = if (!screenViewModelStack.isEmpty()) screenViewModelStack.peek()!!.customScreenName else null

    /**
     * Reports only when the fragment's class matches the navigator's current screen fragment. The
     * one exception is a FeedsFragment inside MainFragment, which is reported only if its
     * category's fullUrlPath equals the top entry's name or its tagName equals the top entry's
     * tag_name. MainFragment itself and an empty stack never report.
     */
    fun trackFragmentScreenView(fragment: Fragment) {
        if (screenViewModelStack.empty()) {
            return
        }
        if (fragment::class.java == MainFragment::class.java) {
            return
        }
        if (topNavigatorController.currentScreen?.fragment?.javaClass != fragment::class.java) {
            val feedsFragment = if (fragment is FeedsFragment) fragment else null
            if (!(fragment::class.java == FeedsFragment::class.java &&
                            topNavigatorController.currentScreen?.fragment?.javaClass == MainFragment::class.java &&
                            (feedsFragment?.category?.fullUrlPath == screenViewModelStack.peek()!!.customScreenName ||
                                    feedsFragment?.category?.tagName == screenViewModelStack.peek()!!.tag_name))) {
                return
            }
        }

        trackCustomScreenView(screenViewModelStack.peek()!!)
    }

    fun pushListScreenView(screenName: String) {
        FirebaseEventModel().apply {
            pagetype = "list"
            customScreenName = screenName
            screenViewModelStack.push(this)
        }
    }

    /**
     * Fills the story's stack entry with the article and its length and reports it right away.
     */
    fun trackReadArticle(article: UnityArticle, articleLength: Int) {
        // With an empty stack a fresh model is used, so the report is not tied to any screen
        // entry.
        val model = if (screenViewModelStack.empty()) FirebaseEventModel() else screenViewModelStack.peek()!!
        trackCustomScreenView(firebaseTrackingEventUtils.populateArticleEvent(model, article, articleLength))
    }

    fun trackCustomScreenView(screenEventModel: FirebaseEventModel) {
        // Unnamed models, placeholders included, produce neither the Firebase event nor the
        // Facebook log.
        if (screenEventModel.customScreenName.isNullOrEmpty()) return
        screenEventModel.event = "custom_screen_view"
        val event = FBTrackingEvent("custom_screen_view")
        tracker.trackEvent(event, screenEventModel)
        facebookStatisticsManager.logViewContentEvent()
    }
}
