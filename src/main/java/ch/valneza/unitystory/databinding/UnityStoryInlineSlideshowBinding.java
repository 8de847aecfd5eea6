/*
 * Binds the inline slideshow layout: a FrameLayout root holding previous and next image views and
 * a SlideshowInArticleViewPager. inflate hands the new root to bind. bind resolves the three
 * children in the order next, previous, pager and builds the binding only when all are present.
 * Otherwise it throws a NullPointerException naming the first missing id.
 */
package ch.valneza.unitystory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import ch.valneza.unitystory.R;
import ch.valneza.unitystory.ui.slideshow.SlideshowInArticleViewPager;

public final class UnityStoryInlineSlideshowBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final ImageView usisNextView;
    public final ImageView usisPrevView;
    /**
     * The same pager type the disco slideshow binding uses; this layout adds the previous and next
     * images beside it in the binding.
     */
    public final SlideshowInArticleViewPager usisViewPager;

    private UnityStoryInlineSlideshowBinding(FrameLayout rootView, ImageView usisNextView, ImageView usisPrevView, SlideshowInArticleViewPager usisViewPager) {
        this.rootView = rootView;
        this.usisNextView = usisNextView;
        this.usisPrevView = usisPrevView;
        this.usisViewPager = usisViewPager;
    }

    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static UnityStoryInlineSlideshowBinding inflate(LayoutInflater inflater) {
        // Detached inflation: no parent and no attaching.
        return inflate(inflater, null, false);
    }

    public static UnityStoryInlineSlideshowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is handled below, not by the inflater; a true flag needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.unity_story_inline_slideshow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static UnityStoryInlineSlideshowBinding bind(View rootView) {
        // If usisNextView is present but usisPrevView is not, id holds R.id.usisPrevView at the
        // throw, so the message names the previous view and the pager is never looked up.
        int id = R.id.usisNextView;
        ImageView usisNextView = (ImageView) rootView.findViewById(id);
        if (usisNextView != null) {
            id = R.id.usisPrevView;
            ImageView usisPrevView = (ImageView) rootView.findViewById(id);
            if (usisPrevView != null) {
                id = R.id.usisViewPager;
                SlideshowInArticleViewPager usisViewPager = (SlideshowInArticleViewPager) rootView.findViewById(id);
                if (usisViewPager != null) {
                    return new UnityStoryInlineSlideshowBinding((FrameLayout) rootView, usisNextView, usisPrevView, usisViewPager);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
