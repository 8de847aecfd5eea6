/*
 * Click listener that passes a fixed feed item to a callback that may be null; with a null
 * callback the click does nothing.
 */
package app.feed.adapter.delegates;

import android.view.View;

import ch.valneza.disco.model.DiscoFeedItem;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class OptionalItemClickListener implements View.OnClickListener {
    public final Function1 callback;
    public final DiscoFeedItem item;

    public OptionalItemClickListener(Function1 clickCallback, DiscoFeedItem discoFeedItem) {
        this.callback = clickCallback;
        this.item = discoFeedItem;
    }

    @Override
    public final void onClick(View view) {
        Function1 clickCallback = callback;
        DiscoFeedItem item = this.item;
        // The item must be non-null even when no callback is set, so a null item throws on click.
        Intrinsics.checkNotNullParameter(item, "$item");

        if (clickCallback != null) {
            clickCallback.invoke(item);
        }
    }
}
