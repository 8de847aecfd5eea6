/*
 * Click listener tied to one article teaser: on click it passes that item to the controller's
 * itemListener callback. The callback is read at click time, so one set or cleared on the
 * controller later still takes effect; with none set, the click does nothing.
 */
package app.feeds.listeners.item;

import android.view.View;

import ch.valneza.disco.model.UIArticleTeaserModel;
import ch.valneza.disco.ui.screens.feeds.adapter.ArticleItemViewHolderController;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ArticleClickListener implements View.OnClickListener {

    public final ArticleItemViewHolderController controller;
    public final UIArticleTeaserModel item;

    public ArticleClickListener(ArticleItemViewHolderController controller, UIArticleTeaserModel item) {
        this.controller = controller;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        ArticleItemViewHolderController this$0 = this.controller;
        UIArticleTeaserModel item = this.item;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        Function1 itemListener = this$0.itemListener;
        if (itemListener != null) {
            itemListener.invoke(item);
        }
    }
}
