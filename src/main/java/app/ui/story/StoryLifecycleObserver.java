/*
 * Maps lifecycle events of the observed owner onto the story view model. Create and resume mark
 * the story loaded, pause marks it not loaded, and resume also triggers story tracking.
 */
package app.ui.story;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import ch.valneza.disco.ui.screens.story.DetailsViewModel;

public final class StoryLifecycleObserver implements LifecycleEventObserver {
    public final DetailsViewModel viewModel;

    public StoryLifecycleObserver(DetailsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        switch (event) {
            case ON_CREATE:
                viewModel.setStoryLoaded(true);
                break;
            case ON_RESUME:
                viewModel.setStoryLoaded(true);
                viewModel.trackStory();
                break;
            case ON_PAUSE:
                viewModel.setStoryLoaded(false);
                break;
            // Start, stop, destroy and any other event leave the view model untouched.
            default:
                break;
        }
    }
}
