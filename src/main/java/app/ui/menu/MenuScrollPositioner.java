/*
 * Runnable, posted by MenuItemsObserver, that scrolls the menu list back to the position saved in
 * a menu state.
 */
package app.ui.menu;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ch.valneza.disco.ui.screens.menu.MenuFragment;

import ch.valneza.disco.databinding.FragmentMenuBinding;

import kotlin.jvm.internal.Intrinsics;

public final class MenuScrollPositioner implements Runnable {
        public final  MenuFragment fragment;
        public final MenuViewModel.MenuState menuState;

        public MenuScrollPositioner(MenuFragment fragment, MenuViewModel.MenuState menuState) {
            this.fragment = fragment;
            this.menuState = menuState;
        }

        @Override
        public final void run() {
            RecyclerView recyclerView;
            MenuFragment fragment = this.fragment;
            MenuViewModel.MenuState menuState = this.menuState;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            Intrinsics.checkNotNullExpressionValue(menuState, "model");
            LinearLayoutManager linearLayoutManager = null;
            FragmentMenuBinding binding = (FragmentMenuBinding) fragment.getBinding();
            if (binding == null) {
                recyclerView = null;
            } else {
                recyclerView = binding.fmRecyclerView;
            }
            RecyclerView.LayoutManager layoutManager = recyclerView == null ? null : recyclerView.getLayoutManager();
            // Only a LinearLayoutManager offers positioning with an offset; with any other
            // manager, or no list, the run does nothing.
            if (layoutManager instanceof LinearLayoutManager) {
                linearLayoutManager = (LinearLayoutManager) layoutManager;
            }
            if (linearLayoutManager != null) {
                // visibleCount is used as the adapter position and scrollOffset as the pixel gap
                // from the list's start edge; for example 3 and 20 place item 3 with its top 20
                // pixels below that edge.
                linearLayoutManager.scrollToPositionWithOffset(menuState.visibleCount, menuState.scrollOffset);
            }
        }
    }
