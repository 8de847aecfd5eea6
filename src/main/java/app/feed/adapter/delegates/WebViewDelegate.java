/*
 * Shows external link teasers as embedded web views. isForViewType claims DiscoExternalLinkTeaser
 * items, and onCreateViewHolder builds a WebViewHolder on the item_webview layout with the
 * optional tracking listener given at construction. onBindViewHolder hands the holder the teaser's
 * linked element instead of the teaser itself.
 */
package app.feed.adapter.delegates;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ch.valneza.disco.R;
import ch.valneza.disco.model.DiscoExternalLinkTeaser;
import ch.valneza.disco.model.DiscoFeedItem;
import ch.valneza.unity.ui.base.elements.widgets.webview.FirebaseEventsTrackerJSInterface;
import ch.valneza.unity.ui.feature.articles.viewholders.WebViewHolder;

import app.util.text.StringFormatHelpers;
import app.feed.adapter.BaseAdapterDelegate;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class WebViewDelegate extends BaseAdapterDelegate<List<? extends DiscoFeedItem>> {
    public final Activity activity;
    /**
     * Optional tracking listener passed to every holder this delegate creates; it may be null.
     */
    public final FirebaseEventsTrackerJSInterface.WebViewTrackListener webViewListener;
    // Default-argument constructor: bit 2 of the mask leaves out the listener.
    public WebViewDelegate(final Activity activity,
                           final FirebaseEventsTrackerJSInterface.WebViewTrackListener webViewListener,
                           final int defaultsMask,
                           final DefaultConstructorMarker marker) {
        this(activity, (defaultsMask & 2) != 0 ? null : webViewListener);
    }

    public WebViewDelegate(final Activity activity, final FirebaseEventsTrackerJSInterface.WebViewTrackListener webViewListener) {
        // Only activity is checked for null; a null listener is accepted as it is.
        Intrinsics.checkNotNullParameter(
                activity,
                "activity"
        );
        this.activity = activity;
        this.webViewListener = webViewListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup) {
        // Passes null for the fourth holder argument (the item callback). The webViewListener may
        // be null.
        return new WebViewHolder(
                activity,
                R.layout.item_webview,
                viewGroup,
                null,
                webViewListener
        );
    }

    @Override
    public boolean isForViewType(@NonNull List<? extends DiscoFeedItem> items, int position) {
        // Only the item's class counts here; the teaser's content is not inspected.
        return items.get(position) instanceof DiscoExternalLinkTeaser;
    }

    @Override
    public void onBindViewHolder(@NonNull List<? extends DiscoFeedItem> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> list) {
        StringFormatHelpers.requireNonNullLists(items, "items", holder, "holder", list, "payloads");
        // The type is checked again before the item cast, so an item of another type is left alone
        // instead of throwing a ClassCastException. The holder cast relies on the holder having
        // come from this delegate's onCreateViewHolder.
        if (items.get(position) instanceof DiscoExternalLinkTeaser) {
            ((WebViewHolder) holder).onBind(((DiscoExternalLinkTeaser) items.get(position)).getLinkedElement());
        }
    }
}
