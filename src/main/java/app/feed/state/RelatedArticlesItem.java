/*
 * A feed state item that carries a list of related articles for display.
 */
package app.feed.state;

import ch.valneza.disco.model.DiscoFeedItem;

import java.util.List;

/**
 * Holds the {@link List} of related articles.
 */
public final class RelatedArticlesItem extends FeedState {

   public final List<DiscoFeedItem> articles;

   public RelatedArticlesItem(List<? extends DiscoFeedItem> relatedArticles) {
      super(null);
      // The list is stored as given, cast from the wildcard type, not copied.
      this.articles = (List<DiscoFeedItem>) relatedArticles;
   }
}
