/*
 * Binds the fullscreen slideshow screen's root ConstraintLayout to its header container, close
 * image, title and page counter texts, and the CustomViewPager that holds the pages. inflate
 * resolves the layout and delegates to bind. bind finds the five children by id, casting each to
 * its field type, and builds the binding only when all are present. Otherwise it throws a
 * NullPointerException naming the first one that is absent.
 */
package ch.valneza.unitystory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import ch.valneza.unitystory.R;
import ch.valneza.unitystory.ui.slideshow.CustomViewPager;

public final class UnitySlideshowFullscreenFragmentBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView usffCloseImageView;
    public final ConstraintLayout usffHeaderContainer;
    public final TextView usffPageCounterTextView;
    public final TextView usffTitleTextView;
    /**
     * Declared as CustomViewPager, so callers reach that class's members directly without casting.
     */
    public final CustomViewPager usffViewPager;

    private UnitySlideshowFullscreenFragmentBinding(ConstraintLayout rootView, ImageView usffCloseImageView, ConstraintLayout usffHeaderContainer, TextView usffPageCounterTextView, TextView usffTitleTextView, CustomViewPager usffViewPager) {
        this.rootView = rootView;
        this.usffCloseImageView = usffCloseImageView;
        this.usffHeaderContainer = usffHeaderContainer;
        this.usffPageCounterTextView = usffPageCounterTextView;
        this.usffTitleTextView = usffTitleTextView;
        this.usffViewPager = usffViewPager;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static UnitySlideshowFullscreenFragmentBinding inflate(LayoutInflater inflater) {
        // Shortcut for a detached root: parent null and attachToParent false.
        return inflate(inflater, null, false);
    }

    public static UnitySlideshowFullscreenFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with false gives the root parent-based layout params without adding it;
        // the addView below runs only if attaching was requested, and then parent must be
        // non-null.
        View root = inflater.inflate(R.layout.unity_slideshow_fullscreen_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static UnitySlideshowFullscreenFragmentBinding bind(View rootView) {
        // Lookup order decides which id is reported when several views are absent. For example,
        // with both the close image and the title missing, the message names usffCloseImageView,
        // because the first null ends the search.
        int id = R.id.usffCloseImageView;
        ImageView closeImageView = (ImageView) rootView.findViewById(id);
        if (closeImageView != null) {
            id = R.id.usffHeaderContainer;
            ConstraintLayout headerContainer = (ConstraintLayout) rootView.findViewById(id);
            if (headerContainer != null) {
                id = R.id.usffPageCounterTextView;
                TextView pageCounterTextView = (TextView) rootView.findViewById(id);
                if (pageCounterTextView != null) {
                    id = R.id.usffTitleTextView;
                    TextView titleTextView = (TextView) rootView.findViewById(id);
                    if (titleTextView != null) {
                        id = R.id.usffViewPager;
                        CustomViewPager viewPager = (CustomViewPager) rootView.findViewById(id);
                        if (viewPager != null) {
                            // All five children were found; the root is cast to ConstraintLayout,
                            // which throws ClassCastException for any other root type.
                            return new UnitySlideshowFullscreenFragmentBinding((ConstraintLayout) rootView, closeImageView, headerContainer, pageCounterTextView, titleTextView, viewPager);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
