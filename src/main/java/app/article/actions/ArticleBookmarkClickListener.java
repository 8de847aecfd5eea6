/*
 * Toggles the bookmark flag on a ShareToolbar when clicked. It then refreshes the icon and records
 * a tracking event when bookmarking. It also stores the new state and reports it through an
 * optional callback.
 */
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
        ViewExtensionKt.performHapticFeedback(v, true);

        // The flag is flipped first, so the icon, tracking, storage and callback below all read
        // the new state.
        owner.setBookmarked(!owner.isBookmarked());

        owner.updateBookmarkIcon();

        // Tracking fires only when the toggle turned the bookmark on, even with a null id if no
        // article is set.
        if (owner.isBookmarked()) {
            UnityArticle bookmarkedArticle = owner.getArticle();
            owner.getDiscoTDATracker().unityManager.trackStoryBookmark(bookmarkedArticle == null ? null : bookmarkedArticle.getId());
        }

        UnityArticle article = owner.getArticle();
        // With no article, storage and the callback are skipped, though the flag and icon have
        // already changed.
        if (article != null) {
            owner.getBookmarkManager().setBookmark(article, owner.isBookmarked());
            Function2 onBookmarkChanged = owner.getTrackBookmark();
            if (onBookmarkChanged != null) {
                onBookmarkChanged.invoke(owner.isBookmarked(), article);
            }
        }
    }
}
