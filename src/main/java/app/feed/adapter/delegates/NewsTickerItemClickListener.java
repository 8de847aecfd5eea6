/*
 * Forwards a click to the item at a fixed index in a captured list, using the callback the
 * delegate returns at the moment of the click.
 */
package app.feed.adapter.delegates;

import android.view.View;

import kotlin.jvm.functions.Function1;

import java.util.List;

public final class NewsTickerItemClickListener implements View.OnClickListener {
    public final LatestArticleDelegate delegate;
    public final List items;
    public final int position;

    public NewsTickerItemClickListener(LatestArticleDelegate delegate, List items, int position) {
        this.delegate = delegate;
        this.items = items;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        Function1 onItemClick = this.delegate.getOnItemClick();
        // With no callback set, the click is ignored.
        if (onItemClick != null) {
            onItemClick.invoke(this.items.get(this.position));
        }
    }
}
