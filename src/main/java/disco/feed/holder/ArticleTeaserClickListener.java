/*
 * Forwards a click on an article row to the owning holder's callback, passing the
 * UIArticleTeaserModel captured when the listener was made. The callback is read from the holder
 * at click time, so a null callback turns the click into a no-op.
 */
package disco.feed.holder;

import android.view.View;

import ch.valneza.disco.model.DiscoFeedItem;
import ch.valneza.disco.model.UIArticleTeaserModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ArticleTeaserClickListener implements View.OnClickListener {

    public final UIArticleTeaserModel article;
    public final ArticleViewHolder holder;

    public ArticleTeaserClickListener(ArticleViewHolder holder, UIArticleTeaserModel article) {
        this.holder = holder;
        this.article = article;
    }

    @Override
    public final void onClick(final View view) {
        ArticleViewHolder this$0 = holder;
        UIArticleTeaserModel viewHolderItem = article;
        // Both checks throw NullPointerException if the listener was built with a null holder or a
        // null article.
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(viewHolderItem, "$viewHolderItem");

        Function1<DiscoFeedItem, Unit> callback = this$0.getCallback();
        if (callback != null) {
            callback.invoke(viewHolderItem);
        }
    }

}
