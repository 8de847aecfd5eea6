/*
 * Runnable that, when run, asks the fragment given at construction to scroll its feed back to the
 * top; the caller decides when it is posted.
 */
package app.feeds.listeners;

import ch.valneza.disco.ui.screens.feeds.FeedsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class FeedsRetryTask implements Runnable {

    public final FeedsFragment fragment;

    public FeedsRetryTask(FeedsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        FeedsFragment this$0 = this.fragment;
        FeedsFragment.Companion companion = FeedsFragment.Companion;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.scrollToTop();
    }
}
