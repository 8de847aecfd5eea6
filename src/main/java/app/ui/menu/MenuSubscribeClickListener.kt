/*
 * Routes the menu's subscribe tap by user status. In-app subscribers go to the in-app details
 * screen, and logged-out users go to login with a tracked event. Everyone else goes to the paywall
 * info screen.
 */
package app.ui.menu

import android.view.View
import app.navigation2.PaywallInfoFragmentScreen
import ch.valneza.disco.ui.screens.menu.MenuFragment
import ch.valneza.disco.ui.screens.paywallInfo.PaywallInfoFragment

class MenuSubscribeClickListener(private val fragment: MenuFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val viewModel = fragment.viewModel
        // Checked before login state, so an in-app subscriber is sent to details whatever the
        // login flag says.
        if (viewModel.userStatusProvider.isInAppSubscription) {
            viewModel.topNavigatorController.openInAppDetailsScreen()
        } else if (!viewModel.userStatusProvider.isUserLoggedIn) {
            viewModel.firebaseEventsTracker.sendLoginEvent("navigation", "log_in")
            viewModel.topNavigatorController.openLoginFragment()
        } else {
            viewModel.topNavigatorController.openScreen(PaywallInfoFragmentScreen(PaywallInfoFragment()), false)
        }
    }
}
