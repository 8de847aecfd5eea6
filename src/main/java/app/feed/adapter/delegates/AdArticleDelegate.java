/*
 * Adapter delegate for feed teasers whose linked element is marked as an advertisement, shown in
 * an ad view holder. isForViewType picks those teasers, and getViewType gives each one its own
 * view type, computed from the linked element's id and the position. getViewType records that type
 * in adsLayoutTypes, which isAdsLayoutType checks later. onCreateViewHolder builds an AdViewHolder
 * wired to a new AdStateListener that references this delegate. onBindViewHolder binds the linked
 * element, tags the view with the item and stores the holder in adViewHolder, while setHeight
 * writes a height into a holder's layout params.
 */
package app.feed.adapter.delegates;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.feed.adapter.BaseAdapterDelegate;

import ch.valneza.disco.R;
import ch.valneza.disco.model.DiscoFeedItem;
import ch.valneza.disco.model.UIArticleTeaserModel;
import ch.valneza.unity.ui.feature.ads.AdStateManager;
import ch.valneza.unity.ui.feature.ads.UnityAdListener;
import ch.valneza.unity.ui.feature.articles.viewholders.AdViewHolder;
import ch.valneza.unity.ui.misc.extensions.model.ArticleTeaserExtensionsKt;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class AdArticleDelegate extends BaseAdapterDelegate<List<? extends DiscoFeedItem>> {

    public final Activity activity;
    public final UnityAdListener unityAdListener;
    public final AdStateManager adsStateManager;
    /**
     * View types produced by getViewType. With the four-argument constructor this is the caller's
     * own set, so getViewType adds to it directly.
     */
    public final Set<Integer> adsLayoutTypes;

    /**
     * The most recently bound holder.
     */
    public AdViewHolder adViewHolder;

    public AdArticleDelegate(final Activity activity, final UnityAdListener unityAdListener, final AdStateManager adsStateManager) {
        // Starts with an empty LinkedHashSet, which keeps types in the order getViewType first
        // adds them.
        this(activity, unityAdListener, adsStateManager, new LinkedHashSet<>());
    }

    public AdArticleDelegate(final Activity activity, final UnityAdListener unityAdListener, final AdStateManager adsStateManager, final Set<Integer> adsLayoutTypes) {
        super();
        this.activity = activity;
        this.unityAdListener = unityAdListener;
        this.adsStateManager = adsStateManager;
        this.adsLayoutTypes = adsLayoutTypes;
    }

    /**
     * Applies the given height to the layout params of the given holder's ad view.
     */
    void setHeight(final AdViewHolder adViewHolder, final int height) {
        // Does nothing if the holder is not set yet or its view has no layout params. The
        // height is written into the params without requesting a new layout.
        ViewGroup.LayoutParams params = null;

        if (adViewHolder != null) {
            final View adView = adViewHolder.itemView;

            if (adView != null) {
                params = adView.getLayoutParams();
            }
        }

        if (params != null) {
            params.height = height;
        }
    }

    @Override
    public Boolean isAdsLayoutType(final int layoutType) {
        // Only types that getViewType has already added, or that the supplied set already held,
        // return true.
        return adsLayoutTypes.contains(layoutType);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup) {
        // Each holder gets its own listener, so an ad's callbacks resize the slot that shows it.
        final AdStateListener listener = new AdStateListener(this);
        listener.adViewHolder = new AdViewHolder(activity, R.layout.article_rectangle_ad_item, viewGroup, listener, adsStateManager);
        return listener.adViewHolder;
    }

    @Override
    public Integer getViewType(final List<? extends DiscoFeedItem> items, final int position) {
        // A null list leaves item null, which fails the instanceof test and falls through to the
        // base type. A position outside the list throws instead.
        final DiscoFeedItem item = items != null ? items.get(position) : null;

        if (item instanceof UIArticleTeaserModel) {
            final UIArticleTeaserModel uiItem = (UIArticleTeaserModel) item;
            // Two ads with the same linked element at different positions get types computed from
            // different inputs.
            final int viewType = ArticleTeaserExtensionsKt.getAdsUniqueId(uiItem.getLinkedElement().getId(), position);
            // Recorded so that isAdsLayoutType recognises this type afterwards. Adding it again has
            // no effect because this is a set.
            adsLayoutTypes.add(viewType);

            return viewType;
        }

        return super.getViewType(items, position);
    }

    @Override
    public boolean isForViewType(final List<? extends DiscoFeedItem> items, final int position) {
        // Unlike getViewType, a null list is not handled here.
        final DiscoFeedItem item = items.get(position);

        if (item instanceof UIArticleTeaserModel) {
            return ArticleTeaserExtensionsKt.isAdvertisment(((UIArticleTeaserModel) item).getLinkedElement());
        }

        return false;
    }

    @Override
    public void onBindViewHolder(
            final List<? extends DiscoFeedItem> items,
            final int position,
            final RecyclerView.ViewHolder holder,
            final List<Object> payloads)
    {

        adViewHolder = (AdViewHolder) holder;

        // Only valid for positions that isForViewType accepted. Any other item type throws a
        // ClassCastException.
        final UIArticleTeaserModel model = (UIArticleTeaserModel) items.get(position);

        adViewHolder.onBind(model.getLinkedElement());

        final DiscoFeedItem item = items.get(position);

        // The tag stores the whole feed item under the R.id.viewType key; DateViewHolder uses the
        // same key.
        if (this.adViewHolder != null) {
            final View adView = this.adViewHolder.itemView;

            if (adView != null) {
                adView.setTag(R.id.viewType, item);
            }
        }
    }

}
