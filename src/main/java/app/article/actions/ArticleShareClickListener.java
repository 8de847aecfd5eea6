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
        // With no article, onShared still runs even though nothing was shared.
        UnityArticle article = owner.article;
        if (article != null) {
            String id = article.getId();
            // An article without an id returns early, so onShared is skipped in that case only.
            if (id == null) {
                return;
            }
            String url = owner.shareUrlBuilder.build(id);
            owner.shareLauncher.launch(url);
        }
        Function0<Unit> onShared = owner.onShared;
        if (onShared != null) {
            onShared.invoke();
        }
    }
}
