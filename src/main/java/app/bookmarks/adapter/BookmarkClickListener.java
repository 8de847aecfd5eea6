/*
 * Click handler tied to one bookmark that passes it to the holder's item-click callback. The
 * callback is fetched from the holder on each click.
 */
package app.bookmarks.adapter;

import android.view.View;

import ch.valneza.unitysdk.data.local.db.model.BookmarkItem;

public final class BookmarkClickListener implements View.OnClickListener {
    public final BookmarkViewHolder holder;
    public final BookmarkItem bookmark;

    public BookmarkClickListener(BookmarkViewHolder holder, BookmarkItem bookmark) {
        this.holder = holder;
        this.bookmark = bookmark;
    }

    @Override
    public final void onClick(View v) {
        holder.getOnItemClick().invoke(bookmark);
    }
}
