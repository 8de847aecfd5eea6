/*
 * Paged adapter that mixes date header rows and article rows. An item's article id picks its view
 * type: the marker "HEADER_DATE_ITEM" means a header, and anything else, including a null item,
 * means an article. onCreateViewHolder builds the matching holder, and onBindViewHolder passes the
 * item at the position to its bind method.
 */
package app.bookmarks.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import ch.valneza.disco.R;
import ch.valneza.unitysdk.data.local.db.model.BookmarkItem;
import ch.valneza.unitysdk.data.local.db.model.BookmarkItemKt;

import app.ui.binding.BookmarkHeaderBinding;
import app.ui.binding.ItemBookmarkBinding;
import app.feed.tracking.DateLabelFormatter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BookmarkAdapter extends PagedListAdapter<BookmarkItem, RecyclerView.ViewHolder> {

    private static final int ITEM_TYPE_HEADER = 1;
    private static final int ITEM_TYPE_ARTICLE = 2;

    public final Function1<BookmarkItem, Unit> onClickListener;
    public final Function1<BookmarkItem, Unit> onDeleteListener;
    public final DateLabelFormatter timeUtil;

    @SuppressWarnings("unchecked")
    public BookmarkAdapter(
            Context context,
            Function1<? super BookmarkItem, Unit> onClickListener,
            Function1<? super BookmarkItem, Unit> onDeleteListener,
            DateLabelFormatter timeUtil
    ) {
        // Paged updates are diffed with the bookmark diff callback from BookmarkItemKt.
        super(BookmarkItemKt.getDIFF_CALLBACK_BOOKMARK_ITEM());
        // The unchecked casts narrow the wildcard types. A function accepting a supertype of
        // BookmarkItem still accepts a BookmarkItem.
        this.onClickListener = (Function1<BookmarkItem, Unit>) onClickListener;
        this.onDeleteListener = (Function1<BookmarkItem, Unit>) onDeleteListener;
        this.timeUtil = timeUtil;
    }

    @Override
    public int getItemViewType(int position) {
        // getItem can return null for a position that is not loaded yet, and such a position is
        // typed as an article row.
        BookmarkItem item = getItem(position);
        // header
        return "HEADER_DATE_ITEM".equals(item == null ? null : item.getArticleId()) ? ITEM_TYPE_HEADER
                : ITEM_TYPE_ARTICLE; // article
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only holders extending BindingViewHolder are bound, and the item passed may be null for
        // an unloaded position.
        if (holder instanceof BindingViewHolder) {
            ((BindingViewHolder<?>) holder).bind(getItem(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_HEADER) {
            // BookmarkHeaderBinding has no inflate(), so the header row is inflated and bound here.
            View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.bookmark_header, parent, false);
            // Views are looked up by id and cast to the types the binding's constructor takes, so
            // the layout root must be a ConstraintLayout.
            BookmarkHeaderBinding binding = new BookmarkHeaderBinding(
                    (ConstraintLayout) root,
                    (TextView) root.findViewById(R.id.ibhDateTextView),
                    (Guideline) root.findViewById(R.id.ibhLeftGuideline),
                    (Guideline) root.findViewById(R.id.ibhRightGuideline)
            );
            // The header holder receives only the date formatter, not the click or delete
            // callbacks.
            return new BookmarkDateViewHolder(binding, timeUtil);
        }
        ItemBookmarkBinding binding = ItemBookmarkBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false
        );
        // Every view type other than the header falls through to an article row wired to both
        // callbacks.
        return new BookmarkViewHolder(binding, onClickListener, onDeleteListener);
    }
}
