/*
 * Passes a teaser's item, captured when the listener was built, to the click callback held by a
 * most popular header view holder.
 */
package app.feed.adapter.delegates;

import android.view.View;

import ch.valneza.disco.model.DiscoFeedItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TeaserItemClickListener implements View.OnClickListener {
    public final MostPopularHeaderDelegate.MostPopularHeaderViewHolder holder;
    public final DiscoFeedItem item;

    public TeaserItemClickListener(MostPopularHeaderDelegate.MostPopularHeaderViewHolder holder, DiscoFeedItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        Function1<DiscoFeedItem, Unit> onItemClick = this.holder.onItemClick;
        // The callback is read from the holder at click time, and a null callback means the click
        // does nothing.
        if (onItemClick != null) {
            onItemClick.invoke(this.item);
        }
    }
}
