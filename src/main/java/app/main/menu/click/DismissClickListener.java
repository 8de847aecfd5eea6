/*
 * Back button click listener that asks the controller's top navigator to dismiss the current
 * screen, always passing false.
 */
package app.main.menu.click;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final CategoryPagerController owner;

    public DismissClickListener(CategoryPagerController categoryPagerController) {
        this.owner = categoryPagerController;
    }

    @Override
    public final void onClick(View view) {
        this.owner.topNavigatorController.dismiss(false);
    }
}
