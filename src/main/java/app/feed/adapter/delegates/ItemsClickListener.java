/*
 * On click, takes the item at the position captured at construction from the captured list and
 * passes it to the delegate's item click callback, if one is set. The position is not re-read at
 * click time, so it refers to the list as it was when bound.
 */
package app.feed.adapter.delegates;

import android.view.View;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ItemsClickListener implements View.OnClickListener {
    public final CommentaryFeedDelegate adapter;
    public final List items;
    public final int position;

    public ItemsClickListener(CommentaryFeedDelegate adapter, List items, int position) {
        this.adapter = adapter;
        this.items = items;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        CommentaryFeedDelegate delegate = this.adapter;
        List items = this.items;
        int position = this.position;
        Intrinsics.checkNotNullParameter(delegate, "this$0");
        Intrinsics.checkNotNullParameter(items, "$items");
        Function1 onItemClick = delegate.getItemClickListener();
        // With no callback set, the click is ignored; the lookup only happens when a callback
        // exists.
        if (onItemClick != null) {
            onItemClick.invoke(items.get(position));
        }
    }
}
