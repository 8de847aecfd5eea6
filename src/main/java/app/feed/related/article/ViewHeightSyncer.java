/*
 * Runs after a related-article row is laid out to align row heights with the parent list's height,
 * then marks the row as settled through the BindOccured tag.
 */
package app.feed.related.article;

import android.view.View;

import ch.valneza.disco.R;

import kotlin.jvm.internal.Intrinsics;

public final class ViewHeightSyncer implements Runnable {
    public final RelatedArticlesAdapter.RelatedArticleViewHolder holder;

    public ViewHeightSyncer(RelatedArticlesAdapter.RelatedArticleViewHolder holder) {
        this.holder = holder;
    }

    // Runs after layout: sizes the items to the parent's height, then marks this item as bound.
    @Override
    public final void run() {
        RelatedArticlesAdapter.RelatedArticleViewHolder holder = this.holder;
        Intrinsics.checkNotNullParameter(holder, "this$0");
        int height = holder.parent.getHeight();
        // For a parent 300 px high: a row of 420 px keeps its height while settled siblings are
        // fixed to 300; a row of 250 px is itself set to 300.
        if (holder.itemView.getHeight() > height) {
            int i = 0;
            int childCount = holder.parent.getChildCount();
            if (childCount > 0) {
                while (true) {
                    int i2 = i + 1;
                    View childAt = holder.parent.getChildAt(i);
                    // Skips the current row and any row whose own bind has not yet finished.
                    if (!Intrinsics.areEqual(childAt, holder.itemView) && Intrinsics.areEqual(childAt.getTag(R.id.BindOccured), Boolean.TRUE)) {
                        childAt.getLayoutParams().height = height;
                        childAt.requestLayout();
                    }
                    if (i2 >= childCount) {
                        break;
                    }
                    i = i2;
                }
            }
        } else {
            holder.itemView.getLayoutParams().height = height;
            holder.itemView.requestLayout();
        }
        // The flag is set last, so the current row is never resized by its own pass.
        holder.itemView.setTag(R.id.BindOccured, Boolean.TRUE);
    }
}
