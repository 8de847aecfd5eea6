/*
 * Runs the fragment's setupHeight after the state observer has switched the layout to step 3, once
 * this posted task is taken from the view's queue.
 */
package app.push.prompt;

import ch.valneza.disco.ui.screens.push.prompt.PushPromptFragment;

import kotlin.jvm.internal.Intrinsics;

public final class SetupHeightOnSuccessTask implements Runnable {

  public final PushPromptFragment fragment;

  public SetupHeightOnSuccessTask(final PushPromptFragment pushPromptFragment) {
    this.fragment = pushPromptFragment;
  }

  @Override
  public final void run() {
    final PushPromptFragment pushPromptFragment = this.fragment;
    final PushPromptFragment.Companion companion = PushPromptFragment.Companion;
    Intrinsics.checkNotNullParameter(pushPromptFragment, "this$0");
    pushPromptFragment.setupHeight();
  }
}
