/*
 * Tab listener that acts only when a tab is tapped again: the already selected tab's category is
 * opened again through the navigator. It looks up the category by tab position and checks the
 * notifying flag in the same way as the pager's page listener. Tab selection and unselection are
 * left empty here.
 */
package app.main.menu.click;

import ch.valneza.disco.model.domain.DomainCategoryItem;
import ch.valneza.disco.ui.screens.main.domain.OpenCategoryItemCallback;
import ch.valneza.disco.ui.screens.main.domain.NoOpCallback;

import app.main.category.CategoryNavigator;
import app.ui.categories.pager.CategoryPagerAdapter;
import ch.valneza.disco.widgets.tabs.BaseTabLayout;

import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

import java.util.List;

public final class TabSelectionListener implements BaseTabLayout.OnTabSelectedListener {
    public final CategoryPagerController owner;

    public TabSelectionListener(CategoryPagerController categoryPagerController) {
        this.owner = categoryPagerController;
    }

    @Override
    public void onTabReselected(BaseTabLayout.Tab tab) {
        // A null tab is ignored.
        if (tab != null) {
            int position = tab.position;
            CategoryPagerController categoryPagerController = this.owner;
            Timber.d(Intrinsics.stringPlus("onTabReselected ", Integer.valueOf(position)), new Object[0]);
            CategoryNavigator manager = categoryPagerController.activeCategoriesManager;
            CategoryPagerAdapter categoryPagerAdapter = categoryPagerController.categoriesState;
            // Stays null when the adapter or its list is missing, which skips the open below.
            DomainCategoryItem item = null;
            if (categoryPagerAdapter != null) {
                List<DomainCategoryItem> categories = categoryPagerAdapter.categories;
                if (categories != null) {
                    item = categories.get(position);
                }
            }
            // No open while the manager is notifying, so a reselect caused by a navigator update
            // does not start another one.
            if (!manager.isNotifying() && item != null) {
                manager.openItem(item, new OpenCategoryItemCallback(manager, item),
                        NoOpCallback.INSTANCE);
            }
        }
    }

    @Override
    public void onTabUnselected(BaseTabLayout.Tab tab) {
    }

    @Override
    public void onTabSelected(BaseTabLayout.Tab tab) {
    }
}
