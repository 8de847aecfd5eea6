/*
 * Holds a LinearLayout root with a back button and a FrameLayout container. The views are stored
 * as given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class ContainerToolbarBinding implements ViewBinding {
    public final ImageView backButton;
    public final FrameLayout container;
    public final LinearLayout rootView;

    /**
     * The RelativeLayout and root container arguments are accepted but not stored.
     */
    public ContainerToolbarBinding(LinearLayout rootView, ImageView fcBackButton, FrameLayout fcContainer, RelativeLayout fcContainerRelativeLayout, LinearLayout fcRootContainer) {
        this.rootView = rootView;
        this.backButton = fcBackButton;
        this.container = fcContainer;
    }

    @Override // ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
