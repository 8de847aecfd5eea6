/*
 * Does the same as the other embed-teaser click listener in this package: on click it passes the
 * teaser captured at construction to the holder's item click callback. Holder and teaser are fixed
 * when the listener is created.
 */
package app.feed.adapter.delegates;

import android.view.View;

import ch.valneza.disco.model.DiscoUIArticleEmbedTeaser;

import kotlin.jvm.internal.Intrinsics;

public final class EmbedTeaserTapListener implements View.OnClickListener {
    public final EmbedTeaserDelegate.EmbedViewHolder owner;
    public final DiscoUIArticleEmbedTeaser teaser;

    public EmbedTeaserTapListener(EmbedTeaserDelegate.EmbedViewHolder embedViewHolder, DiscoUIArticleEmbedTeaser teaser) {
        this.owner = embedViewHolder;
        this.teaser = teaser;
    }

    @Override
    public final void onClick(View view) {
        EmbedTeaserDelegate.EmbedViewHolder embedViewHolder = owner;
        DiscoUIArticleEmbedTeaser teaser = this.teaser;
        // Throws if the holder is null; the callback is not null-checked.
        Intrinsics.checkNotNullParameter(embedViewHolder, "this$0");
        embedViewHolder.itemClickListener.invoke(teaser);
    }
}
