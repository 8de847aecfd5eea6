/*
 * Relays a click on an embedded article teaser row to the holder's item click callback, handing
 * over the teaser fixed at construction. The listener must be attached again on each bind so the
 * callback gets that row's teaser.
 */
package app.feed.adapter.delegates;

import android.view.View;

import ch.valneza.disco.model.DiscoUIArticleEmbedTeaser;

import kotlin.jvm.internal.Intrinsics;

public final class EmbedTeaserClickListener implements View.OnClickListener {
    public final EmbedTeaserDelegate.EmbedViewHolder owner;
    public final DiscoUIArticleEmbedTeaser teaser;

    public EmbedTeaserClickListener(EmbedTeaserDelegate.EmbedViewHolder embedViewHolder, DiscoUIArticleEmbedTeaser teaser) {
        this.owner = embedViewHolder;
        this.teaser = teaser;
    }

    @Override
    public final void onClick(View view) {
        EmbedTeaserDelegate.EmbedViewHolder embedViewHolder = owner;
        DiscoUIArticleEmbedTeaser teaser = this.teaser;
        // Throws if the holder is null; the callback itself is invoked without a null check.
        Intrinsics.checkNotNullParameter(embedViewHolder, "this$0");
        embedViewHolder.itemClickListener.invoke(teaser);
    }
}
