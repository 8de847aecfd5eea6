/*
 * Binds the inline disco slideshow layout, a FrameLayout root holding only a
 * SlideshowInArticleViewPager, so bind makes one lookup and either builds the binding or throws.
 */
package ch.valneza.unitystory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import ch.valneza.unitystory.R;
import ch.valneza.unitystory.ui.slideshow.SlideshowInArticleViewPager;

public final class UnityStoryInlineDiscoSlideshowBinding implements ViewBinding {
    private final FrameLayout rootView;
    /**
     * The only child field; bind returns a binding only when this view was found.
     */
    public final SlideshowInArticleViewPager usisViewPager;

    private UnityStoryInlineDiscoSlideshowBinding(FrameLayout rootView, SlideshowInArticleViewPager usisViewPager) {
        this.rootView = rootView;
        this.usisViewPager = usisViewPager;
    }

    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static UnityStoryInlineDiscoSlideshowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static UnityStoryInlineDiscoSlideshowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching; addView below attaches only when attachToParent is true, and
        // then parent must not be null.
        View root = inflater.inflate(R.layout.unity_story_inline_disco_slideshow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static UnityStoryInlineDiscoSlideshowBinding bind(View rootView) {
        // With one lookup, id is never reassigned, and a failure reports usisViewPager.
        int id = R.id.usisViewPager;
        SlideshowInArticleViewPager usisViewPager = (SlideshowInArticleViewPager) rootView.findViewById(id);
        if (usisViewPager != null) {
            // The root cast throws ClassCastException if the root is not a FrameLayout.
            return new UnityStoryInlineDiscoSlideshowBinding((FrameLayout) rootView, usisViewPager);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
