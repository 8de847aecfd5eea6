/*
 * Pushes each new menu state into the fragment's adapter, replacing the whole list and redrawing
 * it, and when the state carries the divider flag schedules a MenuScrollPositioner to move to the
 * saved position.
 */
package app.ui.menu;

import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import ch.valneza.disco.ui.screens.menu.MenuFragment;

import ch.valneza.disco.databinding.FragmentMenuBinding;
import app.menu.CategoryAdapter;
import app.menu.item.MenuItem2;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Refreshes the menu adapter and, when requested, restores the list's scroll position.
 */
public final class MenuItemsObserver implements Observer {
    public final  MenuFragment fragment;

    public MenuItemsObserver(MenuFragment menuFragment) {
        this.fragment = menuFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        MenuFragment menuFragment = this.fragment;
        MenuViewModel.MenuState menuState = (MenuViewModel.MenuState) obj;
        CategoryAdapter menuAdapter = menuFragment.menuAdapter;
        // The adapter must be created before this observer first fires; otherwise this throws the
        // uninitialized property error.
        if (menuAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("menuAdapter");
            throw null;
        }
        List<MenuItem2> items = menuState.items;
        // Clearing before adding leaves the adapter holding exactly the state's items, with no old
        // entries kept.
        menuAdapter.categories.clear();
        menuAdapter.categories.addAll(items);
        menuAdapter.notifyDataSetChanged();
        // MenuDataObserver clears the view model flag after building a state, so this restore runs
        // once per flag set.
        if (menuState.showDivider) {
            FragmentMenuBinding binding = menuFragment.getBinding();
            if (binding != null) {
                ViewGroup recyclerView = binding.fmRecyclerView;
                if (recyclerView != null) {
                    // Scroll after the list has processed the new items.
                    recyclerView.post(new MenuScrollPositioner(menuFragment, menuState));
                }
            }
        }
    }
}
