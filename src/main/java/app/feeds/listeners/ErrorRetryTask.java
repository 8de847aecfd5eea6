/*
 * Runnable that, when run, shows in the feeds fragment the Resource it captured at construction;
 * FeedsResourceObserver posts it with a 15-second delay.
 */
package app.feeds.listeners;

import ch.valneza.disco.ui.screens.feeds.FeedsFragment;
import ch.valneza.unitysdk.data.repository.util.Resource;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorRetryTask implements Runnable {

    public final FeedsFragment fragment;
    public final Resource resource;

    public ErrorRetryTask(FeedsFragment fragment, Resource resource) {
        this.fragment = fragment;
        this.resource = resource;
    }

    @Override
    public final void run() {
        FeedsFragment this$0 = this.fragment;
        Resource it = this.resource;
        FeedsFragment.Companion companion = FeedsFragment.Companion;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The captured resource is shown as it was then, even if newer results have arrived since.
        Intrinsics.checkNotNullExpressionValue(it, "it");
        this$0.showFeed(it);
    }
}
