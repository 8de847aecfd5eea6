/*
 * Runs the fragment's setupHeight, posted by the state observer once step 2 has loaded a non-empty
 * topic group into the list.
 */
package app.push.prompt;

import ch.valneza.disco.ui.screens.push.prompt.PushPromptFragment;

import kotlin.jvm.internal.Intrinsics;

public final class SetupHeightOnTopicsSentTask implements Runnable {

  public final PushPromptFragment fragment;

  public SetupHeightOnTopicsSentTask(final PushPromptFragment pushPromptFragment) {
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
