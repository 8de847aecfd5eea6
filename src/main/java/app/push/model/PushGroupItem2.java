/*
 * Mutable row for one push topic: a fixed title, a label, an optional description and a ticked
 * flag.
 */
package app.push.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PushGroupItem2 {

  public final String title;
  public String label;
  public String description;
  public boolean selected;

  // Bits in mask mark arguments that are replaced by their defaults.
  public PushGroupItem2(String title, String label, String info, String description, boolean selected, int mask, DefaultConstructorMarker marker) {
    // Bit 8 marks the fourth argument, so description becomes null.
    description = (mask & 8) != 0 ? null : description;
    // Bit 16 marks the fifth argument, so selected becomes true; mask 24 applies both defaults.
    selected = (mask & 16) != 0 ? true : selected;

    // No bit covers title or label, so both must always be passed non-null.
    Intrinsics.checkNotNullParameter(title, "title");
    Intrinsics.checkNotNullParameter(label, "label");

    this.title = title;
    this.label = label;
    this.description = description;
    this.selected = selected;
  }

  public PushGroupItem2(String title, String label, String info, String description, boolean selected) {
    Intrinsics.checkNotNullParameter(title, "title");
    Intrinsics.checkNotNullParameter(label, "label");

    this.title = title;
    this.label = label;
    this.description = description;
    this.selected = selected;
  }
}
