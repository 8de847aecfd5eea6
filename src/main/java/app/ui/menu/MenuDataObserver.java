/*
 * Turns each loaded category resource into a fresh menu state on the view model, building the item
 * list through its items provider and copying the current scroll position and divider flag.
 */
package app.ui.menu;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import ch.valneza.disco.model.domain.DomainCategoryItemsContent;
import ch.valneza.unitysdk.data.repository.util.Resource;

import app.menu.item.MenuItem2;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class MenuDataObserver implements Observer {
    public final  MenuViewModel viewModel;

    public MenuDataObserver(MenuViewModel menuViewModel) {
        this.viewModel = menuViewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        MenuViewModel menuViewModel = this.viewModel;
        Resource resource = (Resource) obj;
        Intrinsics.checkNotNullParameter(menuViewModel, "this$0");
        DomainCategoryItemsContent domainCategoryItemsContent = (DomainCategoryItemsContent) resource.getData();
        // Resources without data are ignored entirely, so the divider flag survives until real
        // content arrives.
        if (domainCategoryItemsContent != null) {
            MutableLiveData<MenuViewModel.MenuState> mutableLiveData = menuViewModel.menuState;
            if (mutableLiveData != null) {
                List<MenuItem2> buildMenuItems = menuViewModel.menuItemsProvider.provideMenuItemsList(domainCategoryItemsContent);
                mutableLiveData.setValue(new MenuViewModel.MenuState(buildMenuItems, menuViewModel.visibleCount, menuViewModel.scrollOffset, menuViewModel.showDivider));
            }
            // Cleared even when menuState is null, so only the first state built after the flag is
            // set asks the fragment to restore scrolling.
            menuViewModel.showDivider = false;
        }
    }
}
