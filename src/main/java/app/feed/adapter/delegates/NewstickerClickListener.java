/*
 * Sends the item at a captured position of a captured list to a date delegate's date click
 * callback when the view is clicked, and does nothing when that callback is null. List and
 * position are fixed when the listener is created.
 */
package app.feed.adapter.delegates;

import android.view.View;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class NewstickerClickListener implements View.OnClickListener {
    public final DateDelegate owner;
    public final List items;
    public final int position;

    public NewstickerClickListener(DateDelegate dateDelegate, List items, int position) {
        this.owner = dateDelegate;
        this.items = items;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        DateDelegate dateDelegate = owner;
        List items = this.items;
        int position = this.position;
        Intrinsics.checkNotNullParameter(dateDelegate, "this$0");
        Intrinsics.checkNotNullParameter(items, "$items");
        // The callback is read at click time, so one set on the delegate after binding is still
        // used.
        Function1 dateClickListener = dateDelegate.dateClickListener;
        if (dateClickListener != null) {
            dateClickListener.invoke(items.get(position));
        }
    }
}
