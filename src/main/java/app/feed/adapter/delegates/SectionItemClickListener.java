/*
 * Forwards a click to the item at the captured position of the captured list, reading the
 * delegate's onItemClick field only when the click arrives.
 */
package app.feed.adapter.delegates;

import android.view.View;

import kotlin.jvm.functions.Function1;

import java.util.List;

public final class SectionItemClickListener implements View.OnClickListener {
    public final MostPopularItemDelegate delegate;
    public final List items;
    public final int position;

    public SectionItemClickListener(MostPopularItemDelegate delegate, List items, int position) {
        this.delegate = delegate;
        this.items = items;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        Function1 onItemClick = this.delegate.onItemClick;
        if (onItemClick != null) {
            // The item is looked up at click time, not when the listener was built.
            onItemClick.invoke(this.items.get(this.position));
        }
    }
}
