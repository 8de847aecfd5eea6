/*
 * Click handler that hands one fixed feed item to a callback, both captured at construction, so
 * each bound view reports its own item.
 */
package app.feed.adapter.delegates;

import android.view.View;

import ch.valneza.disco.model.DiscoFeedItem;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener implements View.OnClickListener {
    public final Function1 callback;
    public final DiscoFeedItem item;

    public ItemClickListener(Function1 clickCallback, DiscoFeedItem discoFeedItem) {
        this.callback = clickCallback;
        this.item = discoFeedItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Function1 clickCallback = this.callback;
        DiscoFeedItem discoFeedItem = this.item;
        Intrinsics.checkNotNullParameter(discoFeedItem, "$item");
        // A null callback makes the click do nothing instead of failing.
        if (clickCallback != null) {
            clickCallback.invoke(discoFeedItem);
        }
    }
}
