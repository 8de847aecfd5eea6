/*
 * Click handler for newsticker button rows that reports the item at a captured index of a captured
 * list to the delegate's onItemClick callback.
 */
package app.feed.adapter.delegates;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ListItemClickListener implements View.OnClickListener {
    public final NewstickerButtonDelegate delegate;
    public final List items;
    public final int position;

    public ListItemClickListener(NewstickerButtonDelegate newstickerButtonDelegate, List list, int position) {
        this.delegate = newstickerButtonDelegate;
        this.items = list;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NewstickerButtonDelegate newstickerButtonDelegate = this.delegate;
        List list = this.items;
        int position = this.position;
        Intrinsics.checkNotNullParameter(newstickerButtonDelegate, "this$0");
        Intrinsics.checkNotNullParameter(list, "$items");
        // The callback is read from the delegate when the click happens, not when the listener is
        // built, so a callback assigned after binding is still used. A null callback means the
        // click is ignored.
        Function1 onItemClick = newstickerButtonDelegate.onItemClick;
        if (onItemClick != null) {
            onItemClick.invoke(list.get(position));
        }
    }
}
