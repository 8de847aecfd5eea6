/*
 * Receives the article length computed by the story's script bridge and stores it on the fragment.
 * When the fragment wants screen-view tracking and has an article, it also reports a read-article
 * event with that length straight away.
 */
package app.ui.story;

import ch.valneza.disco.ui.screens.story.StoryDetailsFragment;
import ch.valneza.unity.sdk.model.data.UnityArticle;
import ch.valneza.unitystory.ui.StoryDetailsJSObject;

public final class ArticleLengthTracker implements StoryDetailsJSObject.ArticleLengthListener {
    public final StoryDetailsFragment fragment;

    public ArticleLengthTracker(StoryDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onArticleLengthComputed(int articleLength) {
        fragment.setArticleLength(articleLength);
        // The length is saved before this check, so it is recorded even when no screen view is
        // tracked.
        if (!fragment.getShouldTrackScreenView()) {
            return;
        }
        UnityArticle article = fragment.getArticle();
        if (article != null) {
            //Track it right away
            fragment.firebaseScreenViewTracker.trackReadArticle(
                    article,
                    articleLength
            );
        }
    }
}
