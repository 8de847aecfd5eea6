/*
 * Hands the toolbar's current article to its share callback when a view is clicked.
 */
package app.article.actions;

import android.view.View;

import ch.valneza.unity.sdk.model.data.UnityArticle;

import kotlin.jvm.functions.Function1;

public final class ArticleSelectClickListener implements View.OnClickListener {
    public final ShareToolbar owner;

    public ArticleSelectClickListener(ShareToolbar owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        UnityArticle article = owner.getArticle();
        // Both the article and the callback are read fresh on each click, and nothing happens if
        // either is null.
        if (article != null) {
            Function1 onSelectListener = owner.getOnShare();
            if (onSelectListener != null) {
                onSelectListener.invoke(article);
            }
        }
    }
}
