/*
 * Observer that replaces the items of the fragment's related-articles adapter with each emitted
 * list.
 */
package app.ui.story;

import androidx.lifecycle.Observer;

import ch.valneza.disco.ui.screens.story.StoryDetailsFragment;

import app.ui.story.decor.ArticleFeedAdapter;

import java.util.List;

// Passes the observed list to the fragment's item adapter
public final class StoryListObserver implements Observer<List> {
    public final StoryDetailsFragment fragment;

    public StoryListObserver(StoryDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(List value) {
        ArticleFeedAdapter itemAdapter = fragment.getRelatedArticlesAdapter();
        // When the fragment has no adapter, the emitted list is dropped rather than kept for
        // later.
        if (itemAdapter != null) {
            itemAdapter.items = value;
        }
    }
}
