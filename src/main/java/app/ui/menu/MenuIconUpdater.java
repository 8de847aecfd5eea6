package app.ui.menu;

import android.view.View;
import android.widget.ImageView;

import ch.valneza.disco.ui.screens.menu.MenuFragment;

import app.ui.binding.FmSettingsBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows the top bar image and sets its icon; posted work may run after the view is gone, hence the
 * binding checks.
 */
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
            FmSettingsBinding binding2;
            MenuFragment fragment = this.fragment;
            int resId = this.iconResId;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            // The binding is read again before each use because it can be null if the view is
            // destroyed.
            FmSettingsBinding binding3 = (FmSettingsBinding) fragment.getBinding();
            if (binding3 == null) {
                topBarImage = null;
            } else {
                topBarImage = binding3.topBarImage;
            }
            if (topBarImage != null) {
                topBarImage.setVisibility(View.VISIBLE);
            }
            if (!((binding2 = (FmSettingsBinding) fragment.getBinding()) == null || (topBarImage2 = binding2.topBarImage) == null)) {
                topBarImage2.setImageResource(resId);
            }
        }
    }
