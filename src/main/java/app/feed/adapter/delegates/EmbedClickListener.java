/*
 * Forwards a click on an embed web-view row to the owning holder's item click callback, passing
 * the teaser captured when the listener was created. Both references are fixed at construction, so
 * each bound row needs its own instance.
 */
package app.feed.adapter.delegates;

import android.view.View;

import ch.valneza.disco.model.DiscoEmbedTeaser;

import kotlin.jvm.internal.Intrinsics;

public final class EmbedClickListener implements View.OnClickListener {
    public final EmbedWebViewDelegate.EmbedWebViewHolder owner;
    public final DiscoEmbedTeaser teaser;

    public EmbedClickListener(EmbedWebViewDelegate.EmbedWebViewHolder embedWebViewHolder, DiscoEmbedTeaser teaser) {
        this.owner = embedWebViewHolder;
        this.teaser = teaser;
    }

    @Override
    public final void onClick(View view) {
        EmbedWebViewDelegate.EmbedWebViewHolder embedWebViewHolder = owner;
        DiscoEmbedTeaser teaser = this.teaser;
        // Throws if the holder is null, before the callback is reached.
        Intrinsics.checkNotNullParameter(embedWebViewHolder, "this$0");
        embedWebViewHolder.discoFeedItemClickListener.invoke(teaser);
    }
}
