/*
 * Handles the menu's registration tap by opening the in-app details screen and sending a
 * navigation login event.
 */
package app.ui.menu

import android.view.View
import ch.valneza.disco.ui.screens.menu.MenuFragment

class MenuRegistrationClickListener(private val fragment: MenuFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val viewModel = fragment.viewModel
        viewModel.topNavigatorController.openInAppDetailsScreen()
        viewModel.firebaseEventsTracker.sendLoginEvent("navigation", "registration")
    }
}
