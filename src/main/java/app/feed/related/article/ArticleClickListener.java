/*
 * Forwards a click on a related-article row to the holder's feed click listener, passing the item
 * captured when the row was bound; the adapter creates a new instance on each bind, so the click
 * reports the item currently shown.
 */
package app.feed.related.article;

import android.view.View;

import ch.valneza.disco.model.DiscoFeedItem;

import kotlin.jvm.internal.Intrinsics;

public final class ArticleClickListener implements View.OnClickListener {
    public final RelatedArticlesAdapter.RelatedArticleViewHolder holder;
    public final DiscoFeedItem item;

    public ArticleClickListener(RelatedArticlesAdapter.RelatedArticleViewHolder holder, DiscoFeedItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        RelatedArticlesAdapter.RelatedArticleViewHolder holder = this.holder;
        DiscoFeedItem item = this.item;
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        // The holder's feed listener is the function given to the adapter, so the click goes
        // straight to whoever built the adapter.
        holder.feedClickListener.invoke(item);
    }
}
