package app.article.actions;

import android.view.View;

import ch.valneza.unity.sdk.model.data.UnityArticle;
import ch.valneza.unity.ui.base.misc.extensions.ViewExtensionKt;

import kotlin.jvm.functions.Function2;

public final class ArticleBookmarkClickListener implements View.OnClickListener {
    public final ShareToolbar owner;

    public ArticleBookmarkClickListener(ShareToolbar owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        // The boolean true is passed to the haptic extension before the state changes, so feedback
        // comes on every tap.
        ViewExtensionKt.performHapticFeedback(v, true);

        // XOR with true flips the state, and the icon is refreshed right after so it matches the
        // new value.
        owner.bookmarked ^= true;

        owner.updateBookmarkIcon();

        if (owner.bookmarked) {
            UnityArticle bookmarkedArticle = owner.article;
            // Only adding a bookmark is tracked; the id is null if no article is set.
            owner.loginSyncer.tracker.trackStoryBookmark(bookmarkedArticle == null ? null : bookmarkedArticle.getId());
        }

        UnityArticle article = owner.article;
        // Without an article the state and icon still flip, but nothing is stored and no callback
        // runs.
        if (article != null) {
            owner.bookmarkRepository.setBookmark(article, owner.bookmarked);
            Function2 onBookmarkChanged = owner.onBookmarkChanged;
            if (onBookmarkChanged != null) {
                onBookmarkChanged.invoke(owner.bookmarked, article);
            }
        }
    }
}
