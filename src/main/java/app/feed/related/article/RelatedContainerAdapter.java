/*
 * Supplies and binds feed rows of type RelatedArticlesItem, each shown as a horizontal
 * RecyclerView of articles. The holder adds a separator decoration once, when it is created. Every
 * bind gives the inner list a new DiscoFeedAdapter built with the feed click listener and fills it
 * with the item's articles, so clicks inside the carousel reach the listener passed to this
 * adapter.
 */
package app.feed.related.article;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ch.valneza.disco.R;
import ch.valneza.disco.model.DiscoFeedItem;
import ch.valneza.unity.ui.base.misc.extensions.ContextExtensionsKt;

import app.feed.adapter.BaseAdapterDelegate;
import app.ui.binding.IracRecyclerBinding;
import app.ui.base.BindingViewHolder;
import app.feed.state.FeedState;
import app.feed.state.RelatedArticlesItem;
import app.ui.story.decor.DiscoFeedAdapter;
import app.ui.story.decor.SeparatorItemDecoration;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.List;
import java.util.Objects;

public final class RelatedContainerAdapter extends BaseAdapterDelegate<List<FeedState>> {
    public final Function1<DiscoFeedItem, Unit> feedClickListener;

    public RelatedContainerAdapter(Activity activity, Function1<? super DiscoFeedItem, Unit> feedClickListener) {
        this.feedClickListener = (Function1<DiscoFeedItem, Unit>) feedClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new RelatedContainerViewHolder(parent, feedClickListener);
    }

    @Override
    public boolean isForViewType(List<FeedState> items, int position) {
        // Claims only RelatedArticlesItem rows, which makes the cast in onBindViewHolder hold for
        // positions this delegate matched.
        return items.get(position) instanceof RelatedArticlesItem;
    }

    /**
     * Assumes the holder came from this delegate's onCreateViewHolder and the item passed
     * isForViewType.
     */
    @Override
    public void onBindViewHolder(List<FeedState> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        ((RelatedContainerViewHolder) holder).onBind((RelatedArticlesItem) items.get(position));
    }

    public static final class RelatedContainerViewHolder extends BindingViewHolder<RelatedArticlesItem, IracRecyclerBinding> {
        public final Function1<DiscoFeedItem, Unit> clickListener;

        public RelatedContainerViewHolder(ViewGroup parent, Function1<? super DiscoFeedItem, Unit> feedClickListener) {
            super(inflateBinding(parent));
            clickListener = (Function1<DiscoFeedItem, Unit>) feedClickListener;
            // The decoration is added in the constructor rather than in onBind, so rebinding a
            // recycled holder does not stack another separator each time.
            RecyclerView recyclerView = binding.recyclerView;
            Drawable drawable = ContextCompat.getDrawable(itemView.getContext(), R.drawable.divider_horizontal);
            // The end offset handed to the separator comes from the bottom-margin dimension, in
            // pixels.
            int offsetEnd = itemView.getContext().getResources()
                    .getDimensionPixelSize(R.dimen.bottom_view_margin_bottom);
            recyclerView.addItemDecoration(new SeparatorItemDecoration(drawable, offsetEnd));
        }

        private static IracRecyclerBinding inflateBinding(ViewGroup parent) {
            Context context = parent.getContext();
            View view = ContextExtensionsKt.inflater(context)
                    .inflate(R.layout.item_related_articles_container, parent, false);
            // Throws NullPointerException with the message "rootView" if inflation gave no view.
            Objects.requireNonNull(view, "rootView");
            RecyclerView recyclerView = (RecyclerView) view;
            // The layout's root is the RecyclerView itself, so it fills both the root and the
            // recyclerView slots of the binding.
            return new IracRecyclerBinding(recyclerView, recyclerView);
        }

        @Override
        public void onBind(RelatedArticlesItem item) {
            RecyclerView recyclerView = binding.recyclerView;
            // A new adapter on each bind drops the previous adapter and its items.
            DiscoFeedAdapter adapter = new DiscoFeedAdapter(itemView.getContext(), clickListener);
            recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false));
            // Keeps up to four off-screen items ready so short horizontal scrolls can skip
            // rebinding.
            recyclerView.setItemViewCacheSize(4);
            recyclerView.setAdapter(adapter);
            // Items are set after the adapter is attached; a null row item passes null on to
            // setItems.
            adapter.setItems(item == null ? null : item.articles);
        }
    }
}
