/*
 * Adapter delegate that shows embed teasers as a web view next to regular article views. The
 * delegate accepts DiscoUIArticleEmbedTeaser items, creates an EmbedViewHolder with the activity
 * and listeners, and forwards matching items to onBind. The holder configures its web view once,
 * in the constructor. On each bind it resets the click handler and article views, but reloads the
 * web view only when the article element's embed URL differs from the one stored in embedUrl. A
 * recycled holder that shows the same URL again therefore keeps its loaded page.
 */
package app.feed.adapter.delegates;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.feed.adapter.BaseAdapterDelegate;
import feed.webview.WebViewLoader;
import app.ui.base.BindingViewHolder;
import app.ui.binding.IwWebBinding;

import ch.valneza.disco.model.DiscoFeedItem;
import ch.valneza.disco.model.DiscoUIArticleEmbedTeaser;
import ch.valneza.disco.model.UIArticleTeaserModel;
import ch.valneza.disco.ui.screens.feeds.adapter.ArticleItemViewHolderController;
import ch.valneza.unity.disco.base.misc.utils.WebViewUtils;
import ch.valneza.unity.sdk.model.domain.FeedItem;
import ch.valneza.unity.ui.base.elements.widgets.webview.FirebaseEventsTrackerJSInterface.WebViewTrackListener;
import ch.valneza.unity.ui.feature.webview.FeedWebView;
import ch.valneza.unity.ui.misc.extensions.BrowserExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class EmbedTeaserDelegate extends BaseAdapterDelegate<List<? extends DiscoFeedItem>> {

    public final Activity activity;
    public final Function1<DiscoFeedItem, Unit> clickListener;
    public final Function1<UIArticleTeaserModel, Unit> articleClickListener;
    public final WebViewTrackListener webViewTrackListener;

    public EmbedTeaserDelegate(final Activity activity,
                               final Function1<? super DiscoFeedItem, Unit> clickListener,
                               final WebViewTrackListener webViewTrackListener,
                               final Function1<? super UIArticleTeaserModel, Unit> articleClickListener) {
        super();
        this.activity = activity;
        // Like the article listener below, this unchecked cast only narrows the parameter type,
        // which any function accepting a supertype also handles.
        this.clickListener = (Function1<DiscoFeedItem, Unit>) clickListener;
        this.webViewTrackListener = webViewTrackListener;
        this.articleClickListener = (Function1<UIArticleTeaserModel, Unit>) articleClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup) {
        // The link listener is passed as null, so every holder from this delegate hands a null
        // link listener to loadIntoWebView.
        return new EmbedTeaserDelegate.EmbedViewHolder(activity, viewGroup, (Function1<FeedItem, Unit>) null, clickListener, webViewTrackListener, articleClickListener);
    }

    @Override
    public boolean isForViewType(final List<? extends DiscoFeedItem> items, final int position) {
        final DiscoFeedItem item = items.get(position);

        return item instanceof DiscoUIArticleEmbedTeaser;
    }

    @Override
    public void onBindViewHolder(
            final List<? extends DiscoFeedItem> items,
            final int position,
            final RecyclerView.ViewHolder holder,
            final List<Object> payloads)
    {

        final EmbedTeaserDelegate.EmbedViewHolder viewHolder = (EmbedTeaserDelegate.EmbedViewHolder) holder;

        // A non-embed item at this position leaves the holder showing whatever it was last bound
        // to.
        if (items.get(position) instanceof DiscoUIArticleEmbedTeaser) {
            viewHolder.onBind((DiscoUIArticleEmbedTeaser) items.get(position));
        }
    }

    /**
     * Holds an embed element of the article.
     *
     * @property [context] [Context]
     * @property [parent] given feed ViewGroup which contains
     * all given elements of feed
     */
    public static final class EmbedViewHolder extends BindingViewHolder<DiscoUIArticleEmbedTeaser, IwWebBinding> {

        public final Context context;
        public final Function1<FeedItem, Unit> linkClickListener;
        public final Function1<DiscoFeedItem, Unit> itemClickListener;
        public final WebViewTrackListener trackListener;
        public final Function1<UIArticleTeaserModel, Unit> articleClickListener;

        /**
         * Created once per holder. It finds its views in the constructor and fills them on every
         * bind.
         */
        public final ArticleItemViewHolderController articleController;

        /**
         * URL last loaded into this holder's web view, null until the first load. For example,
         * binding URL A loads it; rebinding A skips the load; binding URL B loads again. If the
         * embed URL is null, areEqual(null, null) is true, so nothing loads.
         */
        public String embedUrl;

        public EmbedViewHolder(final Context context,
                               final ViewGroup parent,
                               final Function1<FeedItem, Unit> linkClickListener,
                               final Function1<DiscoFeedItem, Unit> clickListener,
                               final WebViewTrackListener trackListener,
                               final Function1<UIArticleTeaserModel, Unit> articleClickListener) {
            // The binding is built in a static helper because the super call must come first and
            // needs the inflated binding.
            super(createBinding(parent));

            this.context = context;
            this.linkClickListener = linkClickListener;
            this.itemClickListener = clickListener;
            this.trackListener = trackListener;
            this.articleClickListener = articleClickListener;

            this.articleController = new ArticleItemViewHolderController();

            final View view = itemView;
            articleController.findViews(view);
            // User agent and dark mode are set once per holder, so every page loaded into this web
            // view uses them.
            BrowserExtensionsKt.setUserAgent(binding.webView, "1");
            WebViewUtils.supportDarkModeInWebView(context, binding.webView, true);
        }

        private static IwWebBinding createBinding(final ViewGroup parent) {
            // attachToRoot is false; the RecyclerView attaches the view itself.
            return IwWebBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        }

        /**
         * Binds an [EmbedTeaser] to the ViewHolder.
         *
         * @param [item] the [EmbedTeaser] to bind to the ViewHolder
         */
        @Override
        public void onBind(final DiscoUIArticleEmbedTeaser item) {
            // A null item returns early and leaves the previous content and listeners in place.
            if (item == null) return;

            // Replaced on every bind, so item clicks always refer to the current item.
            itemView.setOnClickListener(new EmbedTeaserClickListener(this, item));

            // Article views are rebound on every bind, even when the web view is not reloaded.
            articleController.bindView(item.getArticleElement(), articleClickListener);

            if (!Intrinsics.areEqual(embedUrl, item.getArticleElement().getEmbedUrl())) {
                embedUrl = item.getArticleElement().getEmbedUrl();

                // The content comes from the linked element, while the reload decision rests only
                // on the article element's embed URL.
                WebViewLoader.INSTANCE.loadIntoWebView(context, item.getLinkedElement(),
                        binding.webView, linkClickListener, trackListener
                );

                // Set only when the URL changes. If another item with the same URL is bound, this
                // listener still holds the earlier item.
                binding.webView.setOnClickListener(new EmbedTeaserTapListener(this, item));
            }
        }

    }

}
