/*
 * Abstract base for feed state items; subclasses pass null to the marker constructor.
 */
package app.feed.state;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class FeedState {

   public FeedState() {
   }

   public /* synthetic */ FeedState(DefaultConstructorMarker marker) {
   }
}
