/*
 * Links the pull-to-refresh gesture to the feed: each pull calls refreshFeed on the fragment given
 * at construction.
 */
package app.feeds.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ch.valneza.disco.ui.screens.feeds.FeedsFragment;

public final class FeedsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final FeedsFragment fragment;

    public FeedsRefreshListener(FeedsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        this.fragment.refreshFeed();
    }
}
