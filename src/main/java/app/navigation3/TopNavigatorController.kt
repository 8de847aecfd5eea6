/*
 * Drives the activity's top-level fragment stack through a Cicerone router. Most open methods
 * build a fragment with its arguments, wrap it in a screen type and push it with a Forward.
 * popToRoot, dismiss and tenantNavigateUp unwind the stack, while the offline and push prompts are
 * shown as dialogs on the fragment manager outside it. router must be assigned first, since
 * getCicerone and every command go through it. TopNavigationState reports each navigation as a
 * ScreenCommand to pageChangeListeners.
 */
package app.navigation3

import android.app.Activity
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import app.article.navigation.NavigationHost
import app.client.core.ui.transition.NavigationConfig
import app.navigation.ScreenCommand
import app.navigation2.BaseNavigator
import app.navigation2.CiceroneHolder
import app.navigation2.CiceroneRouter
import app.navigation2.InAppDetailsFragmentScreen
import app.navigation2.WebViewFragmentScreen
import app.navigation2.StoryDetailsFragmentScreen
import app.navigation2.NinthFragmentScreen
import app.navigation2.TenthFragmentScreen
import app.navigation2.CommentsFragmentScreen
import app.navigation2.TenantSettingsFragmentScreen
import ch.valneza.disco.model.ToolbarMenuSettings
import ch.valneza.disco.model.WebViewDisplaySettings
import ch.valneza.disco.ui.screens.abo.details.InAppDetailsContainerFragment
import ch.valneza.disco.ui.screens.comments.CommentsContainerFragment
import ch.valneza.disco.ui.screens.main.MainFragment
import ch.valneza.disco.ui.screens.main.model.CategoryItemSavedModel
import ch.valneza.disco.ui.screens.offlinePrompt.OfflinePromptFragment
import ch.valneza.disco.ui.screens.paywallLogin.PaywallLoginContainerFragment
import ch.valneza.disco.ui.screens.push.prompt.PushPromptFragment
import ch.valneza.disco.ui.screens.story.StoryDetailsFragment
import ch.valneza.disco.ui.screens.webView.WebViewFragment
import ch.valneza.unity.di.ActivityScope
import ch.valneza.unity.disco.base.domain.events.EventsProvider
import ch.valneza.unity.paywall.config.PaywallConfig
import ch.valneza.unity.paywall.model.LoginFragmentModel
import ch.valneza.unity.sdk.model.domain.UnityStoryTrackModel
import ch.valneza.unity.settings.ui.navigation.UnitySettingsNavigator
import app.settings.listeners.TenantSettingsFragment
import ru.terrakok.cicerone.Cicerone
import ru.terrakok.cicerone.Router
import ru.terrakok.cicerone.android.support.SupportAppScreen
import ru.terrakok.cicerone.commands.BackTo
import ru.terrakok.cicerone.commands.Forward
import timber.log.Timber

@ActivityScope
class TopNavigatorController(
    ciceroneHolder: CiceroneHolder,
    activity: Activity,
    fragmentManager: FragmentManager,
    mainNavigationControllerProvider: NavigationHost
) : BaseNavigator(ciceroneHolder, activity, fragmentManager), EventsProvider<ScreenCommand>, UnitySettingsNavigator {

    /**
     * Must be assigned before getCicerone or any navigation method is used, or an
     * UninitializedPropertyAccessException is thrown.
     */
    public lateinit var router: CiceroneRouter

    /**
     * Set by openLoginFragment, possibly to null, each time it pushes a login screen; it is left
     * unchanged when that call returns early.
     */
    var loginCallback: (() -> Unit)? = null

    override var pageChangeListeners: MutableList<(ScreenCommand) -> Unit>? = ArrayList()

    /**
     * Looked up under the fixed key "TopNavigatorController"; reading router here throws if it has
     * not been assigned.
     */
    override fun getCicerone(): Cicerone<Router> =
        ciceroneHolder.getOrCreateCicerone("TopNavigatorController", router)

    fun popToRoot() {
        // BackTo(null) unwinds to the root, and running the pending transactions makes the pop
        // complete before this method returns.
        router.executeCommands(BackTo(null))
        fragmentManager.executePendingTransactions()
    }

    fun showOfflinePrompt() {
        val offlinePromptFragment = OfflinePromptFragment()
        // The dialog is shown only if no fragment is tagged "offline_prompt", so repeated calls
        // show at most one prompt; an IllegalStateException from show is logged rather than
        // rethrown.
        val transaction = fragmentManager.findFragmentByTag("offline_prompt")
        if (transaction == null) {
            try {
                offlinePromptFragment.show(
                    fragmentManager,
                    "offline_prompt"
                )
            } catch (e: IllegalStateException) {
                Timber.e(e)
            }
        }
    }

    fun navigateTo(s: SupportAppScreen, avoidDoubleClick: Boolean) {
        // When avoidDoubleClick is false the Forward always runs; when it is true the Forward is
        // skipped if isCurrentScreen(s) holds. Every open method in this class passes false.
        if (!avoidDoubleClick || !isCurrentScreen(s)) {
            router.executeCommands(Forward(s))
        }
    }

    fun openComments(url: String) {
        val fragment = CommentsContainerFragment().apply {
            arguments = Bundle().apply { putString("url", url) }
        }
        navigateTo(CommentsFragmentScreen(fragment), false)
    }

    fun openInAppDetailsScreen(isInAppProductsScreen: Boolean = false) {
        val fragment = InAppDetailsContainerFragment().apply {
            arguments = bundleOf("isInAppProductsScreen" to isInAppProductsScreen)
        }
        navigateTo(InAppDetailsFragmentScreen(fragment), false)
    }

    fun openLoginFragment(
        loginFragmentModel: LoginFragmentModel = LoginFragmentModel(isTest = false),
        shouldBeFullScreen: Boolean = false,
        loginCallback: (() -> Unit)? = null
    ) {
        // Only one login screen is pushed at a time: if one is already current, nothing happens
        // and loginCallback keeps its old value.
        if (currentScreen is NinthFragmentScreen) {
            return
        }
        val fragment = PaywallLoginContainerFragment().apply {
            arguments = Bundle().apply { putSerializable("login_model_key", loginFragmentModel) }
        }
        val ninthFragmentScreen = NinthFragmentScreen(fragment)
        if (shouldBeFullScreen) {
            ninthFragmentScreen.transitionOptions =
                NavigationConfig.Builder().apply { isFullScreen = true }.build()
        }
        this.loginCallback = loginCallback
        navigateTo(ninthFragmentScreen, false)
    }

    fun openRegistrationFragment(isRegistration: Boolean = false) {
        // Reuses the login flow with the registration URL, so the same single-login-screen guard
        // applies.
        openLoginFragment(
            loginFragmentModel = LoginFragmentModel(
                isTest = false,
                loginURL = PaywallConfig.PAYWALL_REGISTRATION_URL,
                isRegistration = isRegistration
            )
        )
    }

    fun openWebView(webViewDisplaySettings: WebViewDisplaySettings) {
        navigateTo(WebViewFragmentScreen(WebViewFragment.newInstance(webViewDisplaySettings)), false)
    }

    /**
     * Closes the screen on top, as a back press does.
     */
    fun dismiss(ignoreRoot: Boolean) {
        handleBackPress(ignoreRoot)
    }

    fun showPushSettingsDialog() {
        val fragment = PushPromptFragment().apply {
            arguments = Bundle().apply { putBoolean("IS_SETTINGS_SCREEN", true) }
        }
        // Shown with tag "PushDialogFragment" and, unlike showOfflinePrompt, without checking for
        // an existing fragment with that tag.
        fragment.show(fragmentManager, "PushDialogFragment")
    }

    override fun openTenantScreen() {
        navigateTo(TenantSettingsFragmentScreen(TenantSettingsFragment()), false)
    }

    override fun tenantNavigateUp() {
        handleBackPress(true)
    }

    fun openStoryDetails(
        storyId: String?,
        categoryId: String? = null,
        model: UnityStoryTrackModel? = null,
        trackScreen: Boolean = true,
        previousScreenName: String = "",
        settings: ToolbarMenuSettings? = null
    ) {
        // categoryId comes before storyId here, the reverse of this method's parameter order.
        val fragment = StoryDetailsFragment.newInstance(
            categoryId,
            storyId, model, trackScreen, previousScreenName, settings
        )
        navigateTo(StoryDetailsFragmentScreen(fragment), false)
    }

    fun openMainFragment(categoryItemSaved: CategoryItemSavedModel? = null, isRoot: Boolean = false) {
        val fragment = MainFragment().apply {
            arguments = Bundle().apply {
                categoryItemSaved?.let {
                    // When categoryItemSaved is null the key is left out entirely.
                    putSerializable("categoryItemSaved", it)
                }
                putBoolean("isRoot", isRoot)
            }
        }
        val topFragmentScreen = TenthFragmentScreen(fragment)
        // Without a saved category the new main screen replaces the current one; with a saved
        // category it is pushed on top. Either way, the pending transactions are run before the
        // method returns.
        if (categoryItemSaved == null) {
            replaceScreen(topFragmentScreen)
        } else {
            navigateTo(topFragmentScreen, false)
        }
        fragmentManager.executePendingTransactions()
    }

    companion object
}
