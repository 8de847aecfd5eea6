/*
 * Adapter delegate that claims feed positions holding a most-popular header item and renders them
 * with an inflated header-menu layout. onCreateViewHolder builds one holder per row, handing over
 * the activity as context and the optional click callback. onBindViewHolder passes the item to the
 * holder, which sets a click listener, tags the row with the item, shows the title and picks an up
 * or down arrow from the item's open state.
 */
package app.feed.adapter.delegates;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import ch.valneza.disco.R;
import ch.valneza.disco.model.DiscoFeedItem;
import ch.valneza.disco.model.DiscoMostPopularHeader;

import app.feed.adapter.BaseAdapterDelegate;
import app.ui.base.BindingViewHolder;
import app.ui.binding.HeaderMenuBinding;
import app.util.text.StringFormatHelpers;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;

public final class MostPopularHeaderDelegate extends BaseAdapterDelegate {
    public final Activity activity;
    /**
     * May be null; it is handed unchanged to every holder this delegate creates.
     */
    public final Function1<DiscoFeedItem, Unit> onItemClick;

    // Default-argument constructor: bit 2 of the mask means onItemClick was omitted
    public MostPopularHeaderDelegate(Activity activity, Function1 onItemClick, int mask, DefaultConstructorMarker marker) {
        this(activity, (mask & 2) != 0 ? null : onItemClick);
    }

    public MostPopularHeaderDelegate(Activity activity, Function1<? super DiscoFeedItem, Unit> onItemClick) {
        super();
        // Only the activity is checked; the callback may be null, which is what the
        // default-argument constructor passes when it is omitted.
        Intrinsics.checkNotNullParameter(activity, "activity");

        this.activity = activity;
        // The cast only drops the wildcard from the parameter type; it is unchecked and has no
        // runtime effect.
        this.onItemClick = (Function1<DiscoFeedItem, Unit>) onItemClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // The activity serves as the Context for both inflation and the arrow drawable lookups in
        // the holder.
        return new MostPopularHeaderViewHolder(activity, parent, onItemClick);
    }

    @Override
    public boolean isForViewType(Object items, int position) {
        List list = (List) items;
        Intrinsics.checkNotNullParameter(list, "items");
        // Matches on the runtime type of the element at this position and returns false for every
        // other type.
        return (DiscoFeedItem) list.get(position) instanceof DiscoMostPopularHeader;
    }

    @Override
    public void onBindViewHolder(Object items, int position, RecyclerView.ViewHolder holder, List payloads) {
        List list = (List) items;
        StringFormatHelpers.requireNonNullLists(list, "items", holder, "holder", payloads, "payloads");
        MostPopularHeaderViewHolder viewHolder = (MostPopularHeaderViewHolder) holder;
        // Guard so an item of another type leaves the holder untouched instead of failing the
        // cast.
        if (list.get(position) instanceof DiscoMostPopularHeader) {
            viewHolder.onBind((DiscoMostPopularHeader) list.get(position));
        }
    }

    public static final class MostPopularHeaderViewHolder extends BindingViewHolder<DiscoFeedItem, HeaderMenuBinding> {
        public final Context context;
        public final Function1<DiscoFeedItem, Unit> onItemClick;

        // Default-argument constructor: bit 4 of the mask means onItemClick was omitted
        public MostPopularHeaderViewHolder(Context context, ViewGroup parent, Function1 onItemClick, int mask, DefaultConstructorMarker marker) {
            this(context, parent, (mask & 4) != 0 ? null : onItemClick);
        }

        public MostPopularHeaderViewHolder(Context context, ViewGroup parent, Function1<? super DiscoFeedItem, Unit> onItemClick) {
            // The binding must exist before the superclass constructor runs, and instance methods
            // can't be called before super, hence the static helper.
            super(inflateBinding(context, parent));

            this.context = context;
            this.onItemClick = (Function1<DiscoFeedItem, Unit>) onItemClick;
        }

        private static HeaderMenuBinding inflateBinding(Context context, ViewGroup parent) {
            Intrinsics.checkNotNullParameter(context, "context");
            // attachToRoot is false because RecyclerView attaches item views itself; the parent
            // still supplies layout params.
            HeaderMenuBinding inflate = HeaderMenuBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false);
            Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.from(context), parent, false)");
            return inflate;
        }

        @Override
        public void onBind(DiscoFeedItem item) {
            // Items of other types are skipped, so a recycled holder keeps whatever it showed
            // before.
            if (item instanceof DiscoMostPopularHeader) {
                // A new listener is created on each bind so it captures this bind's item.
                itemView.setOnClickListener(new TeaserItemClickListener(this, item));
                // Stores the bound item on the row's root view under the view-type key, replacing
                // any earlier tag under that key.
                itemView.setTag(R.id.viewType, item);
                ((HeaderMenuBinding) binding).ihmpTitleTextView.setText(((DiscoMostPopularHeader) item).getTitle());
                // Open headers get the up arrow and return early; closed ones fall through to the
                // down arrow, so exactly one drawable is set per bind.
                if (((DiscoMostPopularHeader) item).isOpened()) {
                    ImageView imageView = ((HeaderMenuBinding) binding).ihmpArrowImageView;
                    Context context = this.context;
                    imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_arrow_up));
                    return;
                }
                ImageView imageView2 = ((HeaderMenuBinding) binding).ihmpArrowImageView;
                Context context2 = this.context;
                imageView2.setImageDrawable(ContextCompat.getDrawable(context2, R.drawable.ic_arrow_down));
            }
        }
    }
}
