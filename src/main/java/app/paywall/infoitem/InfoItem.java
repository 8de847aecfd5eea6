/*
 * Common base for the paywall info rows; it holds no state or behaviour.
 */
package app.paywall.infoitem;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class InfoItem {

  public InfoItem() {
  }

  public InfoItem(final DefaultConstructorMarker marker) {
  }
}
