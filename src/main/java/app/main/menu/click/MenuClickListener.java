/*
 * Opens a MenuFragment for the controller's selected category as a sliding screen through the top
 * navigator. The category is read at click time, so it is null if displayModel has not run yet.
 */
package app.main.menu.click;

import android.view.View;

import ch.valneza.disco.model.domain.DomainCategoryItem;
import ch.valneza.disco.ui.screens.menu.MenuFragment;

import app.navigation2.SlideFragmentScreen;
import app.navigation3.TopNavigatorController;

import java.util.Objects;

public final class MenuClickListener implements View.OnClickListener {
    public final CategoryPagerController owner;

    public MenuClickListener(CategoryPagerController categoryPagerController) {
        this.owner = categoryPagerController;
    }

    @Override
    public final void onClick(View view) {
        TopNavigatorController topNavigatorController = this.owner.topNavigatorController;
        DomainCategoryItem category = this.owner.selectedCategory;
        Objects.requireNonNull(topNavigatorController);
        MenuFragment fragment = new MenuFragment();
        fragment.categoryItem = category;
        // The true flag is passed as is to navigateTo together with the slide screen.
        topNavigatorController.navigateTo(new SlideFragmentScreen(fragment), true);
    }
}
