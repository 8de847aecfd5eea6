/*
 * Feeds a RecyclerView from a list of DiscoFeedItem held in an AsyncListDiffer and shows each item
 * as one of two row kinds. getItemViewType maps DiscoCategoryButtonModel items to type 1 and
 * everything else to type 0. onCreateViewHolder uses that type to inflate either the article row,
 * binding each required child view by ID, or the button row, and hands the adapter's click
 * callback to the new holder. getItemCount and onBindViewHolder both read differ.getCurrentList(),
 * so list changes must go through the differ, which reports its diff results back to this adapter.
 */
package disco.feed.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;

import ch.valneza.disco.R;
import ch.valneza.disco.model.DiscoCategoryButtonModel;
import ch.valneza.disco.model.DiscoFeedItem;

import app.ui.binding.IaReadStateBinding;
import app.ui.binding.EmptyFrameBinding;
import app.ui.binding.InleTimeBinding;
import app.ui.base.BindingViewHolder;
import app.feeds.listeners.item.FeedItemAdapter;
import disco.feed.holder.ArticleViewHolder;
import disco.feed.holder.CategoryButtonViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class FeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Owns the displayed list; items are compared with FeedItemAdapter.discoDiffCallback, and each
     * diff result is dispatched as notify calls on this adapter.
     */
    public final AsyncListDiffer<DiscoFeedItem> differ;
    /**
     * Passed to every holder this adapter creates; it may be null, in which case the click
     * listeners find no callback and do nothing.
     */
    public final Function1<DiscoFeedItem, Unit> onItemClick;

    static {
        // Builds a Companion at class load and keeps no reference to it.
        new Companion(null);
    }

    // Bit 2 of defaults set means no click callback was passed.
    public FeedAdapter(Context context, Function1 onItemClick, int defaults, DefaultConstructorMarker marker) {
        // For example, defaults = 3 gives 3 & 2 = 2, so null is passed on; defaults = 1 gives 0
        // and the given callback is kept. The marker argument is not read.
        this(context, (defaults & 2) != 0 ? null : onItemClick);
    }

    /**
     * The context is only checked for null and is not kept; the unchecked cast narrows the
     * callback from accepting any supertype of DiscoFeedItem to the field's type.
     */
    @SuppressWarnings("unchecked")
    public FeedAdapter(Context context, Function1<? super DiscoFeedItem, Unit> onItemClick) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.onItemClick = (Function1<DiscoFeedItem, Unit>) onItemClick;

        DiffUtil.ItemCallback<DiscoFeedItem> diffUtilCallback = FeedItemAdapter.discoDiffCallback;

        // AdapterListUpdateCallback(this) turns each computed diff into notifyItem calls on this
        // adapter, so views update without a full refresh.
        differ = new AsyncListDiffer<>(new AdapterListUpdateCallback(this),
                new AsyncDifferConfig.Builder<>(diffUtilCallback)
                        .build());
    }

    @Override
    public int getItemViewType(final int position) {
        // The position must be inside the current list or get throws; the 1 or 0 returned here is
        // the value onCreateViewHolder receives as i.
        DiscoFeedItem data = (DiscoFeedItem) differ.getCurrentList().get(position);
        if (data instanceof DiscoCategoryButtonModel) {
            return 1;
        }
        return 0;
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        BindingViewHolder b = null;

        // A holder of any other type is silently left unbound, with no error raised.
        if (holder instanceof BindingViewHolder) {
            b = (BindingViewHolder) holder;
        }

        if (b != null) {
            // The item is read from the differ's current list at bind time, so it matches what
            // getItemCount reported for this layout pass.
            b.onBind(differ.getCurrentList().get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        // Only 0 selects the article row; 1 and any other value fall through to the button row
        // below.
        if (i == 0) {
            Object companion = ArticleViewHolder.Companion;
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_newsticker_light_element, parent, false);
            // id is updated before each lookup, so when one returns null it still names the
            // missing view for the error thrown after the nested checks.
            int id = R.id.iaKeywordTextView;
            TextView keywordTextView = (TextView) view.findViewById(id);
            if (keywordTextView != null) {
                id = R.id.iaReadStateContainer;
                View readStateContainer = view.findViewById(id);
                if (readStateContainer != null) {
                    // The read-state container is wrapped in its own IaReadStateBinding, which
                    // becomes one part of the row binding.
                    IaReadStateBinding readStateBinding = IaReadStateBinding.bind(readStateContainer);
                    id = R.id.iaTitleTextView;
                    TextView titleTextView = (TextView) view.findViewById(id);
                    if (titleTextView != null) {
                        id = R.id.inleBackgroundView;
                        View backgroundView = view.findViewById(id);
                        if (backgroundView != null) {
                            id = R.id.inleGreyView;
                            View greyView = view.findViewById(id);
                            if (greyView != null) {
                                id = R.id.inleLineView;
                                View lineView = view.findViewById(id);
                                if (lineView != null) {
                                    id = R.id.inleTimeContainer;
                                    FrameLayout timeContainer = (FrameLayout) view.findViewById(id);
                                    if (timeContainer != null) {
                                        id = R.id.inleTimeTextView;
                                        TextView timeTextView = (TextView) view.findViewById(id);
                                        if (timeTextView != null) {
                                            // Assumes the article layout's root is a
                                            // ConstraintLayout; any other root type throws
                                            // ClassCastException here.
                                            ConstraintLayout root = (ConstraintLayout) view;
                                            InleTimeBinding binding = new InleTimeBinding(
                                                    root, keywordTextView, readStateBinding, titleTextView,
                                                    backgroundView, greyView, lineView, timeContainer, timeTextView);
                                            // Throws only if binding were null, which a
                                            // constructor result cannot be; the string is only the
                                            // error message.
                                            Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n                    LayoutInflater.from(parent.context),\n                    parent,\n                    false\n                )");
                                            Function1<DiscoFeedItem, Unit> callback = onItemClick;
                                            return new ArticleViewHolder(binding, callback);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached when any lookup returned null; for example, if iaTitleTextView is absent, id
            // still holds R.id.iaTitleTextView and the message carries that resource name.
            String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
            throw new NullPointerException(message);
        }
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_newsticker_light_button, parent, false);
        // Throws with the message "rootView" on null; the following cast assumes the button
        // layout's root is a FrameLayout.
        Objects.requireNonNull(view, "rootView");
        FrameLayout root = (FrameLayout) view;
        EmptyFrameBinding binding = new EmptyFrameBinding(root);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.from(parent.context),\n                    parent,\n                    false)");
        Function1<DiscoFeedItem, Unit> callback = onItemClick;
        return new CategoryButtonViewHolder(binding, callback);
    }

    /**
     * Has two constructors that do nothing and no other members.
     */
    public static final class Companion {
        public Companion() {}

        public Companion(DefaultConstructorMarker marker) {}
    }
}
