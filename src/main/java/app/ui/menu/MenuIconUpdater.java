/*
 * Runnable that shows the menu's top bar image and sets it to the icon resource given at
 * construction.
 */
package app.ui.menu;

import android.view.View;
import android.widget.ImageView;

import ch.valneza.disco.ui.screens.menu.MenuFragment;

import ch.valneza.disco.databinding.FragmentMenuBinding;

import kotlin.jvm.internal.Intrinsics;

public final class MenuIconUpdater implements Runnable {
        public final  MenuFragment fragment;
        public final int iconResId;

        public MenuIconUpdater(MenuFragment fragment, int resId) {
            this.fragment = fragment;
            this.iconResId = resId;
        }

        @Override
        public final void run() {
            ImageView topBarImage;
            ImageView topBarImage2;
            FragmentMenuBinding binding2;
            MenuFragment fragment = this.fragment;
            int resId = this.iconResId;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            // The binding can be null, in which case nothing happens; it is looked up again for
            // the image change, so each of the two steps checks it on its own.
            FragmentMenuBinding binding3 = (FragmentMenuBinding) fragment.getBinding();
            if (binding3 == null) {
                topBarImage = null;
            } else {
                topBarImage = binding3.fmTopBarImage;
            }
            if (topBarImage != null) {
                topBarImage.setVisibility(View.VISIBLE);
            }
            // Sets the image only when both the fresh binding and its image view are present.
            if (!((binding2 = (FragmentMenuBinding) fragment.getBinding()) == null || (topBarImage2 = binding2.fmTopBarImage) == null)) {
                topBarImage2.setImageResource(resId);
            }
        }
    }
