/*
 * Runs setupHeight for the state observer after step 1 has rendered, through a post on the
 * fragment's view rather than inline.
 */
package app.push.prompt;

import ch.valneza.disco.ui.screens.push.prompt.PushPromptFragment;

import kotlin.jvm.internal.Intrinsics;

public final class SetupHeightOnTopicsTask implements Runnable {

  public final PushPromptFragment fragment;

  public SetupHeightOnTopicsTask(final PushPromptFragment pushPromptFragment) {
    this.fragment = pushPromptFragment;
  }

  @Override
  public final void run() {
    final PushPromptFragment pushPromptFragment = this.fragment;
    final PushPromptFragment.Companion companion = PushPromptFragment.Companion;
    // Checked at run time; a null fragment throws here.
    Intrinsics.checkNotNullParameter(pushPromptFragment, "this$0");
    pushPromptFragment.setupHeight();
  }
}
