/*
 * Deferred call to the prompt fragment's setupHeight, posted to the fragment's view by the state
 * observer when step 0 renders.
 */
package app.push.prompt;

import ch.valneza.disco.ui.screens.push.prompt.PushPromptFragment;

import kotlin.jvm.internal.Intrinsics;

public final class SetupHeightAfterLayoutTask implements Runnable {

  public final PushPromptFragment fragment;

  public SetupHeightAfterLayoutTask(final PushPromptFragment pushPromptFragment) {
    this.fragment = pushPromptFragment;
  }

  @Override
  public final void run() {
    final PushPromptFragment pushPromptFragment = this.fragment;
    final PushPromptFragment.Companion companion = PushPromptFragment.Companion;
    // A null fragment fails here, when the task runs, not when it is posted.
    Intrinsics.checkNotNullParameter(pushPromptFragment, "this$0");
    pushPromptFragment.setupHeight();
  }
}
