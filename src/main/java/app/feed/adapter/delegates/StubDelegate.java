/*
 * Gives stub elements in the feed a row of their own. isForViewType claims every DiscoStubElement,
 * and onCreateViewHolder inflates an empty LinearContainerBinding into a StubViewHolder.
 * onBindViewHolder puts no item data into it, so the row shows only that container.
 */
package app.feed.adapter.delegates;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ch.valneza.disco.model.DiscoFeedItem;
import ch.valneza.disco.model.DiscoStubElement;
import ch.valneza.unity.sdk.model.domain.FeedItem;
import ch.valneza.unity.ui.base.misc.extensions.ContextExtensionsKt;

import app.ui.binding.LinearContainerBinding;
import app.ui.base.BindingViewHolder;
import app.util.text.StringFormatHelpers;
import app.feed.adapter.BaseAdapterDelegate;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class StubDelegate extends BaseAdapterDelegate<List<? extends DiscoFeedItem>> {
    public final Activity activity;
    /**
     * Holder that only wraps the inflated linear container; it has no views of its own to fill.
     */
    public static final class StubViewHolder extends BindingViewHolder<FeedItem, LinearContainerBinding> {
        public StubViewHolder(@NonNull Context context,
                              @NonNull ViewGroup parent) {
            // Inflation uses the parent's context and sets attachToParent to false, so the
            // RecyclerView attaches the row itself.
            super(
                    LinearContainerBinding.inflate(
                            ContextExtensionsKt.inflater(parent.getContext()),
                            parent,
                            false
                    )
            );
        }
    }

    public StubDelegate(final Activity activity) {
        Intrinsics.checkNotNullParameter(
                activity,
                "activity"
        );
        this.activity = activity;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        Intrinsics.checkNotNullParameter(
                parent,
                "parent"
        );
        // Each call builds a fresh holder; the delegate keeps no holder state.
        return new StubViewHolder(
                this.activity,
                parent
        );
    }

    @Override
    public void onBindViewHolder(@NonNull List<? extends DiscoFeedItem> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        // Beyond the argument check there is nothing to bind, because nothing in the holder
        // depends on the item.
        StringFormatHelpers.requireNonNullLists(items, "items", holder, "holder", payloads, "payloads");
    }

    @Override
    public boolean isForViewType(@NonNull List<? extends DiscoFeedItem> items, int position) {
        Intrinsics.checkNotNullParameter(items, "items");
        return items.get(position) instanceof DiscoStubElement;
    }

}
