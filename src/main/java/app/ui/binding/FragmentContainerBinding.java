/*
 * Inflates the fragment_container layout and binds it in one step. The layout holds a FrameLayout
 * container and a toolbar whose back button and title are bound into a ToolbarBinding without a
 * separate bind call. Lookups run in order, and a missing view throws a NullPointerException
 * naming its resource. The root LinearLayout is stored both as rootView and as rootContainer.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import ch.valneza.disco.R;

public final class FragmentContainerBinding implements ViewBinding {
    public final FrameLayout container;
    public final LinearLayout rootContainer;
    public final ToolbarBinding toolbar;
    public final LinearLayout rootView;

    public FragmentContainerBinding(LinearLayout rootView, FrameLayout fcContainer, LinearLayout fcRootContainer, ToolbarBinding fcToolbar) {
        this.rootView = rootView;
        this.container = fcContainer;
        this.rootContainer = fcRootContainer;
        this.toolbar = fcToolbar;
    }

    public static FragmentContainerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here; attaching is done below by addView. When attachToParent
        // is true, parent must be non-null.
        View view = inflater.inflate(R.layout.fragment_container, parent, false);
        if (attachToParent) {
            // The view is added before any lookup, so if a required child is missing it stays
            // attached to parent when the exception is thrown.
            parent.addView(view);
        }
        int id = R.id.fcContainer;
        FrameLayout frameLayout = (FrameLayout) view.findViewById(id);
        if (frameLayout != null) {
            // The root must be a LinearLayout, because it fills both the rootView and
            // rootContainer slots.
            LinearLayout linearLayout = (LinearLayout) view;
            id = R.id.fcToolbar;
            View toolbarView = view.findViewById(id);
            if (toolbarView != null) {
                // the toolbar's child views are bound in place
                int toolbarChildId = R.id.tbvBackButton;
                ImageView backButton = (ImageView) toolbarView.findViewById(toolbarChildId);
                if (backButton != null) {
                    // The toolbar root is cast to RelativeLayout and passed as both root and
                    // container of ToolbarBinding.
                    RelativeLayout toolbarLayout = (RelativeLayout) toolbarView;
                    toolbarChildId = R.id.tbvToolbarTextView;
                    TextView toolbarTextView = (TextView) toolbarView.findViewById(toolbarChildId);
                    if (toolbarTextView != null) {
                        ToolbarBinding toolbarBinding = new ToolbarBinding(toolbarLayout, backButton, toolbarLayout, toolbarTextView);
                        return new FragmentContainerBinding(linearLayout, frameLayout, linearLayout, toolbarBinding);
                    }
                }
                // A separate ID variable lets this message name the missing toolbar child,
                // resolved through the toolbar's resources.
                throw new NullPointerException("Missing required view with ID: ".concat(toolbarView.getResources().getResourceName(toolbarChildId)));
            }
        }
        // Reached when the container or toolbar itself is missing; id names whichever was tried
        // last.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override // ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
