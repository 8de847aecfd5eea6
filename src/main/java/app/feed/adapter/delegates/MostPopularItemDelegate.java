/*
 * Adapter delegate for ranked article teasers whose cell type is "most-popular". Each holder gets
 * a freshly inflated number binding and an article controller that finds its views once. On bind
 * the row is tagged with the item, the controller fills the teaser views using the teaser-click
 * callback, the item's position is written into a separate number text view, and a row click
 * listener is built from this delegate, the list and the position.
 */
package app.feed.adapter.delegates;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import ch.valneza.disco.R;
import ch.valneza.disco.model.DiscoFeedItem;
import ch.valneza.disco.model.UIArticleTeaserModel;
import ch.valneza.disco.ui.screens.feeds.adapter.ArticleItemViewHolderController;

import app.ui.base.BindingViewHolder;
import app.ui.binding.IaNumberBinding;
import app.util.text.StringFormatHelpers;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MostPopularItemDelegate extends BaseFeedDelegate<IaNumberBinding> {
    /**
     * Both callbacks are also passed to the base constructor; each may be null.
     */
    public final Function1<DiscoFeedItem, Unit> onItemClick;
    public final Function1<UIArticleTeaserModel, Unit> onTeaserClick;

    // Default-argument constructor: bits 2 and 4 of the mask mark omitted callbacks
    public MostPopularItemDelegate(Activity activity, Function1 onItemClick, Function1 onTeaserClick, int mask, DefaultConstructorMarker marker) {
        this(activity, (mask & 2) != 0 ? null : onItemClick, (mask & 4) != 0 ? null : onTeaserClick);
    }

    public MostPopularItemDelegate(Activity activity, Function1 onItemClick, Function1 onTeaserClick) {
        super(activity, onItemClick, onTeaserClick);
        // This check runs only after the base constructor has already received the activity, since
        // super must come first.
        Intrinsics.checkNotNullParameter(activity, "activity");

        this.onItemClick = onItemClick;
        this.onTeaserClick = onTeaserClick;
    }

    @Override
    public IaNumberBinding getBinding(ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        IaNumberBinding inflate = IaNumberBinding.inflate(LayoutInflater.from(activity), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.from(activity), parent, false)");

        return inflate;
    }

    @Override
    public boolean isForViewType(List<? extends DiscoFeedItem> items, int position) {
        List list = (List) items;
        Intrinsics.checkNotNullParameter(list, "items");
        DiscoFeedItem discoFeedItem = (DiscoFeedItem) list.get(position);
        // Needs both the teaser type and an exact, case-sensitive cell type match; areEqual is
        // null-safe, so a null cell type yields false.
        return discoFeedItem instanceof UIArticleTeaserModel
                && Intrinsics.areEqual(((UIArticleTeaserModel) discoFeedItem).getCellType(), "most-popular");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // A new binding is inflated for each holder, which receives only the teaser callback.
        return new MostPopularViewHolder(activity, getBinding(parent), onTeaserClick);
    }

    @Override
    public void onBindViewHolder(List<? extends DiscoFeedItem> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        StringFormatHelpers.requireNonNullLists(items, "items", holder, "holder", payloads, "payloads");

        MostPopularViewHolder mostPopularViewHolder = (MostPopularViewHolder) holder;
        // The casts below rely on isForViewType having accepted this position, so the item is a
        // most-popular teaser.
        DiscoFeedItem discoFeedItem = (DiscoFeedItem) items.get(position);
        Intrinsics.checkNotNullParameter(discoFeedItem, "item");
        mostPopularViewHolder.itemView.setTag(R.id.viewType, discoFeedItem);
        mostPopularViewHolder.controller.bindView((UIArticleTeaserModel) discoFeedItem, mostPopularViewHolder.onTeaserClick);
        ((IaNumberBinding) mostPopularViewHolder.binding).numberTextView.setText(String.valueOf(((UIArticleTeaserModel) discoFeedItem).getPosition()));
        // The listener captures the list and position at bind time, so it is replaced on every
        // rebind.
        mostPopularViewHolder.itemView.setOnClickListener(new SectionItemClickListener(this, items, position));
    }


    public static final class MostPopularViewHolder extends BindingViewHolder<DiscoFeedItem, IaNumberBinding> {
        public final Function1<UIArticleTeaserModel, Unit> onTeaserClick;
        /**
         * Created once per holder and reused across binds of recycled rows.
         */
        public final ArticleItemViewHolderController controller;

        // Default-argument constructor: bit 4 of the mask means onTeaserClick was omitted
        public MostPopularViewHolder(Context context, IaNumberBinding iaNumberBinding, Function1 onTeaserClick, int mask, DefaultConstructorMarker marker) {
            this(context, iaNumberBinding, (mask & 4) != 0 ? null : onTeaserClick);
        }

        public MostPopularViewHolder(Context context, IaNumberBinding binding, Function1<? super UIArticleTeaserModel, Unit> onTeaserClick) {
            super(binding);
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(binding, "binding");

            this.onTeaserClick = (Function1<UIArticleTeaserModel, Unit>) onTeaserClick;
            this.controller = new ArticleItemViewHolderController();
            View view = this.itemView;
            Intrinsics.checkNotNullExpressionValue(view, "itemView");
            // View lookup happens here, once per holder, before any bind can reach the controller.
            this.controller.findViews(view);
        }
    }
}
