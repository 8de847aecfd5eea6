/*
 * Reacts to slideshow state changes by scrolling the story's main panel to the vertical offset
 * cached for the element of the current image. The offsets come from the fragment's cache, which
 * StoryPositionListener fills with pixel positions keyed by element id. Nothing happens when there
 * is no state, image, cache entry, view or panel.
 */
package app.ui.story;

import android.view.View;

import androidx.lifecycle.Observer;

import ch.valneza.disco.R;
import ch.valneza.disco.ui.screens.story.StoryDetailsFragment;
import ch.valneza.unity.sdk.model.data.Image;
import ch.valneza.unitystory.domain.SlideshowStateModel;
import androidx.core.widget.NestedScrollView;

// This observer is used to scroll the story to the element of the current slideshow image
public final class SlideshowScrollObserver implements Observer<SlideshowStateModel> {
    public final StoryDetailsFragment fragment;

    public SlideshowScrollObserver(StoryDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(SlideshowStateModel value) {
        Image image;
        if (value == null) {
            image = null;
        } else {
            image = value.getCurrentImage();
        }
        if (image != null) {
            String parentSlideshowElementId = image.getParentSlideshowElementId();
            // An image inside a slideshow scrolls to its slideshow element. A standalone image
            // uses its own id, which matches how StoryPositionListener strips the storyImage-
            // prefix, so storyImage-abc is found under abc.
            String elementId = parentSlideshowElementId == null ? image.getId() : parentSlideshowElementId;
            Integer elementPosition = (Integer) fragment.getCache().get(elementId);
            if (elementPosition != null) {
                View view = fragment.getView();
                if (view != null) {
                    NestedScrollView nestedScrollView = (NestedScrollView) view.findViewById(R.id.storyMainPanel);
                    if (nestedScrollView != null) {
                        // The x offset stays 0, so only the vertical position changes.
                        nestedScrollView.scrollTo(0, elementPosition.intValue());
                    }
                }
            }
        }
    }
}
