/*
 * Runnable that triggers back-press handling on the activity hosting the story fragment, and does
 * nothing when the fragment currently has no activity.
 */
package app.ui.story;

import androidx.activity.ComponentActivity;

import ch.valneza.disco.ui.screens.story.StoryDetailsFragment;

public final class StoryBackPressTask implements Runnable {
    public final StoryDetailsFragment fragment;

    public StoryBackPressTask(StoryDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        ComponentActivity activity = fragment.getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }
}
