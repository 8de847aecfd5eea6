/*
 * Shows each DiscoEmbedTeaser in the feed as a row with a web view plus title, description and
 * call-to-action text. The delegate claims positions holding a DiscoEmbedTeaser, creates one
 * EmbedWebViewHolder per row from its activity, click listener and optional track listener, and
 * hands the item to that holder on bind. The holder sets up its web view once when built. On each
 * bind it reloads the embed only when the URL differs from the last one it loaded, and it shows
 * each text view only when its text is present.
 */
package app.feed.adapter.delegates;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import ch.valneza.disco.R;
import ch.valneza.disco.model.DiscoEmbedTeaser;
import ch.valneza.disco.model.DiscoFeedItem;
import ch.valneza.unity.disco.base.misc.utils.WebViewUtils;
import ch.valneza.unity.sdk.model.domain.ExternalLinkTeaser;
import ch.valneza.unity.sdk.model.domain.FeedItem;
import ch.valneza.unity.ui.base.elements.widgets.webview.FirebaseEventsTrackerJSInterface;
import ch.valneza.unity.ui.base.misc.extensions.ContextExtensionsKt;
import ch.valneza.unity.ui.base.misc.extensions.ViewExtensionKt;
import ch.valneza.unity.ui.feature.webview.FeedWebView;
import ch.valneza.unity.ui.misc.extensions.BrowserExtensionsKt;

import app.ui.base.BindingViewHolder;
import app.ui.binding.ArticleWebBinding;
import app.feed.adapter.BaseAdapterDelegate;
import feed.webview.WebViewLoader;
import app.util.text.StringFormatHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class EmbedWebViewDelegate extends BaseAdapterDelegate {

    /**
     * These fields are set once in the constructor and given to every holder this delegate
     * creates.
     */
    public final Function1<DiscoFeedItem, Unit> clickListener;
    public final Activity activity;
    public final FirebaseEventsTrackerJSInterface.WebViewTrackListener trackListener;

    // Default-arguments constructor: mask bit 4 leaves the track listener out.
    public EmbedWebViewDelegate(
            final Activity activity,
            final Function1 clickListener,
            final FirebaseEventsTrackerJSInterface.WebViewTrackListener trackListener,
            final int defaultsMask,
            final DefaultConstructorMarker marker
    ) {
        // For example, mask 4 replaces trackListener with null, while mask 0 keeps it. activity
        // and clickListener always pass through, since the three-argument constructor requires
        // them.
        this(activity, clickListener, (defaultsMask & 4) != 0 ? null : trackListener);
    }

    public EmbedWebViewDelegate(
            final Activity activity,
            final Function1<? super DiscoFeedItem, Unit> clickListener,
            final FirebaseEventsTrackerJSInterface.WebViewTrackListener trackListener
    ) {
        super();
        // activity and clickListener must be non-null. trackListener may be null and is stored as
        // given.
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        this.activity = activity;
        this.clickListener = (Function1<DiscoFeedItem, Unit>) clickListener;
        this.trackListener = trackListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The third argument is null, so holders from this delegate have no feedItemClickListener,
        // and the loader in onBind receives null for it.
        return new EmbedWebViewHolder(
            activity,
            parent,
            null,
            clickListener,
            trackListener
        );
    }

    @Override
    public boolean isForViewType(
            @NonNull final Object items,
            final int position
    ) {
        List itemList = (List) items;
        Intrinsics.checkNotNullParameter(itemList, "items");
        // Only the item's type is tested, so any DiscoEmbedTeaser at the position matches.
        return itemList.get(position) instanceof DiscoEmbedTeaser;
    }

    @Override
    public void onBindViewHolder(
            @NonNull final Object items,
            final int position,
            @NonNull final RecyclerView.ViewHolder holder,
            @NonNull final List payloads
    ) {
        List itemList = (List) items;
        StringFormatHelpers.requireNonNullLists(
            itemList, "items",
            holder, "holder",
            payloads, "payloads"
        );
        // The cast comes before the item check, so a holder of another class fails with
        // ClassCastException. The instanceof test only skips binding when the position holds some
        // other item.
        EmbedWebViewHolder embedHolder = (EmbedWebViewHolder) holder;
        if (itemList.get(position) instanceof DiscoEmbedTeaser) {
            embedHolder.onBind((DiscoEmbedTeaser) itemList.get(position));
        }
    }

    public static final class EmbedWebViewHolder extends BindingViewHolder<DiscoEmbedTeaser, ArticleWebBinding> {

        public final Function1<FeedItem, Unit> feedItemClickListener;
        public final Function1<DiscoFeedItem, Unit> discoFeedItemClickListener;
        public final FirebaseEventsTrackerJSInterface.WebViewTrackListener trackListener;
        public final Context context;
        /**
         * embedUrl starts as null and is compared with the incoming URL on every bind. It changes
         * only when that comparison finds a difference.
         */
        public String embedUrl;

        // Default-arguments constructor: mask bit 4 leaves the feed item listener out, bit 0x10 the track listener.
        public EmbedWebViewHolder(
                final Context context,
                final ViewGroup parent,
                final Function1 feedItemClickListener,
                final Function1 clickListener,
                final FirebaseEventsTrackerJSInterface.WebViewTrackListener trackListener,
                final int defaultsMask,
                final DefaultConstructorMarker marker
        ) {
            // Example: mask 0x14 nulls both feedItemClickListener and trackListener. clickListener
            // is always passed and must not be null.
            this(
                    context,
                    parent,
                    (defaultsMask & 4) != 0 ? null : feedItemClickListener,
                    clickListener,
                    (defaultsMask & 0x10) != 0 ? null : trackListener
            );
        }

        public EmbedWebViewHolder(
                final Context context,
                final ViewGroup parent,
                final Function1<? super FeedItem, Unit> feedItemClickListener,
                final Function1<? super DiscoFeedItem, Unit> clickListener,
                final FirebaseEventsTrackerJSInterface.WebViewTrackListener trackListener
        ) {
            // The binding must exist before the superclass constructor runs, so the static
            // inflateBinding builds it, and parent is checked there rather than in this body.
            super(inflateBinding(parent));
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(clickListener, "clickListener");

            this.context = context;
            this.feedItemClickListener = (Function1<FeedItem, Unit>) feedItemClickListener;
            this.discoFeedItemClickListener = (Function1<DiscoFeedItem, Unit>) clickListener;
            this.trackListener = trackListener;
            FeedWebView webView = binding.iwWebView;
            Intrinsics.checkNotNullExpressionValue(webView, "binding.iwWebView");
            // The user agent and dark-mode support are applied once per holder, not per bind, so a
            // recycled holder keeps them.
            BrowserExtensionsKt.setUserAgent(webView, "1");
            WebViewUtils.supportDarkModeInWebView(context, binding.iwWebView, true);
        }

        @Override
        public void onBind(@Nullable final DiscoEmbedTeaser data) {
            // The tag is written before the null check, so binding a null item overwrites the
            // previous tag with null.
            itemView.setTag(R.id.viewType, data);
            ExternalLinkTeaser linkedElement = null;
            if (data != null) {
                linkedElement = data.getLinkedElement();
            }

            // areEqual treats two nulls as equal. So when embedUrl is still null and the item has
            // no URL, this block is skipped and the web view keeps its current visibility. Binding
            // the same URL twice likewise skips the reload.
            if (!Intrinsics.areEqual(embedUrl, linkedElement != null ? linkedElement.getEmbedUrl() : null)) {
                embedUrl = linkedElement != null ? linkedElement.getEmbedUrl() : null;
                if (linkedElement != null) {
                    // openInNewWindow is cleared on the item's own linked element before the
                    // loader receives it, and only when the URL changed.
                    linkedElement.setOpenInNewWindow(false);
                }

                // An empty URL counts as missing. Because "" differs from a null embedUrl, it is
                // stored and the web view is hidden.
                if (linkedElement == null || (linkedElement.getEmbedUrl() == null || linkedElement.getEmbedUrl().length() == 0)) {
                    FeedWebView webView = binding.iwWebView;
                    Intrinsics.checkNotNullExpressionValue(webView, "binding.iwWebView");
                    ViewExtensionKt.beGone(webView);
                } else {
                    FeedWebView webView = binding.iwWebView;
                    Intrinsics.checkNotNullExpressionValue(webView, "binding.iwWebView");
                    ViewExtensionKt.beVisible(webView);
                    if (linkedElement != null) {
                        FeedWebView webView2 = binding.iwWebView;
                        Intrinsics.checkNotNullExpressionValue(webView2, "binding.iwWebView");
                        // The holder's feedItemClickListener and trackListener go to the loader as
                        // they are, and either may be null.
                        WebViewLoader.INSTANCE.loadIntoWebView(context, linkedElement, webView2, feedItemClickListener, trackListener);
                    }
                }
            }

            if (data != null) {

                TextView sectionTextView = binding.iewSectionTextView;
                Intrinsics.checkNotNullExpressionValue(sectionTextView, "binding.iewSectionTextView");
                // The section title and separator share one condition, so they appear and
                // disappear together.
                ViewExtensionKt.beVisibleIf(sectionTextView, !(data.getTitle() == null || data.getTitle().length() == 0));

                View separator = binding.iewSeparator;
                Intrinsics.checkNotNullExpressionValue(separator, "binding.iewSeparator");
                ViewExtensionKt.beVisibleIf(separator, !(data.getTitle() == null || data.getTitle().length() == 0));

                TextView leadTextView = binding.iewLeadTextView;
                Intrinsics.checkNotNullExpressionValue(leadTextView, "binding.iewLeadTextView");
                ViewExtensionKt.beVisibleIf(leadTextView, !(data.getDescription() == null || data.getDescription().length() == 0));

                TextView ctaButtonTextView = binding.iewCTAButtonTextView;
                Intrinsics.checkNotNullExpressionValue(ctaButtonTextView, "binding.iewCTAButtonTextView");
                ViewExtensionKt.beVisibleIf(ctaButtonTextView, !(data.getCtaButtonText() == null || data.getCtaButtonText().length() == 0));

                // Texts are set after the visibility changes, including views just hidden for
                // empty or null text.
                binding.iewSectionTextView.setText(data.getTitle());
                binding.iewLeadTextView.setText(data.getDescription());
                binding.iewCTAButtonTextView.setText(data.getCtaButtonText());

                // A new listener is built from this holder and the current item on every bind. It
                // replaces the one from the previous item, so a recycled row reacts with the data
                // now shown.
                binding.iewCTAButtonTextView.setOnClickListener(new EmbedClickListener(this, data));
            }
        }

        /**
         * Uses the parent's context for the inflater and does not attach, leaving that to the
         * RecyclerView.
         */
        private static ArticleWebBinding inflateBinding(final ViewGroup parent) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            return ArticleWebBinding.inflate(
                    ContextExtensionsKt.inflater(parent.getContext()),
                    parent,
                    false
            );
        }
    }
}
