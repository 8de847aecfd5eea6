/*
 * Adapter delegate for the newsticker button row: it claims positions holding a newsticker button
 * item, inflates the button layout through the base class's inflater, and on bind tags the row
 * with the item and puts a click listener on the button's frame layout rather than the whole row.
 * The holder keeps no state; its onBind only repeats the tagging.
 */
package app.feed.adapter.delegates;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import ch.valneza.disco.R;
import ch.valneza.disco.model.DiscoFeedItem;
import ch.valneza.disco.model.NewstickerButtonItem;

import app.ui.base.BindingViewHolder;
import app.ui.binding.InbButtonBinding;
import app.util.text.StringFormatHelpers;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class NewstickerButtonDelegate extends BaseFeedDelegate<InbButtonBinding> {
    public final Function1<DiscoFeedItem, Unit> onItemClick;

    // Default-argument constructor: bit 2 of the mask means onItemClick was omitted
    public NewstickerButtonDelegate(Activity activity, Function1 onItemClick, int mask, DefaultConstructorMarker marker) {
        this(activity, (mask & 2) != 0 ? null : onItemClick);
    }

    public NewstickerButtonDelegate(Activity activity, Function1<? super DiscoFeedItem, Unit> onItemClick) {
        // Only the item callback, possibly null, goes to the base class; no teaser callback is
        // passed.
        super(activity, onItemClick, null);
        Intrinsics.checkNotNullParameter(activity, "activity");

        this.onItemClick = (Function1<DiscoFeedItem, Unit>) onItemClick;
    }

    @Override
    public InbButtonBinding getBinding(ViewGroup parent) {
        // inflater comes from the base class; attachToRoot is false because RecyclerView adds the
        // row itself.
        InbButtonBinding inflate = InbButtonBinding.inflate(inflater, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, parent, false)");

        return inflate;
    }

    @Override
    public boolean isForViewType(List<? extends DiscoFeedItem> items, int position) {
        List list = (List) items;
        Intrinsics.checkNotNullParameter(list, "items");
        return (DiscoFeedItem) list.get(position) instanceof NewstickerButtonItem;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // The holder receives the activity only for its null check and stores no fields.
        return new NewstickerButtonViewHolder(activity, getBinding(parent));
    }

    @Override
    public void onBindViewHolder(List<? extends DiscoFeedItem> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        StringFormatHelpers.requireNonNullLists(items, "items", holder, "holder", payloads, "payloads");

        RecyclerView.ViewHolder viewHolder = (NewstickerButtonViewHolder) holder;
        // Only a newsticker button item is tagged; for any other item the tag from an earlier bind
        // stays.
        if (items.get(position) instanceof NewstickerButtonItem) {
            NewstickerButtonItem newstickerButtonItem = (NewstickerButtonItem) items.get(position);
            if (newstickerButtonItem instanceof NewstickerButtonItem) {
                viewHolder.itemView.setTag(R.id.viewType, newstickerButtonItem);
            }
        }
        // Attached on every bind, even when the item check failed; the listener captures the
        // current list and position.
        viewHolder.itemView.findViewById(R.id.inbButtonFrameLayout).setOnClickListener(new ListItemClickListener
                (this, items, position));
    }


    public static final class NewstickerButtonViewHolder extends BindingViewHolder {
        public NewstickerButtonViewHolder(Context context, InbButtonBinding binding) {
            super(binding);
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(binding, "binding");
        }

        @Override // app.ui.base.BindingViewHolder
        public void onBind(Object item) {
            DiscoFeedItem discoFeedItem = (DiscoFeedItem) item;
            if (discoFeedItem instanceof NewstickerButtonItem) {
                itemView.setTag(R.id.viewType, discoFeedItem);
            }
        }
    }
}
