/*
 * Mutable state of the push prompt: the current step, the topic rows now shown, and how many
 * groups have been handed out. The view model advances groupIndex and the step as it moves through
 * the groups, and the state observer renders from currentStep and groups.
 */
package app.push.model;

import ch.valneza.disco.ui.screens.push.model.PushPromptStep;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

public final class PushPromptModel {

  public List<PushGroupItem2> groups;
  public PushPromptStep currentStep;
  public int groupIndex;

  // Bits in mask mark arguments that are replaced by their defaults.
  public PushPromptModel(List list,
                         PushPromptStep pushPromptStep,
                         int groupIndex,
                         int mask,
                         DefaultConstructorMarker marker) {

    // Bit 1 resets the rows to null and bit 4 resets groupIndex to 0.
    list = (mask & 1) != 0 ? null : list;
    groupIndex = (mask & 4) != 0 ? 0 : groupIndex;

    Intrinsics.checkNotNullParameter(pushPromptStep, "currentStep");

    this.groups = list;
    this.currentStep = pushPromptStep;
    this.groupIndex = groupIndex;
  }

  public PushPromptModel(PushPromptStep currentStep) {
    // Mask 5 sets bits 1 and 4, so this starts with no rows and groupIndex 0.
    this(null, currentStep, 0, 5, null);
  }

  public final String getSelectedLabels() {
    String result;

    List<PushGroupItem2> list = this.groups;
    // A null list is treated like an empty one.
    boolean hasGroups = !(list == null || list.isEmpty());
    if(!hasGroups) {
      result = "";
    }else {
      StringBuilder sb = new StringBuilder();
      PushGroupItem2 group;
      Iterator<PushGroupItem2> iterator = this.groups.iterator();
      while (iterator.hasNext()) {
        group = iterator.next();
        if (group.selected) {
          // The comma goes before every label but the first; rows a, b, c with b unticked give
          // a,c.
          boolean notFirst = !(sb.length() == 0);
          if (notFirst) {
            sb.append(',');
          }
          sb.append(group.label);
        }
      }
      result = sb.toString();
      Intrinsics.checkNotNullExpressionValue(result, "groups.toString()");
    }

    return result;
  }

  public final void setCurrentStep(PushPromptStep pushPromptStep) {
    Intrinsics.checkNotNullParameter(pushPromptStep, "<set-?>");
    this.currentStep = pushPromptStep;
  }
}
