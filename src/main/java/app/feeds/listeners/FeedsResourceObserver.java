/*
 * Routes each feed Resource update, by status, to the fragment's UI. SUCCESS and ERROR go straight
 * to showFeed. LOADING shows or hides the initial-loading overlay and, if the resource already
 * holds data, schedules an ErrorRetryTask to show that data 15 seconds later. Every update then
 * goes to the pagination helper, so paginationHelper must be set before the first update, and
 * feedAdapter too whenever the overlay exists.
 */
package app.feeds.listeners;

import android.widget.LinearLayout;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.feed.adapter.BaseFeedAdapter;
import ch.valneza.disco.databinding.FragmentFeedsBinding;
import app.ui.binding.InitialLoadingOverlayBinding;

import ch.valneza.disco.ui.screens.feeds.FeedsFragment;
import ch.valneza.unity.ui.base.misc.extensions.ViewExtensionKt;
import ch.valneza.unity.ui.feature.articles.domain.PaginationHelper;
import ch.valneza.unitysdk.data.repository.util.Resource;

import java.util.Collection;

import kotlin.jvm.internal.Intrinsics;

public final class FeedsResourceObserver implements Observer {

    public final FeedsFragment fragment;

    public FeedsResourceObserver(FeedsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        FeedsFragment this$0 = this.fragment;
        // A null resource would fail with NullPointerException at getStatus.
        Resource resource = (Resource) o;
        FeedsFragment.Companion companion = FeedsFragment.Companion;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (resource.getStatus() == Resource.Status.SUCCESS) {
            Intrinsics.checkNotNullExpressionValue(resource, "it");
            this$0.showFeed(resource);
        } else if (resource.getStatus() == Resource.Status.LOADING) {
            FragmentFeedsBinding binding = this$0.getBinding();
            // The binding is null when the fragment has no view, and then the overlay step is
            // skipped.
            InitialLoadingOverlayBinding initialLoadingOverlayBinding = binding == null ? null : binding.ffInitialLoadingOverlay;
            if (initialLoadingOverlayBinding != null) {
                LinearLayout ll = initialLoadingOverlayBinding.rootView;
                if (ll != null) {

                    BaseFeedAdapter adapter = this$0.feedAdapter;
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("feedAdapter");
                        throw null;
                    }
                    // The overlay is hidden once the feed has items or a pull-to-refresh is running
                    boolean third;
                    if (adapter.getItemCount() <= 0) {
                        FragmentFeedsBinding binding2 = this$0.getBinding();
                        SwipeRefreshLayout v = binding2 == null ? null : binding2.ffSwipeRefreshView;
                        Boolean first = null;
                        if (v != null) {
                            first = Boolean.valueOf(v.isRefreshing());
                        }
                        // With 0 items and no refresh running, third is false and the overlay is
                        // shown; if the swipe view is missing, first stays null and the overlay is
                        // shown too.
                        third = Intrinsics.areEqual(first, Boolean.TRUE);
                    } else {
                        third = true;
                    }
                    ViewExtensionKt.beGoneIf(ll, third);
                }
            }
            // The data must be a Collection, or this cast throws ClassCastException.
            Collection it = (Collection) resource.getData();
            if (it != null && !it.isEmpty()) {
                // Each LOADING update with non-empty data posts its own task, and nothing here
                // removes earlier ones.
                this$0.handler.postDelayed(new ErrorRetryTask(this$0, resource), 15000L);
            }
        } else if (resource.getStatus() == Resource.Status.ERROR) {
            Intrinsics.checkNotNullExpressionValue(resource, "it");
            this$0.showFeed(resource);
        }
        // This runs for every status, including any status not matched above.
        PaginationHelper paginationHelper = this$0.paginationHelper;
        if (paginationHelper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("paginationHelper");
            throw null;
        }
        Intrinsics.checkNotNullExpressionValue(resource, "it");
        paginationHelper.updatePageLoadingFlag(resource);
    }
}
