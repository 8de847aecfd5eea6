/*
 * Declares one inject overload per fragment type, and each one fills that fragment's fields from a
 * fragment-level graph. The list mixes screens from this app's ui.screens packages with fragments
 * from the shared ch.valneza.unity modules and from app.settings, so those library fragments are
 * injected through this interface too. A fragment type that has no overload here cannot be passed
 * to inject.
 */
package ch.valneza.disco.di.componentes

import ch.valneza.disco.ui.screens.abo.details.InAppDetailsContainerFragment
import ch.valneza.disco.ui.screens.bookmark.BookmarksFragment
import ch.valneza.disco.ui.screens.comments.CommentsContainerFragment
import ch.valneza.disco.ui.screens.feeds.FeedsFragment
import ch.valneza.disco.ui.screens.main.MainFragment
import ch.valneza.disco.ui.screens.menu.MenuFragment
import ch.valneza.disco.ui.screens.paywallInfo.PaywallInfoFragment
import ch.valneza.disco.ui.screens.paywallLogin.PaywallLoginContainerFragment
import ch.valneza.disco.ui.screens.push.prompt.PushPromptFragment
import ch.valneza.disco.ui.screens.settings.HiddenSettingsFragment
import ch.valneza.disco.ui.screens.settings.SettingsFragment
import ch.valneza.disco.ui.screens.story.StoryDetailsFragment
import ch.valneza.disco.ui.screens.webView.WebViewFragment
import ch.valneza.unity.appreview.ui.AppReviewPromptDialogFragment
import ch.valneza.unity.di.FragmentScope
import ch.valneza.unity.inapp.ui.InAppDetailsFragment
import ch.valneza.unity.inapp.ui.onboarding.AboOnBoardingFragment
import ch.valneza.unity.location.prompt.ui.LocationPromptDialogFragment
import ch.valneza.unity.paywall.ui.LoginFragment

import ch.valneza.disco.ui.screens.offlinePrompt.OfflinePromptFragment
import app.settings.listeners.TenantSettingsFragment

/**
 * FragmentScope is a separate scope annotation from the ActivityScope that ActivityComponent uses.
 */
@FragmentScope
interface FragmentComponent {

    /**
     * The parameter name categoryFragment is reused for unrelated fragment types. Only the
     * parameter type selects the overload, so the name carries no meaning.
     */
    fun inject(categoryFragment: MainFragment)
    fun inject(categoryFragment: MenuFragment)
    fun inject(categoryFragment: FeedsFragment)
    fun inject(fragment: BookmarksFragment)
    fun inject(fragment: SettingsFragment)
    fun inject(fragment: HiddenSettingsFragment)
    fun inject(categoryFragment: WebViewFragment)
    fun inject(fragment: LocationPromptDialogFragment)
    fun inject(fragment: StoryDetailsFragment)
    fun inject(fragment: OfflinePromptFragment)
    fun inject(fragment: PushPromptFragment)
    fun inject(categoryFragment: LoginFragment)
    fun inject(categoryFragment: AboOnBoardingFragment)
    fun inject(fragment: AppReviewPromptDialogFragment)
    fun inject(fragment: InAppDetailsFragment)
    fun inject(categoryFragment: PaywallInfoFragment)
    fun inject(categoryFragment: PaywallLoginContainerFragment)
    fun inject(fragment: TenantSettingsFragment)
    fun inject(fragment: InAppDetailsContainerFragment)
    /**
     * To add a fragment, give it its own overload typed to the exact fragment class, because a
     * supertype parameter would not match the callers' calls.
     */
    fun inject(fragment: CommentsContainerFragment)
}
