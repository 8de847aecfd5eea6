/*
 * Global layout listener that compares the fragment view's visibility with the value last stored
 * in the view's Visibility tag. On a difference it stores the new value, marks the details view
 * model active only when the view is VISIBLE, and asks it to track the story. Because the tag
 * holds the last value across layout passes, repeated layouts with unchanged visibility do no
 * work.
 */
package app.ui.story;

import android.view.View;
import android.view.ViewTreeObserver;

import ch.valneza.disco.R;
import ch.valneza.disco.ui.screens.story.DetailsViewModel;
import ch.valneza.disco.ui.screens.story.StoryDetailsFragment;

import java.util.Objects;

public final class StoryLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final StoryDetailsFragment fragment;

    public StoryLayoutListener(StoryDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onGlobalLayout() {
        View view = fragment.getView();
        Integer newVisibility;
        if (view == null) {
            newVisibility = null;
        } else {
            newVisibility = view.getVisibility();
        }
        // Only react when the visibility differs from the one stored on the view
        View currentView = fragment.getView();
        if (!Objects.equals(newVisibility, currentView != null ? currentView.getTag(R.id.Visibility) : null)) {
            View taggedView = fragment.getView();
            if (taggedView != null) {
                taggedView.setTag(R.id.Visibility, newVisibility);
            }
            DetailsViewModel viewModel = fragment.getDetailsViewModel();
            // A missing view gives a null visibility, which counts as inactive.
            viewModel.setActive(newVisibility != null && newVisibility.intValue() == View.VISIBLE);
            viewModel.trackStory();
        }
    }
}
