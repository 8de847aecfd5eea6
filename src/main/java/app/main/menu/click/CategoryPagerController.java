/*
 * Drives the category tab strip and pager of a main screen. displayModel pushes a
 * CategorySelection into the adapter, pager and tab strip and attaches the click listeners. The
 * page listener turns pages selected in the pager back into openItem calls on the
 * CategoryNavigator, and skips this while the navigator is notifying, so moves made by
 * displayModel do not reopen a category. The adapter, the pager and the callback are public fields
 * set from outside; displayModel returns early until both the binding and the adapter exist.
 */
package app.main.menu.click;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import ch.valneza.disco.model.domain.DomainCategoryItem;
import ch.valneza.disco.ui.screens.main.components.search.SearchComponent;
import ch.valneza.disco.ui.screens.main.domain.OpenCategoryItemCallback;
import ch.valneza.disco.ui.screens.main.domain.NoOpCallback;

import app.main.category.CategoryNavigator;
import app.navigation3.TopNavigatorController;
import app.ui.binding.MainTopBarBinding;
import app.ui.categories.pager.CategoryPagerAdapter;
import app.ui.main.category.CategorySelection;

import disco.main.listeners.CategoryViewModel;

import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

import java.util.List;

public final class CategoryPagerController {
    public final CategoryNavigator activeCategoriesManager;
    /**
     * Run by the logo click listener; while it is null, a logo click does nothing.
     */
    public Callback2 callback;
    /**
     * Its categories list maps each page position to a category; null until it is set from
     * outside.
     */
    public CategoryPagerAdapter categoriesState;
    public final MainTopBarBinding binding;
    public final Fragment fragment;
    /**
     * False makes displayModel show the back button.
     */
    public final boolean isActive;
    public final CategoryViewModel mainViewModel;
    public final ViewPager.OnPageChangeListener pageListener;
    public final SearchComponent searchComponent;
    /**
     * The selection of the last model passed to displayModel; MenuClickListener reads it when it
     * opens the menu.
     */
    public DomainCategoryItem selectedCategory;
    public final TopNavigatorController topNavigatorController;
    /**
     * May stay null; displayModel then moves only the tab strip, not the pager.
     */
    public ViewPager viewPager;

    public interface Callback2 {
        void onAction();
    }

    public CategoryPagerController(Fragment fragment, MainTopBarBinding binding, CategoryNavigator activeCategoriesManager, SearchComponent searchComponent, CategoryViewModel mainViewModel, TopNavigatorController topNavigatorController, boolean isActive) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(activeCategoriesManager, "activeCategoriesManager");
        Intrinsics.checkNotNullParameter(searchComponent, "searchComponent");
        Intrinsics.checkNotNullParameter(mainViewModel, "mainViewModel");
        Intrinsics.checkNotNullParameter(topNavigatorController, "topNavigatorController");
        this.fragment = fragment;
        this.binding = binding;
        this.activeCategoriesManager = activeCategoriesManager;
        this.searchComponent = searchComponent;
        this.mainViewModel = mainViewModel;
        this.topNavigatorController = topNavigatorController;
        this.isActive = isActive;
        this.pageListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
                Timber.d(Intrinsics.stringPlus("onPageSelected ", Integer.valueOf(position)), new Object[0]);
                CategoryNavigator manager = CategoryPagerController.this.activeCategoriesManager;
                CategoryPagerAdapter categoryPagerAdapter = CategoryPagerController.this.categoriesState;
                List<DomainCategoryItem> categories;
                DomainCategoryItem item;
                // The page position indexes the adapter's list directly; with no adapter or list,
                // item stays null and nothing is opened.
                if (categoryPagerAdapter != null && (categories = categoryPagerAdapter.categories) != null) {
                    item = categories.get(position);
                } else {
                    item = null;
                }
                // Skipped while the manager is notifying, because that page change came from
                // displayModel and not from the user.
                if (!manager.isNotifying() && item != null) {
                    manager.openItem(item, new OpenCategoryItemCallback(manager, item),
                            NoOpCallback.INSTANCE);
                }
            }
        };
    }

    /**
     * Shows the categories of the model as tabs and selects the tab of its selected category. The
     * pager is moved while the manager notifies, so the page listener does not open the category
     * again.
     */
    public final void displayModel(CategorySelection model, boolean searchWasOpened) {
        Intrinsics.checkNotNullParameter(model, "model");
        // Stored before the null check below, so the menu gets the latest selection even when the
        // views are not ready.
        this.selectedCategory = model.selectedCategory;
        MainTopBarBinding binding = this.binding;
        CategoryPagerAdapter adapter = this.categoriesState;
        if (binding == null || adapter == null) {
            return;
        }
        // The adapter's list is replaced and the pager is told to rebuild its pages before the
        // selected index is applied.
        adapter.categories = model.currentCategories;
        adapter.notifyDataSetChanged();
        // indexOf compares with equals; for [A, B, C] with C selected the position is 2, while a
        // selection missing from the list gives -1 and leaves pager and tabs where they are.
        int position = model.currentCategories.indexOf(model.selectedCategory);
        if (position >= 0) {
            if (this.viewPager != null) {
                // False moves the pager without a smooth scroll animation.
                this.viewPager.setCurrentItem(position, false);
            }
            // Posted to the tab view's message queue, so the scroll runs later, after the work
            // currently on the main thread.
            binding.tabs.post(new ScrollToPositionTask(binding, position));
        }
        // Below the first level the parent's name is shown; a click on it opens the parent again.
        DomainCategoryItem parent = model.parentCategory;
        binding.categoryNameText.setText(parent != null && !model.isFirstLevel ? parent.getName() : null);
        // Each call attaches new listeners that replace the ones from the previous model, so the
        // name click always uses the latest model.
        binding.categoryNameText.setOnClickListener(new CategoryItemClickListener(this, model));
        binding.logoImage.setOnClickListener(new CallbackClickListener(this));
        // A main screen opened on top of another one gets a back button that closes it.
        binding.backButton.setVisibility(this.isActive ? View.GONE : View.VISIBLE);
        binding.backButton.setOnClickListener(new DismissClickListener(this));
    }
}
