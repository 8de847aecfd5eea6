package app.article.actions;

import android.view.View;

import ch.valneza.unity.sdk.model.data.UnityArticle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ArticleShareClickListener implements View.OnClickListener {
    public final ShareToolbar owner;

    public ArticleShareClickListener(ShareToolbar owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        // With no article, the comments callback still runs even though no comments page opened.
        UnityArticle article = owner.getArticle();
        if (article != null) {
            String id = article.getId();
            // An article without an id returns early, so the comments callback is skipped in that case only.
            if (id == null) {
                return;
            }
            String url = owner.getUrlUtils().buildCommentsUrl(id);
            owner.getTopNavigatorController().openComments(url);
        }
        Function0<Unit> onShared = owner.getTrackComments();
        if (onShared != null) {
            onShared.invoke();
        }
    }
}
