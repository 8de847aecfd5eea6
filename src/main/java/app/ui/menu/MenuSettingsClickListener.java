/*
 * Click handler that opens settings by handing the view model's navigator a screen wrapping a new
 * SettingsFragment, with true as the second argument.
 */
package app.ui.menu;

import android.view.View;

import ch.valneza.disco.ui.screens.menu.MenuFragment;
import ch.valneza.disco.ui.screens.settings.SettingsFragment;

import app.navigation2.SettingsFragmentScreen;
import app.navigation3.TopNavigatorController;

public final class MenuSettingsClickListener implements View.OnClickListener {
    public final  MenuFragment fragment;

    public MenuSettingsClickListener(MenuFragment menuFragment) {
        this.fragment = menuFragment;
    }

    @Override
    public final void onClick(View view) {
        MenuFragment menuFragment = this.fragment;
        TopNavigatorController topNavigatorController = menuFragment.getViewModel().topNavigatorController;
        // A new fragment is constructed on every click, so each tap passes its own instance to the
        // navigator.
        topNavigatorController.navigateTo(new SettingsFragmentScreen(new SettingsFragment()), true);
    }
}
