/*
 * A feed state item with no data; INSTANCE offers one shared object.
 */
package app.feed.state;

public final class RelatedHeaderItem extends FeedState {

   public static final RelatedHeaderItem INSTANCE = new RelatedHeaderItem();

   public RelatedHeaderItem() {
      super(null);
   }
}
