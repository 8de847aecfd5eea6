/*
 * Renders a news ticker model as one row that holds a nested horizontal list plus a fake view
 * container. The delegate claims rows whose item is a DiscoNewsTickerLightModel, inflates the
 * binding and hands it, with the click callback, to the view holder. The holder owns an inner
 * FeedAdapter built with that same callback, so taps on nested items reach the same handler as the
 * outer feed. On each bind the holder picks one article teaser for the fake container and submits
 * the whole nested list to the inner adapter.
 */
package app.feed.adapter.delegates;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.recycler.CenterSnapHelper;
import app.ui.base.BindingViewHolder;
import app.ui.binding.InlFakeViewBinding;
import ch.valneza.disco.R;
import ch.valneza.disco.model.DiscoFeedItem;
import ch.valneza.disco.model.DiscoNewsTickerLightModel;
import ch.valneza.disco.model.UIArticleTeaserModel;
import disco.feed.adapter.FeedAdapter;
import disco.feed.holder.ArticleViewHolder;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the feed items of a news ticker light model in a horizontal list.
 */
public final class NewsTickerLightDelegate extends BaseFeedDelegate<InlFakeViewBinding> {
    //region Fields
    public final Function1<DiscoFeedItem, Unit> onItemClick;
    //endregion

    //region Constructor
    public NewsTickerLightDelegate(Activity activity, Function1 onItemClick, int mask, DefaultConstructorMarker marker) {
        // When bit 2 of mask is set, the callback becomes null, and marker is never read.
        this(activity, (mask & 2) != 0 ? null : onItemClick);
    }

    public NewsTickerLightDelegate(Activity activity, final Function1<? super DiscoFeedItem, Unit> onItemClick) {
        super(activity, onItemClick, null);
        // Stored in its own field because onCreateViewHolder passes it to the inner adapter of
        // each new holder.
        this.onItemClick = (Function1<DiscoFeedItem, Unit>) onItemClick;
    }
    //endregion

    //region Other methods
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new NewsTickerLightViewHolder(activity, getBinding(parent), onItemClick);
    }

    @Override public boolean isForViewType(List<? extends DiscoFeedItem> items, int position) {
        return items.get(position) instanceof DiscoNewsTickerLightModel;
    }

    @Override public void onBindViewHolder(List<? extends DiscoFeedItem> items, int position,
                                           RecyclerView.ViewHolder holder,
                                           List<Object> payloads) {
        NewsTickerLightViewHolder newsViewHolder = (NewsTickerLightViewHolder) holder;
        // The holder is cast without a check, and only the item type is tested before binding.
        if (items.get(position) instanceof DiscoNewsTickerLightModel) {
            DiscoNewsTickerLightModel model = (DiscoNewsTickerLightModel) items.get(position);
            newsViewHolder.onBind(model);
        }
    }

    @Override public InlFakeViewBinding getBinding(ViewGroup parent) {
        return InlFakeViewBinding.inflate(inflater, parent, false);
    }
    //endregion

    //region inner type View Holder
    public static final class NewsTickerLightViewHolder
        extends BindingViewHolder<DiscoFeedItem, InlFakeViewBinding> {
        public final Context context;
        public FeedAdapter adapter;

        public NewsTickerLightViewHolder(Context context, InlFakeViewBinding binding,
                                         Function1 onItemClick, int mask, DefaultConstructorMarker marker) {
            // Bit 4 of mask is the flag for the third argument; when it is set, the callback
            // becomes null.
            this(context, binding, (mask & 4) != 0 ? null : onItemClick);
        }

        public NewsTickerLightViewHolder(Context context, InlFakeViewBinding binding,
                                         final Function1<? super DiscoFeedItem, Unit> onItemClick) {
            super(binding);
            this.context = context;
            // Each holder builds its own inner adapter once, and later binds only submit new data
            // to it.
            adapter = new FeedAdapter(context, onItemClick);
            binding.recyclerView.setAdapter(adapter);
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
            // Declares that content changes in the inner adapter do not change the nested list's
            // own size.
            binding.recyclerView.setHasFixedSize(true);
            new CenterSnapHelper().attachToRecyclerView(binding.recyclerView);
        }

        @Override
        public void onBind(DiscoFeedItem item) {
            // Tags the row view with its item under R.id.viewType so that code reading the tag can
            // find the bound model.
            itemView.setTag(R.id.viewType, item);

            if (item instanceof DiscoNewsTickerLightModel) {
                List<DiscoFeedItem> items = ((DiscoNewsTickerLightModel) item).getDiscoFeedItems();
                // A null nested list leaves both the fake container and the inner adapter
                // untouched.
                if (items != null) {
                    // binding data
                    UIArticleTeaserModel newsticker = null;
                    if (!items.isEmpty()) {
                        // the first article teaser after sorting is shown in the fake view container
                        List<UIArticleTeaserModel> teasers = new ArrayList<>();
                        // Entries that are not teasers are skipped here but still reach the inner
                        // adapter below. For example, for [header, teaser A, teaser B] only A and
                        // B are sorted, and the first of the sorted pair is bound.
                        for (Object candidate : CollectionsKt.toList(items)) {
                            if (candidate instanceof UIArticleTeaserModel) {
                                teasers.add((UIArticleTeaserModel) candidate);
                            }
                        }
                        List sortedTeasers = CollectionsKt.sortedWith(teasers, new TeaserTitleLengthComparator<>());
                        if (!sortedTeasers.isEmpty()) {
                            newsticker = (UIArticleTeaserModel) sortedTeasers.get(0);
                        }
                    }
                    if (newsticker != null) {
                        // Binds the chosen teaser into fakeViewContainer through the shared
                        // ArticleViewHolder helper.
                        ArticleViewHolder.Companion.bindTeaser(newsticker, binding.fakeViewContainer);
                    }
                    // The complete list, including entries that are not teasers, goes to the inner
                    // adapter's differ with no commit callback.
                    adapter.differ.submitList(items, null);
                }
            }
        }
    }
    //endregion
}
