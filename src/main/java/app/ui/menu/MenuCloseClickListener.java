/*
 * Click handler that closes the menu by asking the view model's navigator to handle a back press,
 * with true as its flag.
 */
package app.ui.menu;

import android.view.View;

import ch.valneza.disco.ui.screens.menu.MenuFragment;

public final class MenuCloseClickListener implements View.OnClickListener {
    public final  MenuFragment fragment;

    public MenuCloseClickListener(MenuFragment menuFragment) {
        this.fragment = menuFragment;
    }

    @Override
    public final void onClick(View view) {
        MenuFragment menuFragment = this.fragment;
        menuFragment.getViewModel().topNavigatorController.handleBackPress(true);
    }
}
