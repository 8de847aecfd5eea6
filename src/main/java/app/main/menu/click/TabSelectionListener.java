package app.main.menu.click;

import ch.valneza.disco.model.domain.DomainCategoryItem;
import ch.valneza.disco.ui.screens.main.domain.ActiveCategoriesManager$onItemSelected$1;
import ch.valneza.disco.ui.screens.main.domain.ActiveCategoriesManager$onItemSelected$2;

import app.main.category.ActiveCategoriesManager;
import app.ui.categories.pager.CategoryPagerAdapter;
import app.widget.tabs.TabLayout;

import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

import java.util.List;

/**
 * Only reselection does work here: tapping the current tab again runs the same selection path as a
 * page swipe.
 */
public final class TabSelectionListener implements TabLayout.OnTabSelectedListener {
    public final CategoryPagerController owner;

    public TabSelectionListener(CategoryPagerController categoryPagerController) {
        this.owner = categoryPagerController;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // A null tab is ignored.
        if (tab != null) {
            int position = tab.position;
            CategoryPagerController categoryPagerController = this.owner;
            Timber.d(Intrinsics.stringPlus("onTabReselected ", Integer.valueOf(position)), new Object[0]);
            ActiveCategoriesManager manager = categoryPagerController.activeCategoriesManager;
            CategoryPagerAdapter categoryPagerAdapter = categoryPagerController.categoriesState;
            DomainCategoryItem item = null;
            if (categoryPagerAdapter != null) {
                List<DomainCategoryItem> categories = categoryPagerAdapter.categories;
                if (categories != null) {
                    item = categories.get(position);
                }
            }
            // The same lock check as in onPageSelected; both paths must stay matched, or tab taps
            // and swipes will select differently.
            if (!manager.selectionLocked && item != null) {
                manager.selectItem(item, new ActiveCategoriesManager$onItemSelected$1(manager, item),
                        ActiveCategoriesManager$onItemSelected$2.INSTANCE);
            }
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
    }
}
