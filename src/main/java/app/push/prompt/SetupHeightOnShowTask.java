/*
 * Deferred call to setupHeight that the dialog's show listener posts, so sizing runs after the
 * show callback has returned.
 */
package app.push.prompt;

import ch.valneza.disco.ui.screens.push.prompt.PushPromptFragment;

import kotlin.jvm.internal.Intrinsics;

public final class SetupHeightOnShowTask implements Runnable {

  public final PushPromptFragment fragment;

  public SetupHeightOnShowTask(final PushPromptFragment pushPromptFragment) {
    this.fragment = pushPromptFragment;
  }

  @Override
  public final void run() {
    final PushPromptFragment pushPromptFragment = this.fragment;
    final PushPromptFragment.Companion companion = PushPromptFragment.Companion;
    // The fragment is checked only when the task runs; a null one throws then.
    Intrinsics.checkNotNullParameter(pushPromptFragment, "this$0");
    pushPromptFragment.setupHeight();
  }
}
